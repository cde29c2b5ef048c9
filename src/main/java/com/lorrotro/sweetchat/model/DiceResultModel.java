/*
 * Holds three int dice values read through getters; nothing limits them to any range, and unset
 * ones read 0.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class DiceResultModel extends BaseModel {
    public int dice1;
    public int dice2;
    public int dice3;

    public int getDice1() {
        return dice1;
    }

    public int getDice2() {
        return dice2;
    }

    public int getDice3() {
        return dice3;
    }
}
