/*
 * Models the remove-from-cart response as a status object and a result object under the JSON keys
 * status and result, and can be parcelled through Parceler.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RemoveFromCartRequest {
    /**
     * Initialised to an empty object so the getter returns non-null when the JSON lacks a result
     * key, since Gson uses an available no-arg constructor.
     */
    @SerializedName("result")
    RemoveFromCartRequestResult removeFromCartRequestResult =
            new RemoveFromCartRequestResult();

    public RemoveFromCartRequestResult getRemoveFromCartRequestResult() {
        return removeFromCartRequestResult;
    }

    public void setRemoveFromCartRequestResult(RemoveFromCartRequestResult removeFromCartRequestResult) {
        this.removeFromCartRequestResult = removeFromCartRequestResult;
    }


    @SerializedName("status")
    StatusResponse statusResponse =
            new StatusResponse();

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
