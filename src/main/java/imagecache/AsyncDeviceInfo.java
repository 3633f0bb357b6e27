/*
 * Supplies handlers from Handler.createAsync, whose messages are not held back by sync barriers.
 */
package imagecache;

import android.os.Handler;
import android.os.Looper;

public final class AsyncDeviceInfo extends ChannelDeviceInfo {
    @Override
    public final Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
