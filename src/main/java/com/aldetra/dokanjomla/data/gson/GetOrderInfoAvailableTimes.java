/*
 * Plain data holder that Gson fills from the JSON keys isNow, isNowPrice, isNowText, selectedTime
 * and data. It is marked @Parcel, so its $$Parcelable wrapper copies these package-visible fields
 * into a Parcel and back directly, and the accessors only get and set the fields.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class GetOrderInfoAvailableTimes {

    @SerializedName("isNow")
    boolean isNow;
    @SerializedName("isNowPrice")
    double isNowPrice;
    @SerializedName("isNowText")
    String isNowText;
    @SerializedName("selectedTime")
    long selectedTime;

    /**
     * Starts with an empty list, so a missing data key leaves getGetAvailableTimeDataArrayList
     * non-null when Gson builds the object; restoring a parcel that carried a null list still sets
     * it back to null.
     */
    public GetOrderInfoAvailableTimes() {
        getAvailableTimeDataArrayList = new ArrayList<>();
    }

    public boolean isNow() {
        return isNow;
    }

    public void setNow(boolean now) {
        isNow = now;
    }

    public double getIsNowPrice() {
        return isNowPrice;
    }

    public void setIsNowPrice(double isNowPrice) {
        this.isNowPrice = isNowPrice;
    }

    public String getIsNowText() {
        return isNowText;
    }

    public void setIsNowText(String isNowText) {
        this.isNowText = isNowText;
    }

    public long getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }

    public ArrayList<GetAvailableTimeData> getGetAvailableTimeDataArrayList() {
        return getAvailableTimeDataArrayList;
    }

    public void setGetAvailableTimeDataArrayList(ArrayList<GetAvailableTimeData> getAvailableTimeDataArrayList) {
        this.getAvailableTimeDataArrayList = getAvailableTimeDataArrayList;
    }

    /**
     * Filled from the JSON key data; in the parcel form it comes second, after isNow and before
     * isNowText.
     */
    @SerializedName("data")
    ArrayList<GetAvailableTimeData> getAvailableTimeDataArrayList;
}
