// Stand-in for the Play Billing library's shaded InvalidProtocolBufferException (outside code).
package com.google.android.gms.internal.play_billing;

import com.google.protobuf.InvalidProtocolBufferException;

public class w0_2 extends InvalidProtocolBufferException {

    public w0_2(String message) {
        super(message);
    }

    /** The invalid UTF-8 error. */
    public static w0_2 a() {
        return new w0_2("Protocol message had invalid UTF-8.");
    }
}
