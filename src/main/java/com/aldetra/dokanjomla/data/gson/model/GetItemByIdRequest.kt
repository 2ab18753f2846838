/*
 * Gson maps a JSON response into one result item, a similar_items list of the same item type, and
 * a status object.
 */
package com.aldetra.dokanjomla.data.gson.model

import com.google.gson.annotations.SerializedName
import com.aldetra.dokanjomla.data.gson.StatusResponse
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel

/**
 * Only homeSectionItemModel and statusResponse are var, so callers can reassign them after
 * parsing, while the list reference stays fixed.
 */
data class GetItemByIdRequest(
    @SerializedName("result")
    var homeSectionItemModel: HomeSectionItemModel,
    @SerializedName("similar_items")
    val similarItemsArrayList: ArrayList<HomeSectionItemModel> = arrayListOf(),
    @SerializedName("status")
    var statusResponse: StatusResponse
)
