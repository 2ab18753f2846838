/*
 * Gson model for a paged items response, mapping "result" to HomeSectionItemModel entries,
 * "pagination" to a PaginationResponse and "status" to a StatusResponse.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel;

import java.util.ArrayList;

public class GetItemsRequest {
    @SerializedName("result")
    ArrayList<HomeSectionItemModel> getItemsRequestResultArrayList;
    @SerializedName("pagination")
    PaginationResponse paginationResponse;
    @SerializedName("status")
    StatusResponse statusResponse;

    /**
     * All three fields start non-null, so when a key is missing from the JSON, Gson leaves the
     * empty list or default object in place; an explicit null in the JSON still replaces it.
     */
    public GetItemsRequest() {
        getItemsRequestResultArrayList = new ArrayList<>();
        paginationResponse = new PaginationResponse();
        statusResponse = new StatusResponse();
    }

    /**
     * Returns the live list, so changes made by callers alter this response.
     */
    public ArrayList<HomeSectionItemModel> getGetItemsRequestResultArrayList() {
        return getItemsRequestResultArrayList;
    }

    public void setGetItemsRequestResultArrayList(ArrayList<HomeSectionItemModel> getItemsRequestResultArrayList) {
        this.getItemsRequestResultArrayList = getItemsRequestResultArrayList;
    }

    public PaginationResponse getPaginationResponse() {
        return paginationResponse;
    }

    public void setPaginationResponse(PaginationResponse paginationResponse) {
        this.paginationResponse = paginationResponse;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
