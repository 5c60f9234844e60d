/*
 * One Gson instance, which is thread-safe, serves every parse.
 */
package com.alvolio.erp.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtils {
    private static final Gson gson = new Gson();

    /**
     * Null when the text is not valid JSON.
     */
    public static <T> T deserialize(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
