/*
 * Shows search phrases as tappable rows and passes the tapped row's text to the callback the
 * caller supplies. RecyclerView sizes the list through getItemCount, inflates rows in
 * onCreateViewHolder, and then has each ViewHolder read its text from the adapter's list.
 */
package com.aldetra.dokanjomla.features.search.presenter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldetra.dokanjomla.data.gson.search.SearchHistoryModel
import com.aldetra.dokanjomla.databinding.ItemMostSearchedBinding

class MostSearchedAdapter(
    private val mActivity: Activity,
    val mSearchHistoryModelList: List<SearchHistoryModel>,
    val onClickOnSearchHistoryInterface: (String) -> Unit,
) :
    RecyclerView.Adapter<MostSearchedAdapter.ViewHolder>() {
    private val TAG = "MostSearchedAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMostSearchedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mSearchHistoryModelList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Declared inner so that bind can read the adapter's list and callback directly.
     */
    inner class ViewHolder(val mBinding: ItemMostSearchedBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int) {
            mBinding.textViewTitle.text = mSearchHistoryModelList[position].text
            // The position captured here is used again at click time to look up the text that is
            // passed on.
            mBinding.relativeLayoutMostSearched.setOnClickListener {
                onClickOnSearchHistoryInterface.invoke(mSearchHistoryModelList[position].text)
            }
        }
    }

}
