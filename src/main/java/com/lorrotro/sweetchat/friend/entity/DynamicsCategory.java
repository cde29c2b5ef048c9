package com.lorrotro.sweetchat.friend.entity;

import java.io.Serializable;

/**
 * One page of the moments tab: its id (0 all, 1 following) and its title.
 */
public class DynamicsCategory implements Serializable {

    public int id;
    public String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
