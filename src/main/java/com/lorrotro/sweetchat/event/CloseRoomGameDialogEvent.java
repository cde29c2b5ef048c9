/*
 * Contains no fields or methods; instances are interchangeable.
 */
package com.lorrotro.sweetchat.event;

public class CloseRoomGameDialogEvent {
}
