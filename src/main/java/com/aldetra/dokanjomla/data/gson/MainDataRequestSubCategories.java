/*
 * Holds one sub-category, its numeric id and display name, filled by Gson from the JSON keys "id"
 * and "name".
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One sub-category of a main category.
 */
@Parcel
public class MainDataRequestSubCategories {
    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
