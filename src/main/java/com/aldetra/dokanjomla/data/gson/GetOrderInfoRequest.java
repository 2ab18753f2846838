/*
 * Gson-mapped holder for the JSON keys result, status and receipt. It is marked @Parcel so
 * GetOrderInfoRequest$$Parcelable can copy its package-visible fields, and the accessors only get
 * and set them.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class GetOrderInfoRequest {

    /**
     * All three children start as empty objects, so when Gson fills a request that lacks one of
     * these keys, the getters return a default object rather than null.
     */
    public GetOrderInfoRequest() {
        getOrderInfoRequestResult = new GetOrderInfoRequestResult();
        statusResponse = new StatusResponse();
        getRecipeRequest = new GetRecipeRequest();
    }


    public GetOrderInfoRequestResult getGetOrderInfoRequestResult() {
        return getOrderInfoRequestResult;
    }

    public void setGetOrderInfoRequestResult(GetOrderInfoRequestResult getOrderInfoRequestResult) {
        this.getOrderInfoRequestResult = getOrderInfoRequestResult;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }

    public GetRecipeRequest getGetRecipeRequest() {
        return getRecipeRequest;
    }

    public void setGetRecipeRequest(GetRecipeRequest getRecipeRequest) {
        this.getRecipeRequest = getRecipeRequest;
    }

    @SerializedName("result")
    GetOrderInfoRequestResult getOrderInfoRequestResult;
    @SerializedName("status")
    StatusResponse statusResponse;
    @SerializedName("receipt")
    GetRecipeRequest getRecipeRequest;

}
