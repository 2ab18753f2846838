/*
 * Holds one order as Gson builds it from JSON, with each field bound to a JSON key through
 * @SerializedName. The fields are package-private because GetOrderRequestResult$$Parcelable, in
 * the same package, reads and assigns them directly. Making them private would break that wrapper.
 * The class must keep a no-argument constructor, since the wrapper's read creates it with new
 * before filling the fields. Callers only get values through the getters; nothing here sets them.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * One order: its status, time slot, prices and, for the detail screen, its lines.
 */
@Parcel
public class GetOrderRequestResult {
    /**
     * Numeric fields are primitives, so a key missing from the JSON leaves 0 or 0.0 here, which
     * looks the same as a real zero.
     */
    @SerializedName("id")
    long id;
    @SerializedName("status")
    int status;
    @SerializedName("statusText")
    String statusText;
    @SerializedName("totalPrice")
    double totalPrice;
    @SerializedName("currency")
    String currency;
    @SerializedName("itemCount")
    int itemCount;
    @SerializedName("date")
    String date;
    @SerializedName("driverPhone")
    String driverPhone;
    @SerializedName("fromTime")
    String fromTime;
    @SerializedName("toTime")
    String toTime;
    @SerializedName("price")
    double price;
    @SerializedName("deliveryPrice")
    double deliveryPrice;
    @SerializedName("tax")
    double tax;
    @SerializedName("couponDiscount")
    double couponDiscount;
    @SerializedName("usedPoints")
    double usedPoints;
    /**
     * Filled from the JSON key "details". If that key is absent the list stays null, and the
     * wrapper carries that null through as -1.
     */
    @SerializedName("details")
    ArrayList<GetOrderRequestResultDetail> getOrderRequestResultDetailArrayList;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getDate() {
        return date;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public double getPrice() {
        return price;
    }

    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    public double getTax() {
        return tax;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public double getUsedPoints() {
        return usedPoints;
    }

    /**
     * Returns the field itself, not a copy, so any change to the list shows in this order.
     */
    public ArrayList<GetOrderRequestResultDetail> getGetOrderRequestResultDetailArrayList() {
        return getOrderRequestResultDetailArrayList;
    }
}
