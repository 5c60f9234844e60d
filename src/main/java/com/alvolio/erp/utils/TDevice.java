/*
 * Facts about the installed app.
 */
package com.alvolio.erp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alvolio.erp.base.BaseApplication;

public class TDevice {

    /**
     * The installed app's versionCode.
     */
    public static int getVersionCode() {
        // Uses the Application instance, so this works only after BaseApplication.onCreate has
        // run.
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to 0 if the package lookup fails.
            return 0;
        }
    }
}
