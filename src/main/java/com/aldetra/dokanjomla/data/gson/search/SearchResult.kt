/*
 * Holds one page of search hits: the items read from "data" plus the "pagination" details sent
 * with them.
 */
package com.aldetra.dokanjomla.data.gson.search

import com.google.gson.annotations.SerializedName
import com.aldetra.dokanjomla.data.gson.PaginationResponse
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel

data class SearchResult(
   @SerializedName("data")
   val homeSectionItemModelList: ArrayList<HomeSectionItemModel>,
   @SerializedName("pagination")
   val paginationResponse: PaginationResponse
)
