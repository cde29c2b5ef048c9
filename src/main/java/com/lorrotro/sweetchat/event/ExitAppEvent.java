/*
 * Nothing is stored here; only its type carries meaning.
 */
package com.lorrotro.sweetchat.event;

public class ExitAppEvent {
}
