/*
 * Callback that hands the clicked RedBagModel to its listener.
 */
package com.lorrotro.sweetchat.interfaces;

import com.lorrotro.sweetchat.model.RedBagModel;

public interface RedbagClickCallback {
    void onRedBagClick(RedBagModel redBagModel);
}
