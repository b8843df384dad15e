/*
 * Plain stand-in of the Union SDK's stats report (the stats service is the ad service's): it only
 * logs what it is given.
 */
package com.ucweb.union.base.stats;

import android.util.Log;

import java.io.File;

public final class StatsRecorder {
    public void record(int code, File file) {
        Log.i("StatsRecorder", code + " " + file);
    }
}
