/*
 * Callback with one method for each dialog button, confirm and cancel.
 */
package com.lorrotro.sweetchat.interfaces;

public interface DialogOKCallBack {

    void onClickOK();

    void onClickCancel();
}
