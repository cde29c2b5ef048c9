/*
 * Has no fields or methods, so an instance carries nothing but its type.
 */
package com.lorrotro.sweetchat.model;

public class CloseOldVoiceEvent {
}
