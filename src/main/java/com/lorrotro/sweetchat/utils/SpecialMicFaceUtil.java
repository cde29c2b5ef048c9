/*
 * Decodes the thirteen drawables listed in faceResIds into bitmaps kept by the instance, in the
 * same index order. faceBitmaps stays null until loadFaces has run.
 */
package com.lorrotro.sweetchat.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorrotro.sweetchat.R;

public class SpecialMicFaceUtil {

    public static final int[] faceResIds = new int[]{
            R.drawable.mf_lhj_0,
            R.drawable.mf_lhj_1,
            R.drawable.mf_lhj_2,
            R.drawable.mf_lhj_3,
            R.drawable.mf_lhj_4,
            R.drawable.mf_lhj_5,
            R.drawable.mf_lhj_6,
            R.drawable.mf_lhj_7,
            R.drawable.mf_lhj_8,
            R.drawable.mf_lhj_9,
            R.drawable.mf_lhj_cat,
            R.drawable.mf_lhj_fish,
            R.drawable.mf_lhj_hand,
    };

    public Bitmap[] faceBitmaps;

    public Bitmap[] getFaceBitmaps() {
        return faceBitmaps;
    }

    public void loadFaces(Activity activity) {
        // The size matches the thirteen entries of faceResIds. A slot whose decode fails, by
        // returning null or throwing, stays null, and loading goes on.
        faceBitmaps = new Bitmap[13];
        for (int i = 0; i < faceResIds.length; i++) {
            try {
                faceBitmaps[i] = BitmapFactory.decodeResource(activity.getResources(), faceResIds[i], null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
