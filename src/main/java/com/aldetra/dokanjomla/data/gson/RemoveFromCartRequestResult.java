package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The cart after a line was removed: its total and its item count.
 */
@Parcel
public class RemoveFromCartRequestResult {
    @SerializedName("total_price")
    double totalPrice;
    @SerializedName("item_count")
    int itemCount;

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getItemCount() {
        return itemCount;
    }
}
