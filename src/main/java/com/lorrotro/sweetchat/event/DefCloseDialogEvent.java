/*
 * Empty marker event; nothing is carried beyond its class.
 */
package com.lorrotro.sweetchat.event;

public class DefCloseDialogEvent {
}
