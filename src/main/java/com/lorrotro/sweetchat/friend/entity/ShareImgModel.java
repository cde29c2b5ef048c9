package com.lorrotro.sweetchat.friend.entity;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * An image picked for a post; an empty path is the "add" cell at the end of the grid.
 */
public class ShareImgModel extends BaseModel {

    public String path;

    public ShareImgModel() {
    }

    public ShareImgModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
