/*
 * Holds three Strings, callId, to_user_id and status, set through one of two constructors or the
 * setters.
 */
package com.lorrotro.sweetchat.event;

public class GoSingleInviteEvent {

    public String callId;
    public String to_user_id;
    public String status;

    public String getCallId() {
        return callId;
    }

    public String getStatus() {
        return status;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    /**
     * Leaves status null; use the three-argument constructor or setStatus when a status is needed.
     */
    public GoSingleInviteEvent(String callId, String to_user_id) {

        this.callId = callId;
        this.to_user_id = to_user_id;
    }

    /**
     * All three parameters are String, so the compiler does not check their order.
     */
    public GoSingleInviteEvent(String callId, String to_user_id, String status) {

        this.callId = callId;
        this.to_user_id = to_user_id;
        this.status = status;
    }
}
