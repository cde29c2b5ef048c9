/*
 * Empty class; instances hold no values, only their type.
 */
package com.lorrotro.sweetchat.event;

public class GiftCpEvent {
}
