package com.aldetra.dokanjomla.utils.interfaces;

import com.aldetra.dokanjomla.data.gson.cart.AddedProductInfo;

/**
 * Reports a cart change: the new total price and item count, and the product added, if any.
 */
public interface OnCartTotalPriceUpdateInterface {
    void onCartTotalPriceUpdate(int position, double totalPrice, int itemCount, boolean isFinalPrice,
                                AddedProductInfo addedProductInfo);
}
