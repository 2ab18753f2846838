package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A completed login: the user's token.
 */
@Parcel
public class LoginRequestResult {
    @SerializedName("token")
    String token;

    public String getToken() {
        return token;
    }
}
