/*
 * No data here: an instance stands for nothing beyond its type.
 */
package com.lorrotro.sweetchat.event;

public class ChatOnPauseEvent {
}
