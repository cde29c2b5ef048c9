/*
 * A toggle image button whose checked flag picks between two image resources and between a chosen
 * background colour and transparency. Each setter stores its value and then reapplies the current
 * state, so images and colour can be set in any order and take effect at once.
 */
package com.velvaza.emoji;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * 表情面板底部的分类按钮：选中时换成选中图、铺上选中底色，未选中时普通图、透明底
 */
public class CheckedImageButton extends AppCompatImageButton {

    private boolean checked;
    private int normalImageId;
    private int checkedImageId;
    private int selectBgColor = Color.TRANSPARENT;

    public CheckedImageButton(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundColor(checked ? selectBgColor : Color.TRANSPARENT);
        int imageId = checked ? checkedImageId : normalImageId;
        // An id of 0 means no image was set for that state, so the image already shown stays.
        if (imageId != 0) {
            setImageResource(imageId);
        }
    }

    public void setNormalImageId(int normalImageId) {
        this.normalImageId = normalImageId;
        setChecked(checked);
    }

    public void setCheckedImageId(int checkedImageId) {
        this.checkedImageId = checkedImageId;
        setChecked(checked);
    }

    public void setSelectBgColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        this.selectBgColor = Color.parseColor(color);
        setChecked(checked);
    }

    public void setPaddingValue(int padding) {
        setPadding(padding, padding, padding, padding);
    }
}
