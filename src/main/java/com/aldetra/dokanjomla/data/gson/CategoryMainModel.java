/*
 * Describes one category entry built either by Gson from JSON or directly through the constructor.
 * It has no @Parcel annotation, so, unlike its neighbours, no Parcel wrapper moves it. All fields
 * are boxed, so any of them can be null when a JSON key is missing.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

public class CategoryMainModel {

    @SerializedName("id")
    Long id;

    @SerializedName("name")
    String name;

    /**
     * Gson fills this from "selected_icon" or, when that key is not used, from "photo". When
     * serializing, Gson writes it under "selected_icon".
     */
    @SerializedName(value = "selected_icon", alternate = "photo")
    String selectedIcon;

    @SerializedName("unselected_icon")
    String unSelectedIcon;

    @SerializedName("is_offer")
    Integer isOffer;

    Integer drawable;


    /**
     * Sets five of the six fields. unSelectedIcon stays null until setUnSelectedIcon is called or
     * Gson fills it from "unselected_icon".
     */
    public CategoryMainModel(Long id, String name, String selectedIcon, Integer drawable, Integer isOffer) {
        this.id = id;
        this.name = name;
        this.selectedIcon = selectedIcon;
        this.drawable = drawable;
        this.isOffer = isOffer;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public Integer getDrawable() {
        return drawable;
    }

    public void setDrawable(Integer drawable) {
        this.drawable = drawable;
    }

    public Integer getIsOffer() {
        return isOffer;
    }

    public void setIsOffer(Integer isOffer) {
        this.isOffer = isOffer;
    }

    public String getUnSelectedIcon() {
        return unSelectedIcon;
    }

    public void setUnSelectedIcon(String unSelectedIcon) {
        this.unSelectedIcon = unSelectedIcon;
    }
}
