/*
 * Gson and Parceler model of one selling unit: an id, a name, a description, an offer flag and
 * three price values, read from snake_case JSON keys such as unit_id and final_price.
 * Unit$$Parcelable reads and writes these package-private fields directly.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One selling unit of an item (for example a piece or a box) with its own price and offer.
 */
@Parcel
public class Unit {
    /**
     * The JSON key is unit_id; a missing key leaves 0.
     */
    @SerializedName("unit_id")
    long unitId;
    @SerializedName("unit_name")
    String unitName;
    @SerializedName("description")
    String description;
    /**
     * Defaults to false when has_offer is absent.
     */
    @SerializedName("has_offer")
    boolean hasOffer;
    @SerializedName("price")
    double price;
    /**
     * price, final_price and discount_rate are kept exactly as the server sends them; nothing here
     * derives one from another.
     */
    @SerializedName("final_price")
    double finalPrice;
    @SerializedName("discount_rate")
    double discountRate;

    public long getUnitId() {
        return unitId;
    }

    /**
     * The only setter, so unitId is the one field that can change after parsing.
     */
    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getDescription() {
        return description;
    }

    public boolean isHasOffer() {
        return hasOffer;
    }

    public double getPrice() {
        return price;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public double getDiscountRate() {
        return discountRate;
    }
}
