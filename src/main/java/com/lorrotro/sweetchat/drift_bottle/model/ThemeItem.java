/*
 * Serializable holder for one topic's id, type, title, author, content and default picture string,
 * with a getter and a setter for each field. Because it is Serializable, it can be carried in an
 * Intent extra or a Bundle.
 */
package com.lorrotro.sweetchat.drift_bottle.model;

import java.io.Serializable;

/**
 * A bottle topic: a lyric, a line or a free theme (type), with its title, author, text and
 * default picture.
 */
public class ThemeItem implements Serializable {
    /**
     * No accessor checks or converts a value, so any field may be null until it is set.
     */
    private String id;
    private String type;
    private String title;
    private String author;
    private String content;
    private String default_image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDefault_image() {
        return default_image;
    }

    public void setDefault_image(String default_image) {
        this.default_image = default_image;
    }
}
