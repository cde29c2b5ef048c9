package com.lorrotro.sweetchat.parse.parse;

/**
 * Reply whose "data" is one object.
 */
public class ApiObjResponse<T> extends ResponseMessage {
    private T data;

    public void setData(T data) {
        this.data = data;
    }

    public T getResult() {
        return data;
    }
}
