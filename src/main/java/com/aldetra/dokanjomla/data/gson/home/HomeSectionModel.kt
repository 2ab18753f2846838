/*
 * Gson fills this model from a JSON object, reading the name key into title and items into
 * homeSectionItemModel, with type and order kept as raw values.
 */
package com.aldetra.dokanjomla.data.gson.home

import com.google.gson.annotations.SerializedName

data class HomeSectionModel (

    @SerializedName("type")
    val type:String,

    @SerializedName("name")
    val title: String,

    @SerializedName("items")
    val homeSectionItemModel: ArrayList<HomeSectionItemModel>,

    @SerializedName("has_more_button")
    val hasMoreButton:Boolean,

    @SerializedName("order")
    val order: Int
)
