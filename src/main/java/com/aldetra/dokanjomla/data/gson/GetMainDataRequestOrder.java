package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The user's open cart as the home data reports it: item count and total price.
 */
@Parcel
public class GetMainDataRequestOrder {
    @SerializedName("item_count")
    int itemCount;
    @SerializedName("total_price")
    double totalPrice;

    public int getItemCount() {
        return itemCount;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
