/*
 * Carries the chosen ShopHeadCpModel for a trial animation, keeping the whole model rather than
 * only an id string as the other try-animation events do.
 */
package com.lorrotro.sweetchat.event.mine;

import com.lorrotro.sweetchat.model.tab_mine.ShopHeadCpModel;

public class HeadCpTryAnimEvent {

    public ShopHeadCpModel choose_model;

    public HeadCpTryAnimEvent(ShopHeadCpModel choose_model){
        this.choose_model = choose_model;
    }

    public ShopHeadCpModel getChoose_model() {
        return choose_model;
    }

    public void setChoose_model(ShopHeadCpModel choose_model) {
        this.choose_model = choose_model;
    }

}
