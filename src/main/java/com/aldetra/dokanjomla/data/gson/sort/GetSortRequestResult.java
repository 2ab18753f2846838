package com.aldetra.dokanjomla.data.gson.sort;

import com.google.gson.annotations.SerializedName;

/**
 * One sort option of the category screen; sort is the value sent to the server.
 */
public class GetSortRequestResult {
    @SerializedName("name")
    String name;
    @SerializedName("sort")
    String sort;
    @SerializedName("selected")
    boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
