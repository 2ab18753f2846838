/*
 * Gson envelope for home screen data, with the payload under "result" and the response status
 * under "status".
 */
package com.aldetra.dokanjomla.data.gson.home

import com.google.gson.annotations.SerializedName
import com.aldetra.dokanjomla.data.gson.StatusResponse

data class GetMainDataNewUIRequest(
    @field:SerializedName("result")
    val result: GetMainDataNewUIRequestResult,
    @field:SerializedName("status")
    val statusResponse: StatusResponse
)
