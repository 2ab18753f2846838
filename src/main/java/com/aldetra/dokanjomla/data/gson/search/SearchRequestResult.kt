/*
 * Carries one search response's data: search history, entries from "for_you_items", suggested
 * items, a currency string and a page of search hits. Every field except the suggested items is
 * declared nullable.
 */
package com.aldetra.dokanjomla.data.gson.search

import com.google.gson.annotations.SerializedName
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel

data class SearchRequestResult(
   @SerializedName("search_history")
   val searchHistoryList: List<SearchHistoryModel>?,
   @SerializedName("for_you_items")
   val mostSearchedList: List<SearchHistoryModel>?,
   @SerializedName("suggested_items")
   val suggestedItemsArrayList: ArrayList<HomeSectionItemModel>,
   @SerializedName("currency")
   val currency: String?,
   @SerializedName("items")
   val searchResult: SearchResult?
   )
