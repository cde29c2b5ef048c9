package com.lorrotro.sweetchat.friend.control;

/**
 * Turns the raw reply of the STS address into the plain JSON text MyOSSCredentialProvider parses.
 */
public interface AuthDecoder {
    String decode(String data);
}
