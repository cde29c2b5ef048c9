package com.lorrotro.sweetchat.parse.parse;

import java.util.List;

/**
 * Reply whose "data" is a list.
 */
public class ApiListResponse<T> extends ResponseMessage {
    private List<T> data;

    public void setData(List<T> data) {
        this.data = data;
    }

    public List<T> getResult() {
        return data;
    }
}
