/*
 * Represents one card whose identity is its color and num. equals, hashCode and compareTo use only
 * those two fields, while show, open and dis_card are plain state that never affects equality or
 * order.
 */
package com.lorrotro.sweetchat.model;

import androidx.annotation.NonNull;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.Objects;

public class PokerItemModel extends BaseModel implements Comparable<PokerItemModel> {
    public int show;
    public int color;
    public int num;
    public int open;
    public int dis_card;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public int getDis_card() {
        return dis_card;
    }

    public void setDis_card(int dis_card) {
        this.dis_card = dis_card;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an instance of a subclass never equals a PokerItemModel,
        // even with the same color and num.
        if (o == null || PokerItemModel.class != o.getClass()) return false;
        PokerItemModel pokerModel = (PokerItemModel) o;
        return color == pokerModel.color && num == pokerModel.num;
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, num);
    }

    /**
     * Orders by num, then by color. For num 5 color 2 against num 5 color 3, the num difference is
     * 0 and the color difference is -1, so the first sorts earlier; num 10 against num 3 gives 7.
     * It returns 0 exactly when equals is true.
     */
    @Override
    public int compareTo(@NonNull PokerItemModel pokerModel) {
        int value = num - pokerModel.getNum();
        if (value == 0) {
            return color - pokerModel.getColor();
        }
        return value;
    }
}
