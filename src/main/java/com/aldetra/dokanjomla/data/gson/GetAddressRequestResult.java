/*
 * Holds one address record that Gson decodes from a JSON object with the keys lat, long, title,
 * fullAddress and addressId. The @Parcel annotation lets Parceler wrap it as a Parcelable, and its
 * getters and setters only read and write the matching fields.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class GetAddressRequestResult {
    /**
     * Coordinates arrive as strings, so callers must parse them before using them as numbers.
     */
    @SerializedName("lat")
    String googleLat;

    @SerializedName("fullAddress")
    String fullAddress;

    @SerializedName("title")
    String title;

    @SerializedName("long")
    String googleLong;

    /**
     * This is a primitive long, so it stays 0 when the key is missing from the JSON.
     */
    @SerializedName("addressId")
    long addressId;

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getGoogleLat() {
        return googleLat;
    }

    public void setGoogleLat(String googleLat) {
        this.googleLat = googleLat;
    }

    public String getGoogleLong() {
        return googleLong;
    }

    public void setGoogleLong(String googleLong) {
        this.googleLong = googleLong;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
