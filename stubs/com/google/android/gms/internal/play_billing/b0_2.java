// Stand-in for the Play Billing library's shaded protobuf ByteString (outside code); it hands on to
// protobuf-javalite's ByteString.
package com.google.android.gms.internal.play_billing;

import com.google.protobuf.ByteString;

public final class b0_2 {
    public final ByteString bytes;

    public b0_2(ByteString bytes) {
        this.bytes = bytes;
    }

    /** size */
    public int j() {
        return bytes.size();
    }

    /** byte at index */
    public byte h(int index) {
        return bytes.byteAt(index);
    }
}
