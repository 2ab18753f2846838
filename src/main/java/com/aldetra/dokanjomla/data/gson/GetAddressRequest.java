/*
 * Holds a reply mapped by Gson, with a list of results under "result" and a status object under
 * "status". @Parcel lets its wrapper write the status and each list element into a Parcel.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class GetAddressRequest {

    /**
     * Starts as an empty list, so the getter returns non-null when the JSON has no "result". Its
     * wrapper writes a null list as a count of -1.
     */
    @SerializedName("result")
    ArrayList<GetAddressRequestResult> getAddressRequestResult = new ArrayList<>();


    @SerializedName("status")
    StatusResponse statusResponse = new StatusResponse();

    public ArrayList<GetAddressRequestResult> getGetAddressRequestResult() {
        return getAddressRequestResult;
    }

    public void setGetAddressRequestResult(ArrayList<GetAddressRequestResult> getAddressRequestResult) {
        this.getAddressRequestResult = getAddressRequestResult;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
