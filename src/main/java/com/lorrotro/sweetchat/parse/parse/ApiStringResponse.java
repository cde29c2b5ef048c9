package com.lorrotro.sweetchat.parse.parse;

/**
 * Reply whose "data" is read as text.
 */
public class ApiStringResponse extends ResponseMessage {
    private String data;

    public void setData(String data) {
        this.data = data;
    }

    public String getResult() {
        return data;
    }
}
