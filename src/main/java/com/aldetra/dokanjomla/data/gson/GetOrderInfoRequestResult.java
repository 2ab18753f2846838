/*
 * Gson-mapped holder for the paymentWay, orderInfo, address, couponCode, orderNotes,
 * availableTimes and usedPoints values. It is marked @Parcel so its $$Parcelable wrapper reads and
 * writes these package-visible fields directly. The accessors only get and set fields, and
 * usedPoints has none.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class GetOrderInfoRequestResult {


    /**
     * Only the payment and address objects get defaults, so their getters stay non-null when Gson
     * fills an object whose JSON lacks those keys; the strings and usedPoints start as null.
     */
    public GetOrderInfoRequestResult() {

        getOrderInfoPaymentWay = new GetOrderInfoPaymentWay();
        getOrderInfoAddress = new GetOrderInfoAddress();

    }

    public GetOrderInfoPaymentWay getGetOrderInfoPaymentWay() {
        return getOrderInfoPaymentWay;
    }

    public void setGetOrderInfoPaymentWay(GetOrderInfoPaymentWay getOrderInfoPaymentWay) {
        this.getOrderInfoPaymentWay = getOrderInfoPaymentWay;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public GetOrderInfoAddress getGetOrderInfoAddress() {
        return getOrderInfoAddress;
    }

    public void setGetOrderInfoAddress(GetOrderInfoAddress getOrderInfoAddress) {
        this.getOrderInfoAddress = getOrderInfoAddress;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getOrderNotes() {
        return orderNotes;
    }

    public void setOrderNotes(String orderNotes) {
        this.orderNotes = orderNotes;
    }

    public String getAvailableTimes() {
        return availableTimes;
    }

    public void setAvailableTimes(String availableTimes) {
        this.availableTimes = availableTimes;
    }

    @SerializedName("paymentWay")
    GetOrderInfoPaymentWay getOrderInfoPaymentWay;
    @SerializedName("orderInfo")
    String orderInfo;
    @SerializedName("address")
    GetOrderInfoAddress getOrderInfoAddress;
    @SerializedName("couponCode")
    String couponCode;
    @SerializedName("orderNotes")
    String orderNotes;
    @SerializedName("availableTimes")
    String availableTimes;
    /**
     * Boxed so that a missing value stays null; the parcel form writes a marker int before it to
     * carry that null.
     */
    @SerializedName("usedPoints")
    Double usedPoints;

}
