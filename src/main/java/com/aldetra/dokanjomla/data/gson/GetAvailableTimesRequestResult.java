/*
 * Carries the body of the available-times reply: a list of time entries under "data", the isNow
 * price and text, and a flag under "isActiveNowPrice". Gson fills each field, and Parceler parcels
 * them.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class GetAvailableTimesRequestResult {
    @SerializedName("isNowTex")
    String isNowTex;
    /**
     * This is a primitive double, so it reads as 0.0 when the key is absent.
     */
    @SerializedName("isNowPrice")
    double isNowPrice;
    @SerializedName("data")
    ArrayList<GetAvailableTimeData> getAvailableTimeDataArrayList=new ArrayList<>();
    /**
     * This boxed Boolean stays null when the key is absent, so check it for null before unboxing
     * the result of getActiveNowPrice() into a boolean.
     */
    @SerializedName("isActiveNowPrice")
    Boolean isActiveNowPrice;
    public double getIsNowPrice() {
        return isNowPrice;
    }

    public void setIsNowPrice(double isNowPrice) {
        this.isNowPrice = isNowPrice;
    }

    public String getIsNowTex() {
        return isNowTex;
    }

    public void setIsNowTex(String isNowTex) {
        this.isNowTex = isNowTex;
    }

    public ArrayList<GetAvailableTimeData> getGetAvailableTimeDataArrayList() {
        return getAvailableTimeDataArrayList;
    }

    public void setGetAvailableTimeDataArrayList(ArrayList<GetAvailableTimeData> getAvailableTimeDataArrayList) {
        this.getAvailableTimeDataArrayList = getAvailableTimeDataArrayList;
    }

    public Boolean getActiveNowPrice() {
        return isActiveNowPrice;
    }

    public void setActiveNowPrice(Boolean activeNowPrice) {
        isActiveNowPrice = activeNowPrice;
    }
}
