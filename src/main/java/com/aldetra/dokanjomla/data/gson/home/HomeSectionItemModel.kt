/*
 * Holds one home-section product as parsed from JSON by Gson. Each property is bound to its wire
 * key through SerializedName, and related units and items are nested as further parsed lists.
 */
package com.aldetra.dokanjomla.data.gson.home

import com.google.gson.annotations.SerializedName
import com.aldetra.dokanjomla.data.gson.GetItemsRequestResult
import com.aldetra.dokanjomla.data.gson.Unit

/**
 * Gson reads photoUrl from either "selected_icon" or "photo", but writes it back only under
 * "selected_icon". Most properties are var, so they can be changed in place after parsing, and
 * data class equality compares their current values, including the nested units and itemsList.
 * Unit here is the imported com.aldetra.dokanjomla.data.gson.Unit type, not Kotlin's Unit.
 */
data class HomeSectionItemModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("drawableId")
    var drawableId: Int? = null,
    @SerializedName(value = "selected_icon", alternate = ["photo"])
    val photoUrl: String? = "",
    @SerializedName("has_offer")
    var hasOffer: Boolean? = false,
    @SerializedName("price")
    var price: Double? = 0.0,
    @SerializedName("discount_rate")
    var discountRate: Double? = 0.0,
    @SerializedName("final_price")
    var finalPrice: Double = 0.0,
    @SerializedName("added_to_cart")
    var addedToCart: Boolean? = false,
    @SerializedName("itemCount")
    var itemCount: Int? = 0,
    @SerializedName("isFavourite")
    var isFavourite: Boolean = false,
    @SerializedName("units")
    var units: List<Unit>? = null,
    @SerializedName("addedUnitId")
    var addedUnitId: Long? = null,
    @SerializedName("is_offer")
    val isOffer: Int? = 0,
    @SerializedName("photo2")
    var photo02: String? = "",
    @SerializedName("photo3")
    var photo03: String? = "",
    @SerializedName("discount_value")
    var discountValue: Double? = 0.0,
    @SerializedName("rate")
    var rate: Float? = 0.0F,
    @SerializedName("rateCounts")
    var rateCount: Int? = 0,
    @SerializedName("currency")
    var currency: String? = "",
    @SerializedName("user_rate")
    var userRate: String? = "",
    @SerializedName("detail_id")
    var detailId: Int? = null,
    @SerializedName("expire_date")
    var expireDate: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("sold_out")
    var soldOut: Boolean? = false,
    @SerializedName("unit_id")
    var unitId: Long? = 0L,
    @SerializedName("unit_name")
    var unitName: String? = "",
    @SerializedName("items")
    var itemsList: List<GetItemsRequestResult>? = arrayListOf()
)
