/*
 * Receives single-tap, double-tap and long-press gestures from the large-image view.
 */
package com.lorrotro.sweetchat.msg.inter;

/**
 * 显示大图的监听.
 */

public interface ImageGestureListener {

  void onSingleTap();

  void onDoubleTap();

  void onLongPress();



}
