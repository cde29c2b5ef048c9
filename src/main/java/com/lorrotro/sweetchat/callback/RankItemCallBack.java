/*
 * Lets a rank row pass its view and the wowoId string onward.
 */
package com.lorrotro.sweetchat.callback;

import android.view.View;

/**
 * 排行条目点击；默认不处理，实现方按需覆盖
 */
public interface RankItemCallBack {
    default void onClick(View view, String wowoId) {
    }
}
