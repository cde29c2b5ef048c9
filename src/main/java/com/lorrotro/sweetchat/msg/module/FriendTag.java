/*
 * Mutable holder for one tag name, which is null until setName is called.
 */
package com.lorrotro.sweetchat.msg.module;

/**
 * 好友标签
 */
public class FriendTag {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
