/*
 * Marker event with no fields, so only its type carries meaning.
 */
package com.lorrotro.sweetchat.event;

public class OpenAdminPageEvent {
}
