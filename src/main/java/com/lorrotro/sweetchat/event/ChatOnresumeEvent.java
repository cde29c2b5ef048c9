/*
 * An empty type; instances carry no payload of any kind.
 */
package com.lorrotro.sweetchat.event;

public class ChatOnresumeEvent {
}
