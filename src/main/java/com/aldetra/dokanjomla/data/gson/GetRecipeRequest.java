/*
 * Recipe response that Gson maps from the JSON keys status and result. @Parcel lets
 * GetRecipeRequest$$Parcelable copy its package-private fields.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class GetRecipeRequest {
    /**
     * Unlike result, status has no initializer, so getStatusResponse returns null on a new
     * instance until something assigns it.
     */
    @SerializedName("status")
    StatusResponse statusResponse;

    @SerializedName("result")
    GetRecipeRequestResult getRecipeRequestResult = new GetRecipeRequestResult();

    public GetRecipeRequestResult getGetRecipeRequestResult() {
        return getRecipeRequestResult;
    }

    public void setGetRecipeRequestResult(GetRecipeRequestResult getRecipeRequestResult) {
        this.getRecipeRequestResult = getRecipeRequestResult;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
