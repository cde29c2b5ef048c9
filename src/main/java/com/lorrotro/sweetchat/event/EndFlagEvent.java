/*
 * An instance stores no data; the class declares no members.
 */
package com.lorrotro.sweetchat.event;

public class EndFlagEvent {
}
