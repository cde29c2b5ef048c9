/*
 * Holds no fields, so an instance signals only by its type.
 */
package com.lorrotro.sweetchat.event;

public class CloseEggHomeEvent {
}
