/*
 * Lazily created singleton giving access to an in-memory map from string keys to GifDrawable
 * objects. The map is a public static field, so all instances share it, and each accessor
 * recreates it when it is null.
 */
package com.alvolio.erp.utils;

import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

public class BitmapMemoCache {
    private static BitmapMemoCache instance;
    public static Map<String, GifDrawable> giflist;

    public static BitmapMemoCache getInstance() {
        if (instance == null) {
            instance = new BitmapMemoCache();

        }
        if (giflist == null) {
            giflist = new HashMap();
        }
        return instance;
    }

    public void setGifDrawable(String key, GifDrawable bmp) {
        if (giflist == null) {
            giflist = new HashMap();

        }
        giflist.put(key, bmp);
    }

    public GifDrawable getGifDrawable(String key) {
        if (giflist == null) {
            giflist = new HashMap();

        }
        // An unknown key yields null, because HashMap.get returns null for absent keys.
        return giflist.get(key);
    }

}
