package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One line of an order. The values are kept as text because the detail row joins them into
 * "price x count = total".
 */
@Parcel
public class GetOrderRequestResultDetail {
    @SerializedName("itemName")
    String itemName;
    @SerializedName("price")
    String price;
    @SerializedName("itemCount")
    String itemCount;
    @SerializedName("totalPrice")
    String totalPrice;

    public String getItemName() {
        return itemName;
    }

    public String getPrice() {
        return price;
    }

    public String getItemCount() {
        return itemCount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
