/*
 * Empty IWsManager implementation with an empty nested Builder and no state.
 */
package com.lorrotro.sweetchat.socket;

public class WsManager implements IWsManager {
    public static final class Builder {



    }
}
