/*
 * Gson target for a response carrying a "result" and a "status" object; unlike the classes beside
 * it, it has no Parceler annotation.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

public class GetVerificationCodeRequest {

    @SerializedName("result")
    GetVerificationCodeRequestResult getVerificationCodeRequestResult;
    /**
     * Starts as an empty StatusResponse, so a response without a "status" key still gives a
     * non-null getter, while the result stays null.
     */
    @SerializedName("status")
    StatusResponse statusResponse =new StatusResponse();


    public GetVerificationCodeRequestResult getGetVerificationCodeRequestResult() {
        return getVerificationCodeRequestResult;
    }

    public void setGetVerificationCodeRequestResult(GetVerificationCodeRequestResult getVerificationCodeRequestResult) {
        this.getVerificationCodeRequestResult = getVerificationCodeRequestResult;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
