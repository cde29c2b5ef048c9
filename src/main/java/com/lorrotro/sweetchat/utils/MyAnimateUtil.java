/*
 * Builds pulse animations that grow a view to 1.46 times its size, scaled about its centre over
 * 1000 ms. The view returns to normal size when the animation ends. Both methods build the same
 * animation and return a new AnimationSet on each call, so separate views never share one.
 */
package com.lorrotro.sweetchat.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * 动画工具类
 */
public class MyAnimateUtil {

    public static AnimationSet createPulseAnimation() {
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(false); // 是指动画执行完成后，视觉效果是否停留在动画结束的状态，而不是回置到原来的状态
        // Pivots at 0.5 of the view's own width and height keep the growth centred.
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.46f, 1.0f, 1.46f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(scaleAnim);
        animationSet.setDuration(1000); // 动画的执行时间
        return animationSet;
    }


    public static AnimationSet createPulseAnimationSecondary() {
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(false); // 是指动画执行完成后，视觉效果是否停留在动画结束的状态，而不是回置到原来的状态
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.46f, 1.0f, 1.46f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(scaleAnim);
        animationSet.setDuration(1000); // 动画的执行时间
        return animationSet;
    }


}
