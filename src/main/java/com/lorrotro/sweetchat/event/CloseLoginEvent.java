/*
 * Empty type with no members, carrying no information besides its class.
 */
package com.lorrotro.sweetchat.event;

public class CloseLoginEvent {
}
