// Stand-in for the Agora RTM SDK (signalling): in-process clients and channels (see RtmClient).
package io.agora.rtm;

/** Carried by listener events only; this stand-in sends no messages, attributes or media, so none is made. */
public class RtmChannelAttribute {
}
