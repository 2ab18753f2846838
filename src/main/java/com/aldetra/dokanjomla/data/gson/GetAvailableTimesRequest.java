/*
 * Wraps a reply whose "result" is a single object of available-time data and pricing, plus a
 * "status" object. Gson fills both fields, and Parceler makes the reply parcelable.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class GetAvailableTimesRequest {
    /**
     * Both fields start as new objects, so a reply missing either key still gives callers non-null
     * values.
     */
    @SerializedName("result")
    GetAvailableTimesRequestResult getAvailableTimesRequestResult= new GetAvailableTimesRequestResult();
    @SerializedName("status")
    StatusResponse statusResponse=new StatusResponse();

    public GetAvailableTimesRequestResult getGetAvailableTimesRequestResult() {
        return getAvailableTimesRequestResult;
    }

    public void setGetAvailableTimesRequestResult(GetAvailableTimesRequestResult getAvailableTimesRequestResult) {
        this.getAvailableTimesRequestResult = getAvailableTimesRequestResult;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
