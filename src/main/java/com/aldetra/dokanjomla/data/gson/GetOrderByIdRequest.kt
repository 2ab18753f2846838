/*
 * Gson model for an order-by-id response, pairing the "result" object with its "status".
 */
package com.aldetra.dokanjomla.data.gson

import com.google.gson.annotations.SerializedName

data class GetOrderByIdRequest(
    @field:SerializedName("result")
    val getOrderRequestResult: GetOrderRequestResult,
    @field:SerializedName("status")
    val statusResponse: StatusResponse
)
