/*
 * Holds the place-order response fields, which Gson fills from the JSON keys orderId and is_guest,
 * and marks the class for Parceler so its wrapper can carry it between Android components.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PlaceOrderRequestResult {
    @SerializedName("orderId")
    long orderId;

    @SerializedName("is_guest")
    boolean isGuest;

    public boolean isGuest() {
        return isGuest;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

}
