package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The "status" object of every response: success, the server's message text (otherTxt) and
 * whether that message is meant to be shown.
 */
@Parcel
public class StatusResponse {
    @SerializedName("success")
    boolean success;
    @SerializedName("otherTxt")
    String otherTxt;
    @SerializedName("showMessage")
    boolean showMessage;

    public boolean isSuccess() {
        return success;
    }

    public String getOtherTxt() {
        return otherTxt;
    }

    public boolean isShowMessage() {
        return showMessage;
    }
}
