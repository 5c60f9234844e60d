/*
 * Formats numbers as text for display.
 */
package com.alvolio.erp.utils;

public class StringUtils {

    /**
     * Two digits at least, zero-padded: 5 gives "05".
     */
    public static String friendlyStr(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
