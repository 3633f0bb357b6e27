package imagecache;

/**
 * The bytes of one downloaded image.
 */
public final class ImageResponse {
    public final byte[] data;

    public ImageResponse(byte[] data) {
        this.data = data;
    }
}
