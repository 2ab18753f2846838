/*
 * Builds the home screen as a vertical list of sections, each drawn by one of three holders that
 * hosts its own nested list or slider. A section's order doubles as its view type. getItemViewType
 * records each order with its type string in sectionHashMap, and onCreateViewHolder and
 * onBindViewHolder read that map back to pick the layout and holder. This works because
 * RecyclerView asks for a position's view type before it creates or binds a holder for it. Item
 * taps and cart changes from the nested adapters are passed on to the constructor callbacks.
 */
package com.aldetra.dokanjomla.features.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldetra.dokanjomla.data.gson.cart.AddedProductInfo
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel
import com.aldetra.dokanjomla.data.gson.home.HomeSectionModel
import com.aldetra.dokanjomla.databinding.ItemCategoryMainSectionBinding
import com.aldetra.dokanjomla.databinding.ItemHomeSliderMainBinding
import com.aldetra.dokanjomla.databinding.ItemProductMainSectionBinding
import com.aldetra.dokanjomla.utils.SpacesItemDecoration
import com.aldetra.dokanjomla.utils.interfaces.OnItemNewClickInterface

/**
 * homeSectionModelList is read by position in every bind, so its order must match the positions
 * RecyclerView reports.
 */
class HomeItemAdapter(
    val mActivity: Activity,
    val homeSectionModelList: List<HomeSectionModel>,
    private val mOnCategoryMainClickInterface: (homeSectionItemModel: HomeSectionItemModel) -> Unit,
    private val mOnBestOfferClickInterface: (homeSectionItemModel: HomeSectionItemModel) -> Unit,
    private val mOnSpecialItemsClickInterface: (homeSectionItemModel: HomeSectionItemModel) -> Unit,
    private val mCurrency: String,
    private val mOnCartUpdatedClickInterface: (addOrRemove:Int, subTotal:Double, totalItems:Int, clearCart:Boolean, addedProductInfo: AddedProductInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These strings are compared with HomeSectionModel.type to choose a holder, and any other type
     * falls through to the final else branches.
     */
    companion object{
        val SectionCategories = "categories"
        val SectionSuggestion = "suggestion"
        val SpecialItems = "specail_items"
        val BestOffers = "best_offers"
    }

    /**
     * Maps a section's order, which is used as its view type, to its type string. Entries are only
     * ever added, and two sections with the same order keep whichever type was recorded last.
     */
    private var sectionHashMap = HashMap<Int, String?>()

    // Override the getItemViewType method
    override fun getItemViewType(position: Int): Int {
        // Because view types come from order and not position, sections with different orders
        // never share recycled holders, even when they inflate the same layout. For example, a
        // section with order 3 and type best_offers returns 3 and stores 3 -> best_offers, and
        // onCreateViewHolder(3) then builds a BestOffersViewHolder.
        val homeSectionModel = homeSectionModelList[position]
        // Map the order to a specific view type
        sectionHashMap[homeSectionModel.order] = homeSectionModel.type
        return homeSectionModel.order
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type with no entry, or a type matching none of the constants, reaches the final
        // else.
        val section =sectionHashMap[viewType]
        if (section == SectionCategories) {
            val mBinding: ItemCategoryMainSectionBinding = ItemCategoryMainSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return CategoriesViewHolder(mBinding)
        } else if (section == SectionSuggestion) {
            val mBinding = ItemProductMainSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return SpecialItemsViewHolder(mBinding)
        }else if (section == SpecialItems) {
            val mBinding = ItemProductMainSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return SpecialItemsViewHolder(mBinding)
        } else if (section == BestOffers) {
            val mBinding: ItemHomeSliderMainBinding = ItemHomeSliderMainBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return BestOffersViewHolder(mBinding)
        }else{
            val mBinding = ItemProductMainSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return SpecialItemsViewHolder(mBinding)
        }
    }

    override fun getItemCount(): Int {
        return homeSectionModelList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // holder.itemViewType is the order returned earlier, so this lookup gives the same type
        // used at creation and each cast below matches the holder built for it.
        val section =sectionHashMap[holder.itemViewType]
            if (section == SectionCategories) {
            (holder as CategoriesViewHolder).bind(position)

        } else if (section ==SectionSuggestion ) {
            (holder as SpecialItemsViewHolder).bind(position)

        } else if (section ==SpecialItems ) {
            (holder as SpecialItemsViewHolder).bind(position)

        } else if (section ==BestOffers ) {
            (holder as BestOffersViewHolder).bind(position)

        } else{
                // GONE collapses the row, so an unrecognised section takes no space in the list.
                holder.itemView.visibility = View.GONE
        }

    }

    inner class SpecialItemsViewHolder(val mBinding: ItemProductMainSectionBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * Runs on every bind, so each time the holder is reused a fresh nested adapter and layout
         * manager replace the old ones.
         */
        fun bind(position: Int) {
            val homeSectionModel = homeSectionModelList[position]
            mBinding.textViewTitle.text = homeSectionModel.title
            // INVISIBLE keeps the button's space, so the title row's layout stays the same when a
            // section has no more button.
            mBinding.textViewShowMore.visibility = if (homeSectionModel.hasMoreButton) View.VISIBLE else View.INVISIBLE
            mBinding.textViewShowMore.setOnClickListener{ _ ->

                Toast.makeText(mActivity.applicationContext, "Show More Special Items", Toast.LENGTH_LONG).show()
            }

            // Item taps go to mOnSpecialItemsClickInterface for both suggestion and special-item
            // sections. The !! operators require the nested adapter to pass non-null values on to
            // the non-null callbacks.
            val itemAdapter = MainItemNewAdapter(mActivity,
                homeSectionModel.homeSectionItemModel,
                OnItemNewClickInterface { homeSectionItemModel -> mOnSpecialItemsClickInterface(homeSectionItemModel!!) },
                {addOrRemove, subTotal, totalItems, clearCart, addedProductInfo ->  mOnCartUpdatedClickInterface(addOrRemove, subTotal, totalItems, clearCart, addedProductInfo!!)},
                false)

            // The products scroll sideways inside the vertical home list.
            mBinding.recyclerViewBestOffers.layoutManager =
                LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            mBinding.recyclerViewBestOffers.adapter = itemAdapter
            mBinding.recyclerViewBestOffers.setHasFixedSize(true)
        }
    }

    inner class BestOffersViewHolder(val mBinding: ItemHomeSliderMainBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(position: Int) {
            val homeSectionModel = homeSectionModelList[position]

            // The slider takes this section's items directly, and a null item list gives an empty
            // slider because SliderItemAdapter counts it as zero.
            val sliderAdapter : SliderItemAdapter = SliderItemAdapter(homeSectionModel.homeSectionItemModel)
            {homeSectionItemModel -> mOnBestOfferClickInterface(homeSectionItemModel)}

            mBinding.cardSliderHome.adapter = sliderAdapter

        }
    }

    inner class CategoriesViewHolder(val mBinding: ItemCategoryMainSectionBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(position: Int) {
            val homeSectionModel = homeSectionModelList[position]
            mBinding.textViewTitle.text = homeSectionModel.title
            mBinding.textViewShowMore.visibility = if (homeSectionModel.hasMoreButton) View.VISIBLE else View.INVISIBLE
            mBinding.textViewShowMore.setOnClickListener{ _ ->

                Toast.makeText(mActivity.applicationContext, "Show More Categories", Toast.LENGTH_LONG).show()
            }

            val itemAdapter = CategoryMainItemNewAdapter(homeSectionModel.homeSectionItemModel) { category->mOnCategoryMainClickInterface(category) }

            // Four columns, so categories wrap into rows of four.
            mBinding.recyclerViewCategory.layoutManager =
                GridLayoutManager(mActivity, 4)

            mBinding.recyclerViewCategory.adapter = itemAdapter
            mBinding.recyclerViewCategory.setHasFixedSize(true)

            // The holder is rebound whenever it is reused, and checking the count stops one extra
            // spacing decoration from stacking up on each bind.
            if (mBinding.recyclerViewCategory.itemDecorationCount == 0) {
                mBinding.recyclerViewCategory.addItemDecoration(SpacesItemDecoration(11))
            }
        }
    }

}
