/*
 * Empty class: creating one records no data, only the type itself.
 */
package com.lorrotro.sweetchat.event;

public class BagNumDismissEvent {
}
