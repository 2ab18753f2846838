/*
 * Holds a status record and a list of tutorial results under the JSON names "status" and "result",
 * and is marked @Parcel so it can be put into an Android Parcel.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class TutorialRequest {

    /**
     * Starts as an empty list, so a JSON reply without "result" leaves it empty, not null. An
     * explicit JSON null, or a null read back from a Parcel, still replaces it.
     */
    @SerializedName("result")
    ArrayList<TutorialRequestResult> tutorialRequestResultArrayList = new ArrayList<>();
    @SerializedName("status")
    StatusResponse statusResponse = new StatusResponse();

    public ArrayList<TutorialRequestResult> getTutorialRequestResultArrayList() {
        return tutorialRequestResultArrayList;
    }

    public void setTutorialRequestResultArrayList(ArrayList<TutorialRequestResult> tutorialRequestResultArrayList) {
        this.tutorialRequestResultArrayList = tutorialRequestResultArrayList;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
