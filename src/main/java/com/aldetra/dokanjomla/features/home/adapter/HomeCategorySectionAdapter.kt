/*
 * Shows a vertical list of home sections, each with a title, an optional "show more" label and a
 * horizontal nested list built by MainItemNewAdapter. Item clicks and cart changes from every
 * nested adapter are forwarded to the constructor callbacks. The nested adapters receive the same
 * item lists held here. updateProductWithId changes the cart fields on those items in place and
 * then redraws the section row. The redraw builds a new nested adapter that reads the updated
 * fields.
 */
package com.aldetra.dokanjomla.features.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldetra.dokanjomla.data.gson.cart.AddedProductInfo
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel
import com.aldetra.dokanjomla.data.gson.home.HomeSectionModel
import com.aldetra.dokanjomla.databinding.ItemProductMainSectionBinding
import com.aldetra.dokanjomla.utils.interfaces.OnItemNewClickInterface

class HomeCategorySectionAdapter(
    val mActivity : Activity,
    val mHomeSectionModelList: List<HomeSectionModel>,
    private val mOnSpecialItemsClickInterface: (HomeSectionItemModel) -> Unit,
    private val mCurrency: String,
    private val mOnCartUpdatedClickInterface: (
        unitIook : Int,
        unitQuantity: Double,
        quantity : Int,
        addToCart : Boolean,
        addedProductInfo: AddedProductInfo) -> Unit
) : RecyclerView.Adapter<HomeCategorySectionAdapter.SpecialItemsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialItemsViewHolder {
        val itemSectionBinding = ItemProductMainSectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false)

        return SpecialItemsViewHolder(itemSectionBinding)
    }
    /**
     * Scans every section and stops at the first item in that section whose id equals productId.
     * It copies the quantity and unit onto that item. For example, quantity 3 sets addedToCart
     * true, and quantity 0 clears it. The break leaves only the inner loop, so a product listed in
     * several sections is updated in each of them. Sections with no match are not redrawn.
     */
    fun updateProductWithId(addedProductInfo: AddedProductInfo) {
        for (i in mHomeSectionModelList.indices) {
            val mList : List<HomeSectionItemModel> = mHomeSectionModelList[i].homeSectionItemModel
            for (j in mList.indices) {
                val curCategoryItemModel = mList[j]
               if ( curCategoryItemModel.id == addedProductInfo.productId ) {

                   curCategoryItemModel.itemCount = addedProductInfo.quantity
                   curCategoryItemModel.addedUnitId = addedProductInfo.unitId
                   curCategoryItemModel.addedToCart = addedProductInfo.quantity > 0
                   notifyItemChanged(i)
                   break
               }
            }
        }
    }

    /**
     * One row per section, and the list must not be null.
     */
    override fun getItemCount(): Int = mHomeSectionModelList.size

    override fun onBindViewHolder(holder: SpecialItemsViewHolder, position: Int) {
        holder.bind(position)
    }


    inner class SpecialItemsViewHolder(val mBinding: ItemProductMainSectionBinding) :
        RecyclerView.ViewHolder(mBinding.root){
        fun bind(position: Int) {
            val homeSectionModel = mHomeSectionModelList[position]
            mBinding.textViewTitle.text = homeSectionModel.title
            // INVISIBLE rather than GONE keeps the label's space, so the title row has the same
            // layout whether or not the button shows.
            mBinding.textViewShowMore.visibility = if (homeSectionModel.hasMoreButton) View.VISIBLE else View.INVISIBLE
            mBinding.textViewShowMore.setOnClickListener {
                Toast.makeText(mActivity.applicationContext, "Show More Special Items", Toast.LENGTH_LONG).show()
            }
            // A new nested adapter is created on every bind, so a redraw started by
            // updateProductWithId shows the changed cart state.
            val mCategoryMainItemAdapter = MainItemNewAdapter(
                mActivity,
                homeSectionModel.homeSectionItemModel,
                OnItemNewClickInterface{ mOnSpecialItemsClickInterface(it!!)},
                { unitIook , unitQuantity, quantity, addToCart,  addedProductInfo ->
                    mOnCartUpdatedClickInterface(unitIook, unitQuantity, quantity, addToCart, addedProductInfo!!)
                },
                false
            )
            val mLayoutManager =
                LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            mBinding.recyclerViewBestOffers.layoutManager = mLayoutManager
            mBinding.recyclerViewBestOffers.adapter = mCategoryMainItemAdapter
            // This tells the RecyclerView that changes to the adapter's contents do not change its
            // own size, so it can skip a full relayout on those changes.
            mBinding.recyclerViewBestOffers.setHasFixedSize(true)
        }
    }
}
