package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The cart after an add or a quantity change: its total, its item count and the line's detailId.
 */
@Parcel
public class AddToCartRequestResult {
    @SerializedName("total_price")
    double totalPrice;
    @SerializedName("item_count")
    int itemCount;
    @SerializedName("detail_id")
    Integer detailId;

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getItemCount() {
        return itemCount;
    }

    public Integer getDetailId() {
        return detailId;
    }
}
