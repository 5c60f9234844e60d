/*
 * Keeps the running Application in a static field for code that has no Context at hand. It also
 * registers the logger's Android adapter once per process.
 */
package com.alvolio.erp.base;

import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    private Map<String, Long> map = new HashMap<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    public Map<String, Long> getMap() {
        return map;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
