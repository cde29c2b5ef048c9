/*
 * Carries no data; only its class distinguishes an instance.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:转盘结束事件
 */

public class RotateEndEvent {
  public RotateEndEvent() {
  }
}
