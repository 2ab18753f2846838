/*
 * Models the favourites response as a list of item results under result and a status object under
 * status, and is marked for Parceler so it can be parcelled.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class ShowFavItemRequest {
    /**
     * Defaults to an empty list, so the getter stays non-null when the JSON has no result key.
     */
    @SerializedName("result")
    ArrayList<GetItemsRequestResult> getItemsRequestResultArrayList = new ArrayList<GetItemsRequestResult>();


    public ArrayList<GetItemsRequestResult> getGetItemsRequestResultArrayList() {
        return getItemsRequestResultArrayList;
    }

    public void setGetItemsRequestResultArrayList(ArrayList<GetItemsRequestResult> getItemsRequestResultArrayList) {
        this.getItemsRequestResultArrayList = getItemsRequestResultArrayList;
    }


    @SerializedName("status")
    StatusResponse statusResponse =
            new StatusResponse();

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
