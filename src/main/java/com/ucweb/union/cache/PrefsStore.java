package com.ucweb.union.cache;

import android.content.SharedPreferences;

import com.ucweb.union.ads.SdkUtils;

import java.util.HashSet;

/**
 * Base class for components kept in a named SharedPreferences file. Every call gets the
 * preferences from SdkUtils.appContext, which must be set first.
 */
public abstract class PrefsStore extends CacheComponent {
    private final String prefsName;

    public PrefsStore(String prefsName) {
        this.prefsName = prefsName;
    }

    static {
        new HashSet<>();
    }

    // apply() is used where the platform level supports it, commit() otherwise
    private static void commitEditor(SharedPreferences.Editor editor) {
        // apply() was added in API level 9. Older platforms use commit(), which writes
        // synchronously.
        if (SdkUtils.hasApiLevel(9)) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public final long getLong2(String key) {
        // A missing key reads as 0, so 0 cannot be told apart from an unset key.
        return getPrefs().getLong(key, 0L);
    }

    public final void putLong2(String key, long value) {
        commitEditor(getPrefs().edit().putLong(key, value));
    }

    public final void putString2(String key, String value) {
        commitEditor(getPrefs().edit().putString(key, value));
    }

    public final SharedPreferences getPrefs() {
        String prefsName = this.prefsName;
        // Mode 0 is MODE_PRIVATE, so the file is visible only to this app.
        return SdkUtils.appContext.getSharedPreferences(prefsName, 0);
    }
    
    public final String getString2(String key,String def_value) {
        return getPrefs().getString(key,def_value);
    }
}
