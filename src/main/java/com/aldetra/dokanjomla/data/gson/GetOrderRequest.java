/*
 * Gson-mapped holder for the JSON keys result, a list of GetOrderRequestResult, and status. It is
 * marked @Parcel so GetOrderRequest$$Parcelable can copy these package-visible fields, and the
 * accessors only get and set them.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class GetOrderRequest {

    /**
     * The defaults keep both getters non-null when Gson fills a request that lacks either key; an
     * empty result gives an empty list.
     */
    public GetOrderRequest() {
        getOrderRequestResultArrayList = new ArrayList<>();
        statusResponse = new StatusResponse();
    }

    public ArrayList<GetOrderRequestResult> getGetOrderRequestResultArrayList() {
        return getOrderRequestResultArrayList;
    }

    public void setGetOrderRequestResultArrayList(ArrayList<GetOrderRequestResult> getOrderRequestResultArrayList) {
        this.getOrderRequestResultArrayList = getOrderRequestResultArrayList;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }

    @SerializedName("result")
    ArrayList<GetOrderRequestResult> getOrderRequestResultArrayList;
    @SerializedName("status")
    StatusResponse statusResponse;

}
