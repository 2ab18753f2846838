/*
 * Holds a reply mapped by Gson from the "result" and "status" JSON keys. @Parcel lets the matching
 * wrapper copy both objects into a Parcel.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AddAddressRequest {

    /**
     * Starts as an empty object, so the getter returns non-null when the JSON omits "result".
     * Despite its name, it holds a single result, not a list.
     */
    @SerializedName("result")
    AddAddressRequestResult addAddressRequestResultArrayList = new AddAddressRequestResult();


    @SerializedName("status")
    StatusResponse statusResponse = new StatusResponse();

    public AddAddressRequestResult getAddAddressRequestResultArrayList() {
        return addAddressRequestResultArrayList;
    }

    public void setAddAddressRequestResultArrayList(AddAddressRequestResult addAddressRequestResultArrayList) {
        this.addAddressRequestResultArrayList = addAddressRequestResultArrayList;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
