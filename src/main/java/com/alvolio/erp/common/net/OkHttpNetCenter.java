/*
 * Holds one OkHttp client for the whole process. Every call shares its connection pool and the
 * dispatcher that tag cancelling searches.
 */
package com.alvolio.erp.common.net;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client that all network calls share.
 */
public class OkHttpNetCenter {
    private static final OkHttpClient client = new OkHttpClient();

    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * Told once the calls that carry a tag are cancelled.
     */
    public interface OnTagCalcelListener {
        void onTagCalcel(Object tag);
    }
}
