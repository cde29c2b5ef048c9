/*
 * Bare type with no fields, methods or constructor arguments.
 */
package com.lorrotro.sweetchat.event;

public class EndPokerGameEvent {
}
