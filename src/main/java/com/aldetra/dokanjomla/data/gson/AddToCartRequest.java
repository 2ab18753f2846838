/*
 * Holds a reply mapped by Gson from the "result" and "status" JSON keys. @Parcel lets its wrapper
 * write both nested objects into a Parcel.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AddToCartRequest {

    /**
     * Starts as an empty object, so the getter returns non-null when the JSON has no "result".
     */
    @SerializedName("result")
    AddToCartRequestResult addToCartRequestResult = new AddToCartRequestResult();


    @SerializedName("status")
    StatusResponse statusResponse = new StatusResponse();

    public AddToCartRequestResult getAddToCartRequestResult() {
        return addToCartRequestResult;
    }

    public void setAddToCartRequestResult(AddToCartRequestResult addToCartRequestResult) {
        this.addToCartRequestResult = addToCartRequestResult;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
