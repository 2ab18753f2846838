package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The delivery address of the pending order; lat and longt are decimal degrees as text.
 */
@Parcel
public class GetOrderInfoAddress {
    @SerializedName("addressName")
    String addressName;
    @SerializedName("lat")
    String lat;
    @SerializedName("long")
    String longt;

    public String getAddressName() {
        return addressName;
    }

    public String getLat() {
        return lat;
    }

    public String getLongt() {
        return longt;
    }
}
