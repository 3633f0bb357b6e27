// Stand-in for play-services-base's Status (outside code): a status code and its message.
package com.google.android.gms.common.api;

public final class Status {
    public final int a;
    public final String b;

    public Status(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
