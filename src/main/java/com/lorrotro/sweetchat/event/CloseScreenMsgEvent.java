/*
 * No state is declared, so each instance is just its type.
 */
package com.lorrotro.sweetchat.event;

public class CloseScreenMsgEvent {
}
