/*
 * Report response that Gson maps from the JSON keys result and status. @Parcel and package-private
 * fields let GetReportRequest$$Parcelable read and assign them directly.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class GetReportRequest {
    /**
     * The initializers give a new instance an empty list and a status object. A parcel read
     * overwrites both with whatever was written, so the list can come back null.
     */
    @SerializedName("result")
    ArrayList<GetReportResponse> getReportResponseArrayList = new ArrayList<>();

    @SerializedName("status")
    StatusResponse statusResponse = new StatusResponse();

    public ArrayList<GetReportResponse> getGetReportResponseArrayList() {
        return getReportResponseArrayList;
    }

    public void setGetReportResponseArrayList(ArrayList<GetReportResponse> getReportResponseArrayList) {
        this.getReportResponseArrayList = getReportResponseArrayList;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }

}
