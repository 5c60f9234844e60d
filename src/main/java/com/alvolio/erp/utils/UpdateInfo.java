/*
 * Gson fills these fields by name from the update server's reply.
 */
package com.alvolio.erp.utils;

/**
 * The update server's answer: number is "versionCode:name", url the file to download.
 */
public class UpdateInfo {
    public String number;
    public String url;
}
