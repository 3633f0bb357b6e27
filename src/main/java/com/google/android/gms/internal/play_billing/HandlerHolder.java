package com.google.android.gms.internal.play_billing;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-thread handler with the one runnable it posts (the main screen hides its title bar with
 * it). Callers lock on this object while they post or remove the runnable.
 */
public final class HandlerHolder {

    public final Handler handler;
    public final Runnable runnable;

    public HandlerHolder(Runnable runnable) {
        this.handler = new Handler(Looper.getMainLooper());
        this.runnable = runnable;
    }

}
