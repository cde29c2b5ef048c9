/*
 * No fields or methods; an instance conveys nothing beyond its class.
 */
package com.lorrotro.sweetchat.event;

public class BackToTopRefreshRoomUIEvent {
}
