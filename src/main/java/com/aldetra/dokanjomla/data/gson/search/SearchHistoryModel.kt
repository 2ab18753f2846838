/*
 * One search text entry; Gson fills text from the JSON field "text" or "name".
 */
package com.aldetra.dokanjomla.data.gson.search

import com.google.gson.annotations.SerializedName

data class SearchHistoryModel(
   @SerializedName("id")
   val id: Long? = -1,

   @SerializedName(value = "text", alternate = ["name"])
   val text: String
)
