/*
 * Gson model for the home screen payload, nested under "result" in GetMainDataNewUIRequest. It
 * gathers categories, home sections, addresses, the current order, ads, pricing limits and the
 * profile image in one object, and carries its own status as well.
 */
package com.aldetra.dokanjomla.data.gson.home

import com.google.gson.annotations.SerializedName
import com.aldetra.dokanjomla.data.gson.GetAvailableAddressRequestResult
import com.aldetra.dokanjomla.data.gson.GetMainDataAdvs
import com.aldetra.dokanjomla.data.gson.GetMainDataRequestOrder
import com.aldetra.dokanjomla.data.gson.StatusResponse

/**
 * The order, the three prices, the profile image and availableTimes are nullable, so a missing or
 * null key yields null. Gson fills fields by reflection and does not enforce Kotlin non-null
 * types, so an absent key can still leave the other fields null. Prices are whole Int values, and
 * availableTimes stays a raw String rather than being parsed here.
 */
data class GetMainDataNewUIRequestResult(
    @SerializedName("categories")
    var categories: List<HomeSectionItemModel>,
    @SerializedName("home_categories")
    var homeCategories: List<HomeSectionModel>,
    @SerializedName("addresses")
    var getAvailableAddressRequestResult: List<GetAvailableAddressRequestResult>,
    @SerializedName("order")
    var getMainDataRequestOrder: GetMainDataRequestOrder?,
    @SerializedName("advs")
    var getMainDataAdvsList: List<GetMainDataAdvs>,
    @SerializedName("currency")
    var currency: String,
    @SerializedName("delivery_price")
    var deliveryPrice: Int?,
    @SerializedName("min_free_delivery_price")
    var minFreeDeliveryPrice: Int?,
    @SerializedName("status")
    var statusResponse: StatusResponse,
    @SerializedName("profile_image")
    var profileImageUrl : String?,
    @SerializedName("min_order_price")
    var minOrderPrice : Int?,
    @SerializedName("availableTimes")
    var availableTimes : String?
)
