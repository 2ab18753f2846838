/*
 * Holds one country entry as Gson reads it and as its Parcelable wrapper copies it, with a setter
 * for every field. intro is an int, so a leading zero or a plus sign cannot be stored in it.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One country for the mobile number: its calling code (intro), name and flag image.
 */
@Parcel
public class GetCountriesRequestResult {
    @SerializedName("intro")
    int intro;
    @SerializedName("name")
    String name;
    @SerializedName("flag")
    String flag;

    public int getIntro() {
        return intro;
    }

    public void setIntro(int intro) {
        this.intro = intro;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
