/*
 * Empty class with no state; only its type is meaningful.
 */
package com.lorrotro.sweetchat.event;

public class ChangeMusicClickEvent {
}
