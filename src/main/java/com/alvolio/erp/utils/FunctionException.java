/*
 * Checked exception that carries only a message string.
 */
package com.alvolio.erp.utils;

public class FunctionException extends Exception {
    public FunctionException(String msg) {
        super(msg);
    }
}
