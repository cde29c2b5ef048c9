/*
 * Event carrying a wowoid, a username and an identity string, each fixed by the constructor and
 * read as public fields.
 */
package com.lorrotro.sweetchat.event;

public class LongClickAtEvnet {
    public String wowoid;
    public String username;
    public String identity;

    public LongClickAtEvnet(String wowoid, String username, String identity) {
        this.wowoid = wowoid;
        this.username = username;
        this.identity = identity;
    }
}
