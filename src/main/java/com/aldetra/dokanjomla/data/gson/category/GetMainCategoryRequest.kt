/*
 * Gson model for a category list response and its status.
 */
package com.aldetra.dokanjomla.data.gson.category

import com.google.gson.annotations.SerializedName
import com.aldetra.dokanjomla.data.gson.MainDataRequestResult
import com.aldetra.dokanjomla.data.gson.StatusResponse

/**
 * The list reads from "categories" or, through the alternate name, "sub_categories", so one class
 * serves both responses; if both keys appear, Gson keeps the last one read.
 */
data class GetMainCategoryRequest(
    @SerializedName(value = "categories", alternate = ["sub_categories"])
    val categoryMainModelList: ArrayList<MainDataRequestResult>,
    @SerializedName("status")
    val statusResponse: StatusResponse
)
