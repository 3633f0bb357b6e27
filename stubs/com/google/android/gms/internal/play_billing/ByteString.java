// Stand-in for the Play Billing library's shaded protobuf ByteString (outside code); it hands on to
// protobuf-javalite's ByteString.
package com.google.android.gms.internal.play_billing;

public final class ByteString {
    public final com.google.protobuf.ByteString bytes;

    public ByteString(com.google.protobuf.ByteString bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.size();
    }

    public byte byteAt(int index) {
        return bytes.byteAt(index);
    }
}
