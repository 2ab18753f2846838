/*
 * Callbacks CartPresenter uses to hand the loaded cart and the receipt data to the screen.
 */
package com.aldetra.dokanjomla.features.cart.view;

import com.aldetra.dokanjomla.data.gson.ShowCartRequest;

public interface CartViewInterface {
    void setResult(ShowCartRequest showCartRequest);

    void showNoNetworkLayout();

    void goToReceiptScreen(String orderInfo, double totalPrice);
}
