/*
 * Shows the items of a home section as tappable category tiles, one row per item. Each bind sets
 * the title and a click callback that passes this row's item back, then loads the icon from the
 * remote photo URL, else from the bundled drawable resource, else clears it.
 */
package com.aldetra.dokanjomla.features.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel
import com.aldetra.dokanjomla.databinding.ItemCategoryNewBinding
import com.aldetra.dokanjomla.utils.setImageWithProgressInAdapter
import com.aldetra.dokanjomla.utils.setImageWithProgressInAdapterFromRes

class CategoryMainItemNewAdapter(
    val mHomeSectionItemModel: List<HomeSectionItemModel>?,
    private val mOnCategoryMainModelInterface : (HomeSectionItemModel) -> Unit
) : RecyclerView.Adapter<CategoryMainItemNewAdapter.ViewHolder>() {
    /**
     * A null list gives zero rows, so bind's non-null assertion on the list is reached only when
     * the list exists.
     */
    override fun getItemCount(): Int = mHomeSectionItemModel?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            ItemCategoryNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(private var mBinding: ItemCategoryNewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int) {
            val mContext = mBinding.imageViewIcon.context
            val model = mHomeSectionItemModel!![position]

            mBinding.textViewTitle.text = model.name

            // The listener is set again on every bind so a recycled view reports the item it now
            // shows, not the one it showed before.
            mBinding.linearLayoutCategory.setOnClickListener { mOnCategoryMainModelInterface(model) }

            // Prefer the remote photo; fall back to the bundled drawable resource
            if (model.photoUrl != null) {
                val photoUrl = model.photoUrl!!
                setImageWithProgressInAdapter(mContext,
                    photoUrl,
                    mBinding.imageViewIcon,
                    mBinding.circularProgressBar
                )
            } else if (model.drawableId != null) {
                // The drawable is resolved with no theme, and the progress helper then shows it
                // just as it would a downloaded image.
                val mCategoryIcon = ResourcesCompat.getDrawable(
                    mContext.resources,
                    model.drawableId!!,
                    null
                )!!
                setImageWithProgressInAdapterFromRes(mContext,
                    mCategoryIcon,
                    mBinding.imageViewIcon,
                    mBinding.circularProgressBar
                )
            } else {
                // Clearing the image and hiding the spinner stops a recycled holder from keeping
                // the previous row's icon or progress indicator when this item has neither a URL
                // nor a drawable.
                mBinding.imageViewIcon.setImageDrawable(null)
                mBinding.circularProgressBar.visibility = View.GONE
            }
        }
    }
}
