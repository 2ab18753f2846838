/*
 * Gson shape of an order-placement response with "result" and "status" objects, marked for
 * Parceler so its wrapper copies both fields into a Parcel.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PlaceOrderRequest {

    /**
     * Both fields start as empty objects, so without the matching key the getters still return
     * non-null values unless a setter replaced them.
     */
    @SerializedName("result")
    PlaceOrderRequestResult placeOrderRequestResult = new PlaceOrderRequestResult();

    @SerializedName("status")
    StatusResponse statusResponse = new StatusResponse();

    public PlaceOrderRequestResult getPlaceOrderRequestResult() {
        return placeOrderRequestResult;
    }

    public void setPlaceOrderRequestResult(PlaceOrderRequestResult placeOrderRequestResult) {
        this.placeOrderRequestResult = placeOrderRequestResult;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
