/*
 * Gson fills id and name from the JSON keys, and the fields are package-private so
 * GetReportResponse$$Parcelable can read and set them directly.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One cancel or complaint reason.
 */
@Parcel
public class GetReportResponse {
    @SerializedName("id")
    long id;
    @SerializedName("name")
    String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
