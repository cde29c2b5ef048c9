/*
 * Empty event type; it carries no data, so only its class matters.
 */
package com.lorrotro.sweetchat.event;

public class AppBackHomeEvent {
}
