// Stand-in for the Play Billing library's shaded InvalidProtocolBufferException (outside code).
package com.google.android.gms.internal.play_billing;

public class InvalidProtocolBufferException extends com.google.protobuf.InvalidProtocolBufferException {

    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    /** The invalid UTF-8 error. */
    public static InvalidProtocolBufferException invalidUtf8() {
        return new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
    }
}
