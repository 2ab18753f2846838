/*
 * Profile response that Gson maps from the JSON keys result and status. It is marked @Parcel so
 * GetProfileRequest$$Parcelable can copy its package-private fields directly.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class GetProfileRequest {
    /**
     * Both fields start as new objects, so a newly built instance returns non-null from its
     * getters until a setter or a parcel read assigns something else.
     */
    @SerializedName("result")
    GetProfileRequestResult getProfileRequestResult = new GetProfileRequestResult();

    @SerializedName("status")
    StatusResponse statusResponse = new StatusResponse();

    public GetProfileRequestResult getGetProfileRequestResult() {
        return getProfileRequestResult;
    }

    public void setGetProfileRequestResult(GetProfileRequestResult getProfileRequestResult) {
        this.getProfileRequestResult = getProfileRequestResult;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
