/*
 * Carries plate events as separate methods: showing, choosing a plate or a plate user, refreshing,
 * and closing.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.PlateModel;
import com.lorrotro.sweetchat.model.PlateUserModel;

public interface PlateCallBack {
    void onPlateShow();

    void onPlateSelected(PlateModel item);

    void onPlateUserSelected(PlateUserModel item);

    void onPlateRefresh();

    void close();
}
