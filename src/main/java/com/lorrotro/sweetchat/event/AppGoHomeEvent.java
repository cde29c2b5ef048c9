/*
 * An empty class whose instances hold no state at all.
 */
package com.lorrotro.sweetchat.event;

public class AppGoHomeEvent {
}
