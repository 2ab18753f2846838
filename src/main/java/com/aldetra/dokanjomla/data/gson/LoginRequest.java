/*
 * Gson shape of a login response with "result" and "status" objects, marked for Parceler so its
 * wrapper reads and writes these package-private fields directly.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class LoginRequest {

    /**
     * Unlike status, this has no initializer, so it is null when the response has no "result" key.
     */
    @SerializedName("result")
    LoginRequestResult loginRequestResult;
    @SerializedName("status")
    StatusResponse statusResponse = new StatusResponse();

    public LoginRequestResult getLoginRequestResult() {
        return loginRequestResult;
    }

    public void setLoginRequestResult(LoginRequestResult loginRequestResult) {
        this.loginRequestResult = loginRequestResult;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
