package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The payment way already chosen for the pending order, and whether wallet points are used.
 */
@Parcel
public class GetOrderInfoPaymentWay {
    @SerializedName("id")
    long id;
    @SerializedName("usePoints")
    boolean usePoints;

    public long getId() {
        return id;
    }

    public boolean isUsePoints() {
        return usePoints;
    }
}
