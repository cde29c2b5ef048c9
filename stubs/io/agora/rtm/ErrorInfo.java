// Stand-in for the Agora RTM SDK (signalling): in-process clients and channels (see RtmClient).
package io.agora.rtm;

/** Why an RTM call failed. */
public class ErrorInfo {
    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" + errorCode + ", " + errorDescription + "}";
    }
}
