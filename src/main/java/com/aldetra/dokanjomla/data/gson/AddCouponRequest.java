/*
 * Holds a reply mapped by Gson from the "result" and "status" JSON keys. @Parcel allows the
 * matching wrapper to copy both objects into a Parcel.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AddCouponRequest {

    /**
     * Both fields start as empty objects, so the getters return non-null when the JSON lacks
     * either key.
     */
    @SerializedName("result")
    AddCouponRequestResult addCouponRequestResult = new AddCouponRequestResult();


    @SerializedName("status")
    StatusResponse statusResponse = new StatusResponse();


    public AddCouponRequestResult getAddCouponRequestResult() {
        return addCouponRequestResult;
    }

    public void setAddCouponRequestResult(AddCouponRequestResult addCouponRequestResult) {
        this.addCouponRequestResult = addCouponRequestResult;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
