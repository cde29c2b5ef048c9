/*
 * Fetches temporary OSS credentials by POSTing to the configured URL and reading the whole reply
 * as UTF-8. The reply can pass through an optional decoder first, and the fields are then read
 * from its "data" object. Any failure along the way reaches the caller as a ClientException.
 */
package com.lorrotro.sweetchat.friend.control;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class MyOSSCredentialProvider extends OSSAuthCredentialsProvider {

    /**
     * Optional hook: when it is null, the raw response text is parsed as JSON directly.
     */
    public AuthDecoder decoder;
    public String url;

    public MyOSSCredentialProvider(String url) {
        super(url);
        this.url = url;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            URL stsUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection)stsUrl.openConnection();
            // 10 * 1000 ms gives a ten-second connect timeout.
            conn.setConnectTimeout(10 * 1000);
            conn.setRequestMethod("POST");

            String response = IOUtils.readStreamAsString(conn.getInputStream(), "utf-8");

            if (decoder != null){
                response = decoder.decode(response);
            }

            JSONObject jsonObject = new JSONObject(response);
            // All of the following keys must sit inside "data"; a missing key throws
            // JSONException, which the catch below wraps.
            jsonObject = jsonObject.getJSONObject("data");

            int statusCode = jsonObject.getInt("StatusCode");
            // Any StatusCode other than 200 aborts, and the message is built from ErrorCode and
            // ErrorMessage, e.g. "ErrorCode: X| ErrorMessage: Y".
            if (statusCode != 200){
                String errorCode = jsonObject.getString("ErrorCode");
                String errorMessage = jsonObject.getString("ErrorMessage");
                throw new ClientException("ErrorCode: " + errorCode + "| ErrorMessage: " + errorMessage);
            }

            String accessKey = jsonObject.getString("AccessKeyId");
            String secretKey = jsonObject.getString("AccessKeySecret");
            String token = jsonObject.getString("SecurityToken");
            String expiration = jsonObject.getString("Expiration");

            return new OSSFederationToken(accessKey, secretKey, token, expiration);
        } catch (Exception e) {
            throw new ClientException(e);
        }
    }
}
