/*
 * Holds the product, its unit and the quantity added to the cart.
 */
package com.aldetra.dokanjomla.data.gson.cart

data class AddedProductInfo(val productId: Long,
                            val unitId: Long,
                            val quantity: Int)
