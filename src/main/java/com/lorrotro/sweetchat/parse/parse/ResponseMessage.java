/*
 * Holds the status and message every server reply carries. A reply counts as successful only when
 * its status is exactly "ok"; a missing status counts as failure.
 */
package com.lorrotro.sweetchat.parse.parse;

import java.io.Serializable;

/**
 * Common part of every server reply {"status":"ok"|..., "msg":"...", "data":...}.
 */
public class ResponseMessage implements Serializable {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccessed() {
        return "ok".equals(status);
    }
}
