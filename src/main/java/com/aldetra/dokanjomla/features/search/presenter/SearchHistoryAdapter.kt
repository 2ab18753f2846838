/*
 * Shows past search phrases. Tapping a row sends its text to the callback, and tapping the delete
 * card asks the server to delete that entry by id. During the request the row shows a spinner. On
 * any HTTP response the spinner is hidden and, if the response is successful, the server's message
 * is toasted. When the server also reports success, the entry is removed from the shared list and
 * every row is redrawn. Network failures are logged and handed to handleNetworkError with the
 * activity.
 */
package com.aldetra.dokanjomla.features.search.presenter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.aldetra.dokanjomla.data.gson.StatusRequest
import com.aldetra.dokanjomla.data.gson.search.SearchHistoryModel
import com.aldetra.dokanjomla.databinding.ItemSearchHistoryBinding
import com.aldetra.dokanjomla.utils.DukanApp
import com.aldetra.dokanjomla.utils.handleNetworkError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchHistoryAdapter(
    private val mActivity: Activity,
    val mSearchHistoryModelList: List<SearchHistoryModel>,
    val onClickOnSearchHistoryInterface: (String) -> Unit
) :
    RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder>() {
    private val TAG = "SearchHistoryAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSearchHistoryBinding.inflate(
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

    inner class ViewHolder(val mBinding: ItemSearchHistoryBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int) {
            mBinding.textViewTitle.text = mSearchHistoryModelList[position].text
            mBinding.relativeLayoutSearchHistory.setOnClickListener {
                onClickOnSearchHistoryInterface.invoke(mSearchHistoryModelList[position].text)
            }
            mBinding.cardViewDeleteSearch.setOnClickListener {
                // Entries without an id throw here, because the delete request is keyed by id.
                val id = mSearchHistoryModelList[position].id!!
                sendDeleteSearchRequest(id)
            }
        }

        private fun sendDeleteSearchRequest(id: Long) {
            showProgress()
            // The id is sent as a string, and enqueue runs the call asynchronously, so the
            // callbacks arrive later.
            DukanApp.getApiService()!!.deleteSearchHistoryRequestCall(id.toString())
                .enqueue(object : Callback<StatusRequest?> {
                    override fun onResponse(
                        call: Call<StatusRequest?>,
                        response: Response<StatusRequest?>
                    ) {
                        // The spinner is hidden before the status check, so it stops on any HTTP
                        // response, including error codes.
                        hideProgress()
                        // A non-2xx response shows no toast and leaves the entry in place.
                        if (response.isSuccessful) {
                            val loginRequest: StatusRequest? = response.body()
                            Toast.makeText(
                                mActivity.applicationContext,
                                loginRequest!!.getStatusResponse.otherTxt,
                                Toast.LENGTH_SHORT
                            ).show()
                            // Only a success flag inside the body triggers removal; otherwise the
                            // toast is the only feedback.
                            if (loginRequest.getStatusResponse.isSuccess) {
                                // The list is exposed read-only but backed by a mutable collection
                                (mSearchHistoryModelList as MutableCollection<SearchHistoryModel?>)
                                    .remove(mSearchHistoryModelList.find { it.id == id })
                                // All rows are refreshed because the removal shifts the positions
                                // of later rows, and their click listeners use bind-time
                                // positions.
                                notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onFailure(call: Call<StatusRequest?>, throwable: Throwable) {
                        Log.d(
                            TAG,
                            "sendDeleteSearchRequest:onFailure:called: $throwable"
                        )
                        hideProgress()
                        handleNetworkError(mActivity, throwable);
                    }
                })
        }

        private fun showProgress() {
            mBinding.circularProgressBar.visibility = View.VISIBLE
        }

        internal fun hideProgress() {
            mBinding.circularProgressBar.visibility = View.GONE
        }
    }

}
