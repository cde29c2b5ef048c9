/*
 * Serializable image folder model holding a name, a path, a cover image and an image list.
 * Equality and hashing ignore case on name and path, so folders that differ only in letter case
 * count as the same, and merge appends another folder's images.
 */
package com.lorrotro.sweetchat.msg.module;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {
    public String name;
    public String path;
    public GLImage cover;
    public ArrayList<GLImage> images = new ArrayList<>();

    /**
     * Copies name, path and cover, but the copy starts with a fresh empty image list.
     */
    public ImageFolder copyPath(){
        ImageFolder f = new ImageFolder();
        f.name = this.name;
        f.path = this.path;
        f.cover = this.cover;
        return f;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageFolder)) {
            return false;
        }
        ImageFolder other = (ImageFolder)o;
        // A null path or name on this folder throws NullPointerException, while a null on the
        // other folder just gives false.
        return this.path.equalsIgnoreCase(other.path)&&this.name.equalsIgnoreCase(other.name);
    }

    @Override
    public int hashCode() {
        int result = name != null ? ignoreCaseHash(name) : 0;
        result = 31 * result + (path != null ? ignoreCaseHash(path): 0);
        return result;
    }

    private static int ignoreCaseHash(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            // Folding each char through upper then lower case means DCIM and dcim hash alike, in
            // line with equals.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

    public void merge(ImageFolder f) {
        // A null folder or null image list is ignored; duplicate images are not filtered out.
        if(f != null && f.images != null){
            this.images.addAll(f.images);
        }
    }
}
