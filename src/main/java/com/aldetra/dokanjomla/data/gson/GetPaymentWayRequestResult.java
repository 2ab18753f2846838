/*
 * Gson fills id and name from JSON keys of the same names, and the wrapper in this package copies
 * both fields into a parcel.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One payment way the store accepts.
 */
@Parcel
public class GetPaymentWayRequestResult {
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
