/*
 * Feeds a card slider with advertisement items: the slider asks getItemCount for the size,
 * onCreateViewHolder inflates one slide layout per holder, and bindVH hands each position to the
 * holder's bind. bind loads the item's picture from its URL or, failing that, from its drawable
 * resource, using the slide's progress bar while loading, and routes taps on the image to the
 * callback given to the constructor.
 */
package com.aldetra.dokanjomla.features.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.islamkhsh.CardSliderAdapter
import com.aldetra.dokanjomla.data.gson.GetMainDataAdvs
import com.aldetra.dokanjomla.databinding.ItemHomeSliderBinding
import com.aldetra.dokanjomla.utils.setImageWithProgressInAdapter
import com.aldetra.dokanjomla.utils.setImageWithProgressInAdapterFromRes

class SliderOuterItemAdapter(
    val mSliderList: List<GetMainDataAdvs>?,
    private val mOnSliderClickInterface: ((GetMainDataAdvs) -> Unit)
) : CardSliderAdapter<SliderOuterItemAdapter.MovieViewHolder>() {
    inner class MovieViewHolder(private val mBinding: ItemHomeSliderBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int) {
            val context = mBinding.imageViewSlider.context
            // The !! holds in practice because getItemCount returns 0 for a null list, so bind is
            // only reached with a non-null list and a position below its size.
            val mSliderModel = mSliderList!![position]
            mBinding.imageViewSlider.setOnClickListener {
                mSliderModel?.let {
                    mOnSliderClickInterface?.invoke(it)
                }
            }
            // A URL takes priority over drawableId; when both are null, no image is loaded for
            // this slide.
            if (mSliderModel.advPicUrl != null) {
                setImageWithProgressInAdapter(context,
                    mSliderModel.advPicUrl!!,
                    mBinding.imageViewSlider,
                    mBinding.progressBarLoading
                )
            } else if (mSliderModel.drawableId != null) {
                setImageWithProgressInAdapterFromRes(context,
                    ResourcesCompat.getDrawable(
                        context.resources,
                        mSliderModel.drawableId!!,
                        null
                    )!!,
                    mBinding.imageViewSlider,
                    mBinding.progressBarLoading
                )
            }
        }
    }

    /**
     * A null list counts as empty, so null gives 0 slides and a list of three ads gives 3.
     */
    override fun getItemCount(): Int {
        return mSliderList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        return MovieViewHolder(
            ItemHomeSliderBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun bindVH(holder: MovieViewHolder, position: Int) {
        holder.bind(position)
    }
}
