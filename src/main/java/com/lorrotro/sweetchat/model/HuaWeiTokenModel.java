/*
 * Holds a token response: access_token, scope and token_type, plus error, sub_error and
 * error_description.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class HuaWeiTokenModel extends BaseModel{
    /**
     * This is null when not set, so check it as well as error before using it.
     */
    public String access_token;
    /**
     * error and sub_error are ints that default to 0, so a response without error fields reads the
     * same as one that carries 0.
     */
    public int error;
    public String error_description;
    public String scope;
    public int sub_error;
    public String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public int getSub_error() {
        return sub_error;
    }

    public void setSub_error(int sub_error) {
        this.sub_error = sub_error;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }
}
