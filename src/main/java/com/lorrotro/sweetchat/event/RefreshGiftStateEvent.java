/*
 * Carries an account string and an int position. Only the two-argument constructor sets mPosition;
 * the one-argument form leaves it at the int default of 0.
 */
package com.lorrotro.sweetchat.event;

/**
 * function: 刷新礼物的展示状态Event
 */

public class RefreshGiftStateEvent {
    public String use_account;
    public int mPosition;

    /**
     * mPosition stays 0 here, which a receiver cannot tell apart from an explicit position 0.
     */
    public RefreshGiftStateEvent(String use_account) {
        this.use_account = use_account;
    }

    public String getUse_account() {
        return use_account;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setUse_account(String use_account) {
        this.use_account = use_account;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public RefreshGiftStateEvent(String use_account, int mPosition) {
        this.use_account = use_account;
        this.mPosition = mPosition;
    }
}
