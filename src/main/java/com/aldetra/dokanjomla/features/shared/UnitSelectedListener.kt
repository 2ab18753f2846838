/*
 * Reacts to a choice in the unit spinner of the item detail bottom sheet. The chosen unit's
 * description, prices and offer details are written into the sheet's binding, and its id becomes
 * the sheet's selected unit. When the product is already in the cart under a different or unknown
 * unit, a cart update is sent with the quantity currently shown, so the cart follows the newly
 * chosen unit.
 */
package com.aldetra.dokanjomla.features.shared

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.aldetra.dokanjomla.R
import com.aldetra.dokanjomla.data.gson.Unit
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel

class UnitSelectedListener(
    private val unitsList: List<Unit>?,
    private val fragment: ItemDetailBottomSheetFragment,
    private val model: HomeSectionItemModel
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parentView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The spinner position indexes unitsList directly, so the spinner entries must be in the
        // same order as this list.
        val piece = unitsList!![position]
        // The selected unit id is set inside this block before the cart check below, which
        // compares it with the unit already in the cart.
        fragment.mBinding.apply {
            // Update [piece description]
            textViewItemDetail.text = piece.description
            // Update Selected Unit Id
            fragment.mSelectedUnitId = piece.unitId
            // Update Price
            if (piece.isHasOffer) {
                // Show old price
                frameLayoutOldPrice.visibility = View.VISIBLE
                // Offer units show the final price in red beside the struck-through original price
                // and the discount rate.
                linearLayoutDiscount.visibility = View.VISIBLE
                textViewDiscountRatio.text = piece.discountRate.toString()
                // Show final Price
                textViewNewPrice.text = piece.finalPrice.toString()
                // Show Old Price with Line through
                textViewOldPrice.text = TextUtils.concat("${piece.price.toDouble()}", " ", fragment.mActivity.getString(
                    R.string.text_sar))
                // setPaintFlags replaces all of the view's paint flags with the strike-through
                // flag alone.
                textViewOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                textViewNewPrice.setTextColor(fragment.resources.getColor(R.color.colorRed))
                textViewNewPriceCurrency.setTextColor(fragment.resources.getColor(R.color.colorRed))
            } else {
                // Hide old price
                linearLayoutDiscount.visibility = View.INVISIBLE
                // Without an offer, the discount row is INVISIBLE and keeps its space, while the
                // old price frame is GONE and leaves the layout.
                frameLayoutOldPrice.visibility = View.GONE
                // Show final Price
                textViewNewPrice.text = piece.price.toString()
                // Normal price colours (No Offer)
                textViewNewPrice.setTextColor(fragment.resources.getColor(R.color.colorPrimaryText))
                textViewNewPriceCurrency.setTextColor(fragment.resources.getColor(R.color.colorPrimaryText))
            }
        }
        // Update cart if the item is already added to cart with another unit
        model.addedToCart?.let { addedToCart ->
            if (addedToCart) {
                val addedUnitId = model.addedUnitId
                // Example: with the item in the cart under unit 5, selecting unit 7 sends an
                // update, reselecting 5 sends none, and a null added unit always sends one.
                if (addedUnitId == null || fragment.mSelectedUnitId != addedUnitId) {
                    // The quantity is passed as the text shown in the view, not as a parsed
                    // number.
                    fragment.updateCartRequest(model, model.id.toString(), fragment.mBinding.textViewQuantity.text.toString(), fragment.mSelectedUnitId.toString(), fragment.mBinding.textViewQuantity)
                }
            }
        }
    }

    /**
     * With nothing selected, the previous unit, prices and selected unit id stay as they were.
     */
    override fun onNothingSelected(parentView: AdapterView<*>?) {

    }

}
