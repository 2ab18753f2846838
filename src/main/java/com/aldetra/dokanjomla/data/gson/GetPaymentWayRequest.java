/*
 * Holds the payment-way response that Gson fills from the JSON keys result, status and
 * current_points. Parceler can carry it between Android components through
 * GetPaymentWayRequest$$Parcelable.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class GetPaymentWayRequest {
    /**
     * Fields stay package-private because GetPaymentWayRequest$$Parcelable reads and assigns them
     * directly. The initializers give a new instance a non-null list and status, but a parcel read
     * replaces both with whatever was written, including null.
     */
    @SerializedName("result")
    ArrayList<GetPaymentWayRequestResult> getPaymentWayRequestResultArrayList = new ArrayList<>();
    @SerializedName("status")
    StatusResponse statusResponse = new StatusResponse();
    @SerializedName("current_points")
    double currentPoints;

    public double getCurrentPoints() {
        return currentPoints;
    }

    public void setCurrentPoints(double currentPoints) {
        this.currentPoints = currentPoints;
    }

    public ArrayList<GetPaymentWayRequestResult> getPaymentWayRequestResultArrayList() {
        return getPaymentWayRequestResultArrayList;
    }

    public void setGetPaymentWayRequestResultArrayList(ArrayList<GetPaymentWayRequestResult> getPaymentWayRequestResultArrayList) {
        this.getPaymentWayRequestResultArrayList = getPaymentWayRequestResultArrayList;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusRequest(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
