/*
 * Wraps a server reply that has a list of addresses under "result" and a status object under
 * "status". Gson fills both fields, and Parceler makes the whole reply parcelable, since each list
 * entry is also a @Parcel type.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class GetAvailableAddressRequest {
    /**
     * This starts as an empty list, so a reply without a "result" key gives callers an empty list
     * instead of null.
     */
    @SerializedName("result")
    ArrayList<GetAvailableAddressRequestResult> getAvailableAddressRequestResultArrayList=new ArrayList<>();

    @SerializedName("status")
    StatusResponse statusResponse=new StatusResponse();

    public ArrayList<GetAvailableAddressRequestResult> getGetAvailableAddressRequestResultArrayList() {
        return getAvailableAddressRequestResultArrayList;
    }

    public void setGetAvailableAddressRequestResultArrayList(ArrayList<GetAvailableAddressRequestResult> getAvailableAddressRequestResultArrayList) {
        this.getAvailableAddressRequestResultArrayList = getAvailableAddressRequestResultArrayList;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
