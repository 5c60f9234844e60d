package com.zdj.utils;

import android.util.Log;

/**
 * Stand-in for the com.zdj.utils log helper, which no registry serves: writes to android.util.Log.
 */
public class MyLogUtil {
    private static final String TAG = "MyLogUtil";

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
