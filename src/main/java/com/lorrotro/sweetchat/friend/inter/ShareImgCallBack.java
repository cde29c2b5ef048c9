/*
 * Share-image picking callback: a chosen model, a selected position, or a cancellation.
 */
package com.lorrotro.sweetchat.friend.inter;

import com.lorrotro.sweetchat.friend.entity.ShareImgModel;

public interface ShareImgCallBack {
    void onShareImgChosen(ShareImgModel shareImgModel);

    void onShareImgSelected(int position);

    void onShareCancelled();
}
