/*
 * Gson maps the item key to a GetItemsRequestResult, items to a list of item models, and currency
 * to a string.
 */
package com.aldetra.dokanjomla.data.gson.model

import com.google.gson.annotations.SerializedName
import com.aldetra.dokanjomla.data.gson.GetItemsRequestResult
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel

/**
 * Every field here is var, so any of them can be reassigned after parsing.
 */
data class GetItemByIdRequestResult(
    @SerializedName("item")
    var getItemsRequestResult: GetItemsRequestResult,
    @SerializedName("items")
    var getHomeSectionItemModelList: List<HomeSectionItemModel>,
    @SerializedName("currency")
    var currency: String
)
