/*
 * Logs the details of a finished TLS handshake under the tag "tag". It writes a completion line,
 * then the negotiated cipher suite, the session object and the peer host read from the event's
 * session, each through TaoLog.a.
 */
package app.ssl;

import android.taobao.windvane.c.a_2;
import android.taobao.windvane.util.TaoLog;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

public class HandshakeLogger implements HandshakeCompletedListener {

    public HandshakeLogger(a_2 a_2) {
    }

    @Override
    public void handshakeCompleted(HandshakeCompletedEvent event) {
        TaoLog.a("tag","Handshake finished!");
        // 获取握手后的协商参数，如加密套件
        TaoLog.a("tag","\t CipherSuite:" + event.getCipherSuite());
        // 获取握手后的会话信息
        TaoLog.a("tag","\t SessionId " + event.getSession());
        TaoLog.a("tag","\t PeerHost " + event.getSession().getPeerHost());
    }
}
