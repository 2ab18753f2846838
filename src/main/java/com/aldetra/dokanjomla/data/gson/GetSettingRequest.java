/*
 * Settings response that Gson maps from the JSON keys status and result. Unlike the other response
 * types here, it has no @Parcel mark, and both fields start null.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

public class GetSettingRequest {
    @SerializedName("status")
    StatusResponse statusResponse;

    /**
     * result is null until Gson or setGetSettingRequestResult assigns it. Callers chaining into
     * getWhatsapp must first check that a result is present.
     */
    @SerializedName("result")
    GetSettingRequestResult getSettingRequestResult;

    public GetSettingRequestResult getGetSettingRequestResult() {
        return getSettingRequestResult;
    }

    public void setGetSettingRequestResult(GetSettingRequestResult getSettingRequestResult) {
        this.getSettingRequestResult = getSettingRequestResult;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
