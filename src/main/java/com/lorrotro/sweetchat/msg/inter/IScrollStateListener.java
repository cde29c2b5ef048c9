/*
 * Single callback telling a listener that scrolling has become idle.
 */
package com.lorrotro.sweetchat.msg.inter;

public interface IScrollStateListener {

    void onScrollIdle();
}
