/*
 * Small working replacement of the Union SDK's utility class: the app context that the SDK's
 * caller sets, and file and platform helpers.
 */
package com.ucweb.union.ads;

import android.content.Context;
import android.os.Build;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public final class SdkUtils {
    public static Context appContext;

    private SdkUtils() {
    }

    public static boolean ensureDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    public static boolean hasApiLevel(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
