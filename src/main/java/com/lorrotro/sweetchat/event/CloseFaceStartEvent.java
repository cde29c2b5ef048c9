/*
 * A field-less class; nothing is stored in its instances.
 */
package com.lorrotro.sweetchat.event;

public class CloseFaceStartEvent {
}
