package com.alvolio.erp.base;

/**
 * Base type of the beans stored through DBOperations.
 */
public class BaseBean {
}
