/*
 * Holds one master mic place plus a list of further mic places. The constructor stores both by
 * reference, and they are exposed through public fields as well as getters and setters.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;

import java.util.List;

public class TellYouMicInfoEvent {
    /**
     * Kept as the list passed in, not a copy, so later changes the sender makes to that list show
     * through to any reader of this event.
     */
    public List<MicPlaceModel> micPlaceModelList;
    public MicPlaceModel masterMicPlaceModel;

    /**
     * The master place comes first, then the list.
     */
    public TellYouMicInfoEvent(MicPlaceModel masterMicPlaceModel, List<MicPlaceModel> micPlaceModelList) {
        this.masterMicPlaceModel = masterMicPlaceModel;
        this.micPlaceModelList = micPlaceModelList;
    }

    public MicPlaceModel getMasterMicPlaceModel() {
        return masterMicPlaceModel;
    }

    public List<MicPlaceModel> getMicPlaceModelList() {
        return micPlaceModelList;
    }

    public void setMasterMicPlaceModel(MicPlaceModel masterMicPlaceModel) {
        this.masterMicPlaceModel = masterMicPlaceModel;
    }

    public void setMicPlaceModelList(List<MicPlaceModel> micPlaceModelList) {
        this.micPlaceModelList = micPlaceModelList;
    }
}
