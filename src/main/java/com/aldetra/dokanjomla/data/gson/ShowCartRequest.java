/*
 * Models the show-cart response that Gson fills from JSON: the cart items under result, a status
 * object, the total and currency, the delivery price, two policy texts and a list of suggested
 * items. The class is marked for Parceler so the whole response can be parcelled, and each field
 * has a plain getter and setter.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class ShowCartRequest {
    /**
     * Starts as an empty list, so code that iterates it needs no null check when the JSON has no
     * result key.
     */
    @SerializedName("result")
    ArrayList<ShowCartRequestResult> showCartRequestResultArrayList = new ArrayList<ShowCartRequestResult>();


    @SerializedName("total_price")
    double totalPrice;

    @SerializedName("currency")
    String currency;

    @SerializedName("delivery_price")
    double deliveryPrice;

    @SerializedName("policy")
    String policy;

    public ArrayList<ShowCartRequestResult> getShowCartRequestResultArrayList() {
        return showCartRequestResultArrayList;
    }

    public void setShowCartRequestResultArrayList(ArrayList<ShowCartRequestResult> showCartRequestResultArrayList) {
        this.showCartRequestResultArrayList = showCartRequestResultArrayList;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    /**
     * A float argument is widened to double; a call with a double value picks the double overload
     * further down instead.
     */
    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }


    @SerializedName("status")
    StatusResponse statusResponse =
            new StatusResponse();

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(double deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    @SerializedName("delivery_policy")
    String deliveryPolicy;

    public String getDeliveryPolicy() {
        return deliveryPolicy;
    }

    public void setDeliveryPolicy(String deliveryPolicy) {
        this.deliveryPolicy = deliveryPolicy;
    }

    /**
     * Unlike the cart list, this field has no initialiser, so it stays null when the JSON omits
     * suggested_items.
     */
    @SerializedName("suggested_items")
    ArrayList<HomeSectionItemModel> suggestedItemsArrayList;

    public ArrayList<HomeSectionItemModel> getSuggestedItemsArrayList() {
        return suggestedItemsArrayList;
    }

    public void setSuggestedItemsArrayList(ArrayList<HomeSectionItemModel> suggestedItemsArrayList) {
        this.suggestedItemsArrayList = suggestedItemsArrayList;
    }
}
