/*
 * Gives image-picker options either as one shared lazily created object or as a fresh one per
 * call.
 */
package com.lorrotro.sweetchat.msg.option;

/**
 * 默认的选图参数。getInstance 返回共用的一份；getDefault/create/createDefault 各返回新的一份
 */
public class DefaultImagePickerOption {

    private static ImagePickerOption instance;

    /**
     * Changes made through setters on this shared object are seen by every later caller of
     * getInstance.
     */
    public static ImagePickerOption getInstance() {
        if (instance == null) {
            synchronized (DefaultImagePickerOption.class) {
                if (instance == null) {
                    instance = new ImagePickerOption();
                }
            }
        }
        return instance;
    }

    /**
     * Each of these three methods returns a new object with the class defaults, so changes to one
     * do not reach others.
     */
    public static ImagePickerOption getDefault() {
        return new ImagePickerOption();
    }

    public static ImagePickerOption create() {
        return new ImagePickerOption();
    }

    public static ImagePickerOption createDefault() {
        return new ImagePickerOption();
    }
}
