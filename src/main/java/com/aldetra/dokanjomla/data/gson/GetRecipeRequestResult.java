/*
 * Holds the order receipt that Gson fills from JSON by the SerializedName keys and that
 * GetRecipeRequestResult$$Parcelable copies field by field; the class exposes only getters.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The receipt of the pending order. toUsePoints is null when no wallet points are used.
 */
@Parcel
public class GetRecipeRequestResult {
    /**
     * Fields stay package-private because the wrapper in this package reads and assigns them
     * directly, and making them private would break that code.
     */
    @SerializedName("price")
    double price;
    @SerializedName("deliveryPrice")
    double deliveryPrice;
    @SerializedName("couponDiscount")
    double couponDiscount;
    @SerializedName("tax")
    double tax;
    @SerializedName("totalPrice")
    double totalPrice;
    @SerializedName("currency")
    String currency;
    @SerializedName("toUsePoints")
    Double toUsePoints;

    public double getPrice() {
        return price;
    }

    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public double getTax() {
        return tax;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getToUsePoints() {
        return toUsePoints;
    }
}
