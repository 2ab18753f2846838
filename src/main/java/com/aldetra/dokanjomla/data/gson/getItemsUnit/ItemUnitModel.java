package com.aldetra.dokanjomla.data.gson.getItemsUnit;

import com.google.gson.annotations.SerializedName;

/**
 * One unit that the items of a category can be filtered by.
 */
public class ItemUnitModel {
    @SerializedName("id")
    long id;
    @SerializedName("name")
    String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
