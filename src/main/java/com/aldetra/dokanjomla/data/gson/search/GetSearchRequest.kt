/*
 * Wraps a search response: Gson reads the search data from "result" and the request status from
 * "status".
 */
package com.aldetra.dokanjomla.data.gson.search

import com.google.gson.annotations.SerializedName
import com.aldetra.dokanjomla.data.gson.StatusResponse

data class GetSearchRequest(
   @SerializedName("result")
   val searchRequestResult: SearchRequestResult,
   @SerializedName("status")
   val statusResponse: StatusResponse
)
