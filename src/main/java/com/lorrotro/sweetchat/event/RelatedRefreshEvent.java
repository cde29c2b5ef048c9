/*
 * Holds no state; an instance is identified by its class only.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:刷新关联
 */
public class RelatedRefreshEvent {
    public RelatedRefreshEvent() {
    }
}
