/*
 * Holds one cart line whose package-private fields Gson fills from JSON by the SerializedName keys
 * and ShowCartRequestResult$$Parcelable copies directly. Unlike the other result types, it has
 * setters for count, prices and unit, so an object can change after it has been read.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * One cart line. detailId names the line on the server; unitId is null when no unit was chosen.
 * The cart screen reprices a line locally through the setters when its unit changes.
 */
@Parcel
public class ShowCartRequestResult {
    @SerializedName("detail_id")
    int detailId;
    @SerializedName("item_count")
    Integer itemCount;
    @SerializedName("item_photo")
    String itemPhoto;
    @SerializedName("item_name")
    String itemName;
    @SerializedName("item_price")
    double itemPrice;
    @SerializedName("item_total_price")
    double itemTotalPrice;
    @SerializedName("old_price")
    double oldPrice;
    @SerializedName("old_total_price")
    double oldTotalPrice;
    @SerializedName("units")
    List<Unit> units;
    @SerializedName("unit_id")
    Long unitId;

    public int getDetailId() {
        return detailId;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    /**
     * Accepts null, which the parcel wrapper writes as a -1 marker.
     */
    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public String getItemPhoto() {
        return itemPhoto;
    }

    public String getItemName() {
        return itemName;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public double getItemTotalPrice() {
        return itemTotalPrice;
    }

    /**
     * Takes a float, so the stored double keeps only float precision; for example, 0.1f is stored
     * as 0.10000000149011612.
     */
    public void setItemTotalPrice(float itemTotalPrice) {
        this.itemTotalPrice = itemTotalPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    /**
     * Also takes a float, so the stored double gets the same float rounding.
     */
    public void setOldTotalPrice(float oldTotalPrice) {
        this.oldTotalPrice = oldTotalPrice;
    }

    public List<Unit> getUnits() {
        return units;
    }

    public Long getUnitId() {
        return unitId;
    }

    /**
     * The long argument is boxed into unitId, so this setter cannot set it back to null.
     */
    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }
}
