/*
 * Describes one audio track by title, album, artist, duration and file path, with a row id and a
 * play_status int.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 本地音乐，存于 greenDAO 表 MP3_MODEL（见 dao.Mp3ModelDao）；play_status 只在内存中
 */
public class Mp3Model extends BaseModel {
    /**
     * A boxed Long, so it can be null, unlike the int play_status.
     */
    public Long id;
    public String title;
    public String album;
    public String artist;
    /**
     * The duration is kept as a string, not a number, so callers must parse it before any
     * arithmetic.
     */
    public String duration;
    public String path;
    /**
     * Defaults to 0 on every new object, whichever constructor is used.
     */
    public int play_status;

    /**
     * Leaves every field null and play_status 0, for code that fills the fields one by one.
     */
    public Mp3Model() {
    }

    /**
     * Sets only the five text fields; id stays null and play_status 0.
     */
    public Mp3Model(String title, String album, String artist, String duration, String path) {
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.duration = duration;
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPlay_status() {
        return play_status;
    }

    public void setPlay_status(int play_status) {
        this.play_status = play_status;
    }
}
