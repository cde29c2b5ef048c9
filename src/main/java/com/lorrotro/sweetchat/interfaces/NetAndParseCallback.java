/*
 * Network callback in two parts. parseResponse turns the response code and raw text into an entity
 * and may throw IOException. onSuccess or onError then reports the result with its request code.
 */
package com.lorrotro.sweetchat.interfaces;

import java.io.IOException;

public interface NetAndParseCallback {
    Object parseResponse(int responseCode, String result) throws IOException;

    void onError(int responseCode, int requestCode, Exception e);

    void onSuccess(int requestCode, Object entity);//当前已正常请求到数据
}
