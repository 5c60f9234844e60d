/*
 * External storage path, returned without checking whether the storage is mounted.
 */
package com.alvolio.erp.utils;

import android.os.Environment;

public class SdCardUtil {

    /**
     * The root of the external storage.
     */
    public static String getNormalSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
