package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A guest login: the token, whether the device is new (1), whether to show the ad (1) and the ad.
 */
@Parcel
public class GuestUserRequestResult {
    @SerializedName("token")
    String token;
    @SerializedName("is_new")
    int isNew;
    @SerializedName("show_adv")
    int showAdv;
    @SerializedName("adv")
    AdvResponse getAdvResponse;

    public String getToken() {
        return token;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getShowAdv() {
        return showAdv;
    }

    public AdvResponse getGetAdvResponse() {
        return getAdvResponse;
    }
}
