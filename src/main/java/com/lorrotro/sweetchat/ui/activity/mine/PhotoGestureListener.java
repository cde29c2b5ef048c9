/*
 * Handles gestures on one photo page: a single or double tap closes the viewer, and a long press
 * asks whether to save the photo, passing itself to ConfirmSaveCallback.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.inter.ImageGestureListener;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;

public class PhotoGestureListener implements ImageGestureListener {

    public final HLookPhotoActivity.PhotoPagerAdapter pagerAdapter;
    /**
     * The page index, fixed when the page was built; ConfirmSaveCallback uses it to choose which
     * photo to save.
     */
    public final int position;

    public PhotoGestureListener(HLookPhotoActivity.PhotoPagerAdapter pagerAdapter, int position) {
        this.pagerAdapter = pagerAdapter;
        this.position = position;
    }

    @Override
    public void onSingleTap() {
        pagerAdapter.activity.finish();
    }

    @Override
    public void onDoubleTap() {
        pagerAdapter.activity.finish();
    }

    @Override
    public void onLongPress() {
        new HOkAndCancelDialog(pagerAdapter.activity, pagerAdapter.activity.getStrRes(R.string.shifoubaocuntupianda_baa7fcb2dda993761779bb23a061fa31),
                new ConfirmSaveCallback(this)).show();
    }

}
