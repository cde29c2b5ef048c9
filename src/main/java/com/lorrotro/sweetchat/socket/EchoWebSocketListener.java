/*
 * OkHttp WebSocket listener that only logs each lifecycle event under the "test_socket" tag. The
 * message contents, close codes, reasons and failure causes are not logged or processed. The one
 * active step is on closing, where it answers the peer's close frame so that the close handshake
 * can finish and onClosed follows.
 */
package com.lorrotro.sweetchat.socket;

import com.lorrotro.sweetchat.utils.LogUtil;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class EchoWebSocketListener extends WebSocketListener {
    @Override public void onOpen(WebSocket webSocket, Response response) {
        LogUtil.logLongTagged("test_socket","WebSocket----->onOpen");
    }

    @Override public void onMessage(WebSocket webSocket, String text) {
        // Text and binary messages log the same string, so the log cannot tell them apart.
        LogUtil.logLongTagged("test_socket","WebSocket----->onMessage");
    }

    @Override public void onMessage(WebSocket webSocket, ByteString bytes) {
        LogUtil.logLongTagged("test_socket","WebSocket----->onMessage");
    }

    @Override public void onClosing(WebSocket webSocket, int code, String reason) {
        // 1000 is the WebSocket normal-closure code; echoing a close completes the handshake the
        // peer began.
        webSocket.close(1000, null);
        LogUtil.logLongTagged("test_socket","WebSocket----->onClosing");
    }

    @Override public void onClosed(WebSocket webSocket, int code, String reason) {
        LogUtil.logLongTagged("test_socket","WebSocket----->onClosed");
    }

    @Override public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        LogUtil.logLongTagged("test_socket","WebSocket----->onFailure");
    }
}
