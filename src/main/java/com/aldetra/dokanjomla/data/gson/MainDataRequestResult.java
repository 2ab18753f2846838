/*
 * Gson shape of one category entry: an id, a name, two icon URLs and its sub-categories. It is
 * marked for Parceler, whose wrapper reads and writes these package-private fields directly, so
 * renaming or retyping a field means the wrapper code must change too.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class MainDataRequestResult {

    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    @SerializedName("selected_icon")
    String selectionIconUrl;
    @SerializedName("unselected_icon")
    String unselectedIconUrl;
    /**
     * Starts as an empty list so a response without "sub_categories" can be iterated; the setter
     * or a parcel restore can still leave it null.
     */
    @SerializedName("sub_categories")
    ArrayList<MainDataRequestSubCategories> mainDataRequestSubCategoriesArrayList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSelectionIconUrl() {
        return selectionIconUrl;
    }

    public void setSelectionIconUrl(String selectionIconUrl) {
        this.selectionIconUrl = selectionIconUrl;
    }

    public String getUnselectedIconUrl() {
        return unselectedIconUrl;
    }

    public void setUnselectedIconUrl(String unselectedIconUrl) {
        this.unselectedIconUrl = unselectedIconUrl;
    }

    public ArrayList<MainDataRequestSubCategories> getMainDataRequestSubCategoriesArrayList() {
        return mainDataRequestSubCategoriesArrayList;
    }

    public void setMainDataRequestSubCategoriesArrayList(ArrayList<MainDataRequestSubCategories> mainDataRequestSubCategoriesArrayList) {
        this.mainDataRequestSubCategoriesArrayList = mainDataRequestSubCategoriesArrayList;
    }
}
