/*
 * Lets a bottom panel request being shown, or request a delete action.
 */
package com.lorrotro.sweetchat.callback;

public interface DynamicBottomCallBack {
    void onBottomShow();  // 显示
    void delete();
}
