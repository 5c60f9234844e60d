/*
 * UPLOAD and CHECK_UPDATE are built from HOST once, when the class loads, so changing HOST later
 * leaves them unchanged.
 */
package com.alvolio.erp.common.net;

/**
 * The app server's addresses. Not final, so that a run can point them at another server.
 */
public class URLs {
    public static String HOST = "http://localhost:8080/";

    public static String UPLOAD = HOST + "upload";

    public static String CHECK_UPDATE = HOST + "checkUpdate";
}
