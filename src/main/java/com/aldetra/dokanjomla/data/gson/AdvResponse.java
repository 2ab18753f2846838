/*
 * Holds one entry mapped by Gson from JSON keys such as "adv_picture_url", "show_every_days" and
 * "is_main". @Parcel lets its wrapper copy every field into a Parcel. When a key is absent, the
 * numeric fields stay 0 and the strings stay null.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AdvResponse {

    @SerializedName("id")
    long id;

    @SerializedName("name")
    String name;

    @SerializedName("adv_picture_url")
    String advPicUrl;

    @SerializedName("status")
    int status;

    /**
     * Stored as a long although the JSON key is "show_every_days". The wrapper writes and reads it
     * with writeLong and readLong.
     */
    @SerializedName("show_every_days")
    long showEveryDay;

    /**
     * A plain int, not a boolean; the wrapper round-trips it with writeInt and readInt.
     */
    @SerializedName("is_main")
    int isMain;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdvPicUrl() {
        return advPicUrl;
    }

    public void setAdvPicUrl(String advPicUrl) {
        this.advPicUrl = advPicUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getShowEveryDay() {
        return showEveryDay;
    }

    public void setShowEveryDay(long showEveryDay) {
        this.showEveryDay = showEveryDay;
    }

    public int getIsMain() {
        return isMain;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }
}
