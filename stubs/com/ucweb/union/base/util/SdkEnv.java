/*
 * Small working replacement of the Union SDK's environment helper: the thread check and the
 * process's session id.
 */
package com.ucweb.union.base.util;

import android.os.Looper;

import java.util.UUID;

public final class SdkEnv {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    private SdkEnv() {
    }

    public static void checkWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("must not run on the main thread");
        }
    }

    public static String getSessionId() {
        return SESSION_ID;
    }
}
