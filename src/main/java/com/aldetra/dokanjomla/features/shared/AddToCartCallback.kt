/*
 * Handles the server reply to an add-to-cart request made from the item detail bottom sheet. Both
 * the response and failure paths first hide the sheet's wait dialog. A successful HTTP response
 * with a body always shows the server's message. Only when its status reports success does it
 * store the new cart total and item count in the "Pref" preferences, update the view model's cart
 * counter, notify the cart total listener and close the sheet. An unsuccessful HTTP status is only
 * logged, and a network failure shows a generic error toast.
 */
package com.aldetra.dokanjomla.features.shared

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.aldetra.dokanjomla.R
import com.aldetra.dokanjomla.data.gson.AddToCartRequest
import com.aldetra.dokanjomla.data.gson.cart.AddedProductInfo
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel
import com.aldetra.dokanjomla.utils.DukanApp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddToCartCallback(
    private val fragment: ItemDetailBottomSheetFragment,
    private val model: HomeSectionItemModel
) : Callback<AddToCartRequest> {
    override fun onResponse(call: Call<AddToCartRequest>, response: Response<AddToCartRequest>) {
        // Hidden before any branching, so the dialog goes away whether the body is present, empty
        // or the status code is an error.
        fragment.hideWaiteDialog()
        if (response.isSuccessful) {
            // A successful status with an empty body does nothing further: no toast and no cart
            // update.
            response.body()?.let {
                Log.d(fragment.TAG, "addToCartRequestCall:onResponse ${Gson().toJson(it)}")
                val statusResponse = it.statusResponse
                Toast.makeText(
                    DukanApp.getDukanInstance().applicationContext,
                    statusResponse.otherTxt,
                    Toast.LENGTH_LONG
                ).show()
                // The toast above shows for both outcomes, while persistence, the counter update
                // and dismissal happen only on success.
                if (statusResponse.isSuccess) {

                    // Save totalCartPrice & cartItemsNumbers in pref file
                    DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit()
                        .apply {
                            // The total price is stored as a string and the item count as an int,
                            // so readers must use the matching getters.
                            putString(
                                "com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE",
                                it.addToCartRequestResult.totalPrice.toString()
                            )
                            putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", it.addToCartRequestResult.itemCount)
                            apply()
                        }

                    // Records quantity 1 of this product under the unit currently selected in the
                    // sheet.
                    val addedProductInfo = AddedProductInfo(model.id, fragment.mSelectedUnitId, 1)
                    fragment.mViewModel.updateCartCounter(addedProductInfo)

                    // Update cart item number & cart total price
                    fragment.mOnCartTotalPriceUpdateInterface!!.onCartTotalPriceUpdate(
                        0,
                        it.addToCartRequestResult.totalPrice,
                        it.addToCartRequestResult.itemCount,
                        true,
                        addedProductInfo)
                    // Dismissed last, after the listener has received the new totals.
                    fragment.dismiss()
                }
            }
        } else {
            Log.d(fragment.TAG, "addToCartRequestCall:onResponse:Code ${response.code()}")
        }
    }

    override fun onFailure(call: Call<AddToCartRequest>, t: Throwable) {
        fragment.hideWaiteDialog()
        Log.d(fragment.TAG, "addToCartRequestCall:onFailure ${t}")
        Toast.makeText(DukanApp.getDukanInstance().applicationContext, fragment.mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show()
    }
}
