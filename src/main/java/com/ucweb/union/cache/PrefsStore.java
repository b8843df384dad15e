/*
 * Gives subclasses typed access to one private SharedPreferences file named prefsName, fetched
 * from the SDK's application context on each call; every write goes through commitEditor.
 */
package com.ucweb.union.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.ucweb.union.ads.SdkUtils;

public abstract class PrefsStore extends CacheComponent {
    private final String prefsName;

    public PrefsStore(String prefsName) {
        this.prefsName = prefsName;
    }

    // apply() is used where the platform level supports it, commit() otherwise
    private static void commitEditor(SharedPreferences.Editor editor) {
        // apply() queues the disk write and returns at once, while commit() blocks until the write
        // finishes.
        if (SdkUtils.hasApiLevel(Build.VERSION_CODES.GINGERBREAD)) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public final long getLong(String key) {
        // A key that was never stored reads as 0.
        return getPrefs().getLong(key, 0L);
    }

    public final void putLong(String key, long value) {
        commitEditor(getPrefs().edit().putLong(key, value));
    }

    public final void putString(String key, String value) {
        commitEditor(getPrefs().edit().putString(key, value));
    }

    public final SharedPreferences getPrefs() {
        // MODE_PRIVATE keeps the file visible only to this app.
        return SdkUtils.appContext.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    }
    
    public final String getString(String key,String defValue) {
        // defValue is returned when the key is absent.
        return getPrefs().getString(key,defValue);
    }
}
