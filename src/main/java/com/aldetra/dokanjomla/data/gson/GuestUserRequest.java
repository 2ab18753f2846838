/*
 * Gson shape of a guest-user response holding a "result" and a "status" object, also marked for
 * Parceler so its wrapper can copy both fields into a Parcel.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class GuestUserRequest {

    /**
     * Both fields start non-null, so a response lacking either key still yields usable objects.
     */
    @SerializedName("result")
    GuestUserRequestResult getGuestUserRequestResult = new GuestUserRequestResult();
    @SerializedName("status")
    StatusResponse statusResponse = new StatusResponse();

    public GuestUserRequestResult getGetGuestUserRequestResult() {
        return getGuestUserRequestResult;
    }

    public void setGetGuestUserRequestResult(GuestUserRequestResult getGuestUserRequestResult) {
        this.getGuestUserRequestResult = getGuestUserRequestResult;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
