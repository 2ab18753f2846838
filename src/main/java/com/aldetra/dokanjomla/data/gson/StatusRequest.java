/*
 * Wraps only a StatusResponse, which Gson reads from the status key, defaulting to an empty one
 * when the key is absent.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

public class StatusRequest {
    @SerializedName("status")
    StatusResponse getStatusResponse = new StatusResponse();

    public StatusResponse getGetStatusResponse() {
        return getStatusResponse;
    }

    public void setGetStatusResponse(StatusResponse getStatusResponse) {
        this.getStatusResponse = getStatusResponse;
    }
}
