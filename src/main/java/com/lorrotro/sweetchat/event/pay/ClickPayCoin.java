/*
 * A mutable holder pairing a CZCoinModel with an int position; both public fields can be read or
 * replaced directly or through the getters and setters.
 */
package com.lorrotro.sweetchat.event.pay;

import com.lorrotro.sweetchat.model.pay.CZCoinModel;

public class ClickPayCoin {
    /**
     * Set only by the constructor or setCzCoinModel; no null check is made.
     */
    public CZCoinModel czCoinModel;
    public int position;

    public ClickPayCoin(CZCoinModel czCoinModel, int position) {
        this.czCoinModel = czCoinModel;
        this.position = position;
    }

    public CZCoinModel getCzCoinModel() {
        return czCoinModel;
    }

    public int getPosition() {
        return position;
    }

    public void setCzCoinModel(CZCoinModel czCoinModel) {
        this.czCoinModel = czCoinModel;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
