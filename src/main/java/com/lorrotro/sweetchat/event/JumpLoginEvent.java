/*
 * Empty class with no members; its type is its whole content.
 */
package com.lorrotro.sweetchat.event;

public class JumpLoginEvent {
}
