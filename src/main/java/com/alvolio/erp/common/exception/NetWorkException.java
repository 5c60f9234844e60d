/*
 * Carries only a message; BaseModel fills it with the failed call's exception text.
 */
package com.alvolio.erp.common.exception;

/**
 * A network call that failed: an IO error or an HTTP error status.
 */
public class NetWorkException extends Exception {
    public NetWorkException(String msg) {
        super(msg);
    }
}
