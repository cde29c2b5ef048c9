/*
 * An empty options type with no fields or methods.
 */
package com.lorrotro.sweetchat.msg.base;

public class ToolBarOptions {
}
