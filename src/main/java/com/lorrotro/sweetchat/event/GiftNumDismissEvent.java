/*
 * An empty class; nothing is carried in its instances.
 */
package com.lorrotro.sweetchat.event;

public class GiftNumDismissEvent {
}
