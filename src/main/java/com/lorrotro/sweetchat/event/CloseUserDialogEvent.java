/*
 * Empty class carrying nothing; its type alone distinguishes it.
 */
package com.lorrotro.sweetchat.event;

public class CloseUserDialogEvent {
}
