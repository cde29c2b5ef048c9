/*
 * Callback taking content, album, composer, a path and a tab index to send.
 */
package com.lorrotro.sweetchat.drift_bottle.inter;

public interface OnSendCallBack {
    public void onSend(String content, String album, String composer,String path, int tabIndex);
}
