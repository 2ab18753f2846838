/*
 * Holds the coupon receipt figures as Gson reads them from JSON and as its Parcelable wrapper
 * copies them; the fields are package-private with no setters, so only code in this package, such
 * as that wrapper, assigns them.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The receipt figures after a coupon was applied.
 */
@Parcel
public class AddCouponRequestResult {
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
}
