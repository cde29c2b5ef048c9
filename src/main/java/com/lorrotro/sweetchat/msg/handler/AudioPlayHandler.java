/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorrotro.sweetchat.msg.handler;

public class AudioPlayHandler {

}
