/*
 * Reads the update server's reply.
 */
package com.alvolio.erp.utils;

public class MainJsonUtils {

    /**
     * Null when the text is not the update server's JSON.
     */
    public static UpdateInfo readUpdateInfo(String json) {
        UpdateInfo info = JsonUtils.deserialize(json, UpdateInfo.class);
        // Valid JSON without a number is refused too: "{}" gives null.
        return info == null || info.number == null ? null : info;
    }
}
