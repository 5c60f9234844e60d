/*
 * Reads and writes the private preference file "share_data".
 */
package com.alvolio.erp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's shared preferences, as ints or as text by the type of the value given.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            // Anything that is not an Integer is stored as its String.valueOf text, so true
            // becomes "true" and null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk in the background; the new value can be read at once.
        editor.apply();
    }

    /**
     * The stored value of defaultObject's type, else defaultObject.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            // The default's type picks the getter, so it must match the stored kind: reading an
            // int key with a text default throws ClassCastException.
            return sp.getInt(key, (Integer) defaultObject);
        }
        return sp.getString(key, String.valueOf(defaultObject));
    }
}
