/*
 * Feeds the home slider: each card shows one HomeSectionItemModel image and reports taps through
 * the supplied callback. onCreateViewHolder inflates the card layout, and the CardSliderAdapter
 * hook bindVH passes the position to MovieViewHolder.bind. That method loads the picture from a
 * URL or, failing that, from a drawable resource, with a progress bar shown while it loads.
 */
package com.aldetra.dokanjomla.features.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.islamkhsh.CardSliderAdapter
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel
import com.aldetra.dokanjomla.databinding.ItemHomeSliderBinding
import com.aldetra.dokanjomla.utils.setImageWithProgressInAdapter
import com.aldetra.dokanjomla.utils.setImageWithProgressInAdapterFromRes

class SliderItemAdapter(
    val mSliderList: List<HomeSectionItemModel>?,
    private val mOnSliderClickInterface: (homeSectionItemModel:HomeSectionItemModel) -> Unit
) : CardSliderAdapter<SliderItemAdapter.MovieViewHolder>() {

    override fun getItemCount(): Int {

        // A null list counts as zero cards, so the slider shows nothing instead of failing.
        return mSliderList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemHomeSliderBinding.inflate(layoutInflater, parent, false)
        return MovieViewHolder(binding)
    }

    override fun bindVH(holder: MovieViewHolder, position: Int) {
        // CardSliderAdapter routes binding through bindVH, so the work is handed to the holder.
        holder.bind(position)
    }

    inner class MovieViewHolder(private var mBinding: ItemHomeSliderBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(position: Int) {

            val context= mBinding.imageViewSlider.context
            // This line is reached only when getItemCount is above zero, which means the list is
            // non-null here.
            val sliderModel: HomeSectionItemModel = mSliderList!![position]

            mBinding.imageViewSlider.setOnClickListener { v->
                if(sliderModel!=null && mOnSliderClickInterface!=null)
                    mOnSliderClickInterface(sliderModel)

            }

            // The URL is used when both sources are set, and an empty URL counts as missing and
            // falls to the drawable branch. If neither source is present, nothing is loaded.
            if(sliderModel.photoUrl!=null && !sliderModel.photoUrl.isNullOrEmpty()) {

                val pictureUrl = sliderModel.photoUrl
                setImageWithProgressInAdapter(
                    context,
                    pictureUrl!!,
                    mBinding.imageViewSlider,
                    mBinding.progressBarLoading
                )
            }else if(sliderModel.drawableId!=null) {
                // The resource id is resolved to a Drawable before loading, and the !! requires
                // the lookup to return one.
                setImageWithProgressInAdapterFromRes(
                    context,
                    ResourcesCompat.getDrawable(
                        context.resources,
                        sliderModel.drawableId!!,
                        null
                    )!!,
                    mBinding.imageViewSlider,
                    mBinding.progressBarLoading
                )
            }
        }
    }
}
