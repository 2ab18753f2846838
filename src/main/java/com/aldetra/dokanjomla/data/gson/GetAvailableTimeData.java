/*
 * Holds one delivery slot as Gson reads it and as its Parcelable wrapper copies it; fromTime and
 * toTime stay strings with no parsing here, and the fields have getters only.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One delivery time slot; status is false when the slot is full.
 */
@Parcel
public class GetAvailableTimeData {
    @SerializedName("id")
    long id;
    @SerializedName("fromTime")
    String fromTime;
    @SerializedName("toTime")
    String toTime;
    @SerializedName("status")
    boolean status;

    public long getId() {
        return id;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public boolean isStatus() {
        return status;
    }
}
