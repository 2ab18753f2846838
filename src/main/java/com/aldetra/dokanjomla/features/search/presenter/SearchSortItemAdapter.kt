/*
 * Single-choice list of brand options: the picked row shows a check mark and its BrandModel is
 * passed to the callback. selected_position is shared state across all ViewHolders, and each click
 * rebinds the previous and new rows so that only one check mark is visible.
 */
package com.aldetra.dokanjomla.features.search.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldetra.dokanjomla.data.gson.search.BrandModel
import com.aldetra.dokanjomla.databinding.ItemSortFilterBinding

class SearchSortItemAdapter(
    val mSortBrandModelList: List<BrandModel>,
    private val mOnSortSearchClickInterface: (BrandModel) -> Unit
) :
    RecyclerView.Adapter<SearchSortItemAdapter.ViewHolder>() {
    /**
     * NO_POSITION means nothing is picked, so no row matches it and every check mark starts
     * hidden.
     */
    var selected_position = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSortFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mSortBrandModelList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(val mBinding: ItemSortFilterBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int) {
            if (selected_position == position) {
                mBinding.imageViewChecked.visibility = View.VISIBLE
            } else {
                mBinding.imageViewChecked.visibility = View.GONE
            }
            val item =
                mSortBrandModelList.get(position)
            mBinding.textViewTitle.setText(item.name)
            mBinding.relativeLayoutOption.setOnClickListener {
                // Rebinding the old position first clears its check mark; for example, with row 2
                // selected and row 5 tapped, row 2 redraws unchecked and row 5 checked.
                notifyItemChanged(selected_position)
                selected_position = position
                notifyItemChanged(selected_position)
                // The callback runs after the selection state is updated and receives the tapped
                // item.
                mOnSortSearchClickInterface.invoke(mSortBrandModelList.get(position))
            }
        }
    }
}
