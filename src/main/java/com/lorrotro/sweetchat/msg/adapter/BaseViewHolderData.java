/*
 * Pairs a view type int with an untyped data object, both final and fixed at construction, so
 * changing a row means replacing the object.
 */
package com.lorrotro.sweetchat.msg.adapter;

/**
 * 一行的数据和它的 view type
 */
public class BaseViewHolderData {

    private final int viewType;
    private final Object data;

    public BaseViewHolderData(int viewType, Object data) {
        this.viewType = viewType;
        this.data = data;
    }

    public int getViewType() {
        return viewType;
    }

    public Object getData() {
        return data;
    }
}
