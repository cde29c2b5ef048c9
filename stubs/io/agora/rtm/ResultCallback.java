// Stand-in for the Agora RTM SDK (signalling): in-process clients and channels (see RtmClient).
package io.agora.rtm;

/** Outcome of an RTM call, told on the RTM event thread. */
public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
