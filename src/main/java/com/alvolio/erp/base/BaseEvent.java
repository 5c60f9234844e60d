package com.alvolio.erp.base;

/**
 * Base type of the events posted on the Otto bus.
 */
public class BaseEvent {
}
