/*
 * Runs a product search screen backed by the API. An empty key loads search history, most-searched
 * terms and suggested items, while a non-empty key loads one page of results into a three-column
 * grid that fetches more pages as it scrolls. Typing, the keyboard search action, sort choices
 * relayed through the activity-scoped view model, the clear-search card and scrolling all call
 * sendGetSearchRequest, after first resetting or keeping mCurrentPageIndex. mSearchRequestId lets
 * only the newest request update the views, and isLoading is raised by the show helpers and
 * lowered by the hide helpers, which pauses both debounced typing and paging. Cart changes from
 * either product list go to the host activity, to shared preferences and to the cart badge.
 */
package com.aldetra.dokanjomla.features.search

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.aldetra.dokanjomla.R
import com.aldetra.dokanjomla.data.gson.StatusRequest
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel
import com.aldetra.dokanjomla.data.gson.search.BrandModel
import com.aldetra.dokanjomla.data.gson.search.GetSearchRequest
import com.aldetra.dokanjomla.data.gson.search.SearchHistoryModel
import com.aldetra.dokanjomla.databinding.FragmentSearchBinding
import com.aldetra.dokanjomla.features.cart.view.CartFragment
import com.aldetra.dokanjomla.features.home.adapter.MainItemNewAdapter
import com.aldetra.dokanjomla.features.main.viewModel.MainViewModel
import com.aldetra.dokanjomla.features.search.presenter.MostSearchedAdapter
import com.aldetra.dokanjomla.features.search.presenter.SearchHistoryAdapter
import com.aldetra.dokanjomla.features.search.presenter.SearchSortItemAdapter
import com.aldetra.dokanjomla.features.shared.ItemDetailBottomSheetFragment
import com.aldetra.dokanjomla.utils.AppConstants
import com.aldetra.dokanjomla.utils.AppSharedMethods
import com.aldetra.dokanjomla.utils.DukanApp
import com.aldetra.dokanjomla.utils.SpacesItemDecoration
import com.aldetra.dokanjomla.utils.handleNetworkError
import com.aldetra.dokanjomla.utils.hideKeyboard
import com.aldetra.dokanjomla.utils.toEditable
import com.aldetra.dokanjomla.utils.interfaces.OnCartTotalPriceUpdateInterface
import com.aldetra.dokanjomla.utils.interfaces.OnItemNewClickInterface
import com.aldetra.dokanjomla.utils.interfaces.OnNetworkDisconnectedInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Needs a FragmentActivity host: onCreate, the dialogs and every callback use mActivity, which
 * onAttach sets only for such a context.
 */
class SearchFragment
    : Fragment(), View.OnClickListener {


    private val TAG = "SearchFragment"


    // Scoped to the activity, so the sort choice, the cart-count signal, the keyboard-focus signal
    // and fragment switches are shared with the host and its other fragments.
    private val mViewModel: MainViewModel by activityViewModels()

    // Both interfaces are set only when the host activity implements them and stay null otherwise.
    // The cart callbacks in both adapters call mOnCartTotalPriceUpdateInterface with !!.
    private var mOnNetworkDisconnectedInterface: OnNetworkDisconnectedInterface? = null
    private var mOnCartTotalPriceUpdateInterface: OnCartTotalPriceUpdateInterface? = null

    private lateinit var mActivity: FragmentActivity
    private lateinit var mViewLifecycleOwner: LifecycleOwner


    // Assigned in onCreateView, so onResume, the observers and the API callbacks all rely on the
    // view having been inflated first.
    lateinit var mBinding: FragmentSearchBinding

    // Adapter for the result grid. It is rebuilt for each page-1 response and reused when later
    // pages are appended. It is null until the first non-empty result, which the updateCartCounter
    // observer checks before using it.
    private var mMainItemNewAdapter: MainItemNewAdapter? = null

    // Rebuilt each time an empty-key response arrives and read by its own cart callback to refresh
    // one item.
    private lateinit var mSuggestedProductAdapter: MainItemNewAdapter

    private var mCircularProgressIndicator: CircularProgressIndicator? = null

    // Created together with the result grid. The scroll listener reads it with !!, which is only
    // reached because the listener is attached after the grid is built.
    private var mGridLayoutManager: GridLayoutManager? = null

    // True from when a request or a debounce timer starts until a response or failure arrives.
    // While true, text of three or more characters isn't searched by the watcher, and scrolling
    // doesn't request the next page.
    private var isLoading = false
    // Page to send with a non-empty key. Each new search sets it to 1 before calling, and a
    // response advances it to the server's current page plus one when more pages remain.
    private var mCurrentPageIndex = 1
    // Starts true, so scrolling can't request anything until a response reports that pages remain.
    private var isLastPage = true

    private var currentItemId = ""

    var mDiscountRatioTextView: TextView? = null

    // Sort key sent with every request. A chosen sort replaces it with that sort's key, and the
    // clear-search card puts AppConstants.SORT_PROMOTION back.
    private var mCurrentSort: String = "promotion"

    // Counter for search requests. Each call takes the next value and its callbacks return early
    // unless it is still the latest. Example: request 3 is pending and the user sorts, which
    // starts request 4; when 3's reply arrives, 3 != 4, so it changes nothing and leaves the
    // progress bar for 4.
    private var mSearchRequestId = 0

    var mAddToCartTextView: TextView? = null


    // Casts the host to each optional interface only when it implements it, so a host without them
    // leaves those fields null instead of throwing.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentActivity) {
            mActivity = context
        }
        if (context is OnNetworkDisconnectedInterface) {
            mOnNetworkDisconnectedInterface = context as OnNetworkDisconnectedInterface
        }
        if (context is OnCartTotalPriceUpdateInterface) {
            mOnCartTotalPriceUpdateInterface = context as OnCartTotalPriceUpdateInterface
        }
    }

    override fun onResume() {
        super.onResume()
        // Rereads the app-wide count each time the screen returns, so the badge matches changes
        // made on other screens.
        mBinding.textViewCartCounter.text = DukanApp.getCartCounter().toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate:called")
        // Registered with this fragment as lifecycle owner, so the dispatcher only uses it while
        // the fragment is started.
        mActivity.onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Asks the host, through the shared view model, to hide the bottom bar and show the bottom
        // cart info while search is visible.
        mViewModel.setHideBottomBarScreen(true)
        mViewModel.setHideBottomCartInfo(false)
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_search,
            container, false
        )

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewLifecycleOwner = viewLifecycleOwner

        // The first request uses the empty key, so the screen opens on history, most-searched
        // terms and suggestions.
        sendGetSearchRequest("")

        initListener()

        initViewModelObserver()
    }

    private fun initListener() {
        mBinding.materialCardViewBackNavigation.setOnClickListener(this)

        mBinding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Debounce: with three or more characters and nothing pending, it waits 500 ms and
            // then searches from page 1. Clearing the field schedules the empty-key landing
            // request. One or two characters start nothing. Example: "sho" starts the timer;
            // typing "shoe" within 500 ms adds no timer because isLoading is already true, but the
            // delayed call reads the field and so searches "shoe".
            override fun afterTextChanged(s: Editable?) {

                if (s!!.length >= 3 && !isLoading) {
                    isLoading = true
                    Handler().postDelayed({

                        // s is the field's own Editable, so this checks the text as it is when the
                        // delay ends. If the field was emptied meanwhile, the landing view loads
                        // instead of a search.
                        if (s.isEmpty()) {
                            mCurrentPageIndex = 1
                            sendGetSearchRequest("")
                        } else {
                            mCurrentPageIndex = 1
                            sendGetSearchRequest(mBinding.editTextSearch.text.toString())
                        }

                    }, 500)
                }else if(s.isEmpty()) {
                    isLoading = true
                    Handler().postDelayed({
                       mCurrentPageIndex = 1
                        sendGetSearchRequest("")
                    }, 500)
                }
            }
        })
        // Searches at once from page 1 whatever the length and whether a request is pending, then
        // hides the keyboard. Returning false leaves the action to the default handling as well.
        mBinding.editTextSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mCurrentPageIndex = 1
                sendGetSearchRequest(mBinding.editTextSearch.text.toString())
                hideKeyboard(mActivity)
            }
            false
        }

        mBinding.frameLayoutCart.setOnClickListener(this)

        mBinding.imageViewSearch.setOnClickListener(this)
        mBinding.materialCardViewSearch.setOnClickListener(this)

        mBinding.relativeLayoutToolbar.setOnClickListener(this)

        // The sort card has its own listener instead of going through onClick.
        mBinding.cardViewSortBy.setOnClickListener { showSortDialog() }
    }

    // The four sort keys, in the sort dialog that category detail has. A tap hands the choice to
    // the view model, whose sortFilter observer searches again with its key.
    private fun showSortDialog() {
        val view: View = LayoutInflater.from(mActivity).inflate(R.layout.dialog_sort, null)
        val sortDialog = androidx.appcompat.app.AlertDialog.Builder(mActivity).setView(view).create()
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView_sort)
        recyclerView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        recyclerView.adapter = SearchSortItemAdapter(listOf(
            BrandModel(1, getString(R.string.text_sort_low_to_high), AppConstants.SORT_PRICE_LOW_TO_HIGH),
            BrandModel(2, getString(R.string.text_sort_high_to_low), AppConstants.SORT_PRICE_HIGH_TO_LOW),
            BrandModel(3, getString(R.string.text_sort_most_selling), AppConstants.SORT_MOST_SELLING),
            BrandModel(4, getString(R.string.text_sort_promotion), AppConstants.SORT_PROMOTION)
        )) { sortModel ->
            mViewModel.setSortFilter(sortModel)
            sortDialog.dismiss()
        }
        // Save and clear are category detail's; here the clear-search card clears the sort.
        (view.findViewById<View>(R.id.button_save).parent as View).visibility = View.GONE
        // Cancel only closes the dialog and leaves mCurrentSort and the card highlight as they
        // were.
        view.findViewById<View>(R.id.imageView_cancel).setOnClickListener { sortDialog.dismiss() }
        sortDialog.show()
    }



    private fun initViewModelObserver() {
        // A non-null choice stores its key, restarts the current text from page 1 and highlights
        // the sort card. The null that the clear-search card posts is ignored here, so clearing
        // doesn't start a second search from this observer.
        mViewModel.sortFilter.observe(mViewLifecycleOwner) { sortFilterModel ->
            sortFilterModel?.let {
                Log.d(TAG, "initViewModelObserver:sortFilter:called: ${it.name}")
                mCurrentSort = it.key.toString()
                mCurrentPageIndex = 1
                sendGetSearchRequest(mBinding.editTextSearch.text.toString())
                setSelectedSortFilterCardView()
            }

        }

        // Another screen sets this true to drop the keyboard. Resetting it to false right away
        // consumes the signal so it isn't handled again.
        mViewModel.clearEditTextFocus.observe(mViewLifecycleOwner) {
            Log.d(TAG, "initViewModelObserver:clearFocus: $it")
            if (it) {
                val imm =
                    mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(mBinding.editTextSearch.windowToken, 0)
                mViewModel.setClearEditTextFocus(false)
            }
        }


        // A non-null value refreshes the badge from DukanApp and is passed to the result adapter's
        // updateProductWithId. Setting it back to null makes each value handled once. While no
        // result grid exists, the value is left in place.
        mViewModel.updateCartCounter.observe(viewLifecycleOwner) { count ->
            count?.let {
                if (mMainItemNewAdapter != null) {
                    Log.d(
                        TAG,
                        "initViewModelObserver:updateCartCounter:called:currentItemId: ${currentItemId} count: $count"
                    )
                    mBinding.textViewCartCounter.text = DukanApp.getCartCounter().toString()
                    mMainItemNewAdapter!!.updateProductWithId(count)
                    mViewModel.updateCartCounter(null)
                }
            }
        }
    }

    // Highlight shown after a sort is chosen: green card, white text.
    // setUnSelectedSortFilterCardView restores white with dark text.
    private fun setSelectedSortFilterCardView() {
        mBinding.cardViewSortBy.setCardBackgroundColor(
            ResourcesCompat.getColor(
                mActivity.resources,
                R.color.colorGreen34,
                null
            )
        )
        mBinding.textViewSortBy.setTextColor(
            ResourcesCompat.getColor(mActivity.resources, R.color.colorWhite, null)
        )
    }

    private fun setUnSelectedSortFilterCardView() {
        mBinding.cardViewSortBy.setCardBackgroundColor(
            ResourcesCompat.getColor(
                mActivity.resources,
                R.color.colorWhite,
                null
            )
        )
        mBinding.textViewSortBy.setTextColor(
            ResourcesCompat.getColor(mActivity.resources, R.color.colorDark1C, null)
        )
    }

    // A non-empty key sends mCurrentPageIndex and AppConstants.ITEM_PAGE_SIZE as strings and first
    // hides the history and no-result panes. An empty key sends null page and limit and only shows
    // progress. Both paths set isLoading. Callers choose the page: new searches set
    // mCurrentPageIndex to 1 first, and scrolling keeps the value the last response advanced.
    fun sendGetSearchRequest(searchKey: String) {
        Log.d(TAG, "sendGetSearchRequest:called:searchKey: $searchKey")
        // Pre-increment, so the id captured here equals the field only until a later call
        // increments it again.
        val requestId = ++mSearchRequestId
        var currentPage: String? = null
        var currentLimit: String? = null
        if (searchKey.isNotEmpty()) {
            currentPage = mCurrentPageIndex.toString()
            currentLimit = AppConstants.ITEM_PAGE_SIZE.toString()
            showShimmerLayout()
        } else {
            showWaiteDialog()
        }
        DukanApp.getApiService()!!.searchItemsRequestCall(
            searchKey,
            currentLimit,
            currentPage, mCurrentSort
        ).enqueue(object : Callback<GetSearchRequest> {
            override fun onResponse(
                call: Call<GetSearchRequest>,
                response: Response<GetSearchRequest>
            ) {
                // A reply to an older request is dropped before it can hide the progress bar or
                // replace what the newer request will show.
                if (requestId != mSearchRequestId) return
                hideWaiteDialog()
                if (response.isSuccessful) {
                    val getSearchRequest: GetSearchRequest? = response.body()
                    getSearchRequest?.let { request ->
                        if (request.statusResponse.isSuccess) {
                            // The key captured by this callback, not the field's current text,
                            // decides between the landing view and the result view.
                            if (searchKey.isEmpty()) {

                                mBinding.nestedScrollSearchHistory.visibility = View.VISIBLE
                                mBinding.linearLayoutNoSearchResult.visibility = View.GONE
                                mBinding.linearLayoutSearchResult.visibility = View.GONE
                                mBinding.recyclerViewSearchResult.visibility = View.GONE
                                hideClearSearchUI()

                                val searchHistoryModelList: List<SearchHistoryModel> =
                                    request.searchRequestResult.searchHistoryList.orEmpty()
                                initSearchHistoryRecyclerView(searchHistoryModelList)
                                val mostSearchedList: List<SearchHistoryModel> =
                                    request.searchRequestResult.mostSearchedList.orEmpty()
                                initMostSearchedRecyclerView(mostSearchedList)

                                initSuggestedItemsRecyclerView(request.searchRequestResult.suggestedItemsArrayList)

                            } else {
                                // Only clears isLoading; the progress bar was already hidden by
                                // hideWaiteDialog above.
                                hideShimmerLayout()
                                showClearSearchUI()
                                mBinding.nestedScrollSearchHistory.visibility = View.GONE
                                mBinding.linearLayoutNoSearchResult.visibility = View.GONE
                                mBinding.recyclerViewSearchResult.visibility = View.VISIBLE
                                // A null result or an empty list both lead to the not-found
                                // message below.
                                if (request.searchRequestResult.searchResult != null && request.searchRequestResult.searchResult.homeSectionItemModelList.size != 0) {
                                    mBinding.linearLayoutSearchResult.visibility = View.VISIBLE
                                    // Shows this page's count. For later pages,
                                    // initSearchResultRecyclerView overwrites it with the total
                                    // shown so far.
                                    mBinding.textViewSearchResultCounter.text =
                                        request.searchRequestResult.searchResult.homeSectionItemModelList.size.toString()

                                    val paginationResponse =
                                        request.searchRequestResult.searchResult.paginationResponse

                                    // Passes the page index before it is advanced below, so page 1
                                    // builds a new grid and any later page is appended. Example: a
                                    // reply with currentPage 1 and itemTotalPages 3 builds the
                                    // grid, sets the index to 2 and isLastPage to false. Page 2 is
                                    // then appended and sets 3, and the page 3 reply sets
                                    // isLastPage to true.
                                    initSearchResultRecyclerView(
                                        request.searchRequestResult.searchResult.homeSectionItemModelList,
                                        mCurrentPageIndex
                                    )

                                    if (paginationResponse.currentPage < paginationResponse.itemTotalPages) {
                                        isLastPage = false
                                        mCurrentPageIndex = paginationResponse.currentPage + 1
                                    } else {
                                        isLastPage = true
                                    }

                                } else {
                                    mBinding.linearLayoutSearchResult.visibility = View.GONE
                                    mBinding.linearLayoutNoSearchResult.visibility = View.VISIBLE
                                    mBinding.textViewSearchError.text = TextUtils.concat(
                                        mActivity.getString(R.string.text_we_can_t_find_products_that_contain),
                                        "\n",
                                        mActivity.getString(R.string.text_contains_entered_word)
                                    )
                                }


                            }
                        } else {
                            // A server-side failure only shows the server's text in a long toast
                            // and leaves the current views as they are.
                            Toast.makeText(
                                mActivity.applicationContext,
                                request.statusResponse.otherTxt,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    when (response.code()) {
                        503 -> {
                        }
                    }
                }
                // Text typed while this request was pending is searched once it completes.
                val currentText = mBinding.editTextSearch.text.toString()
                // Runs after every non-stale reply, successful or not. Example: a reply for "sho"
                // arrives while the field reads "shoes", so "shoes" is searched from page 1. Text
                // shorter than three characters is left to the text watcher, and a paging request
                // for the same text starts nothing here.
                if (currentText != searchKey && currentText.length >= 3) {
                    mCurrentPageIndex = 1
                    sendGetSearchRequest(currentText)
                }
            }

            // A stale failure is ignored. The current one clears the loading state and is reported
            // through the shared network-error handler.
            override fun onFailure(call: Call<GetSearchRequest>, t: Throwable) {
                if (requestId != mSearchRequestId) return
                hideWaiteDialog()
                handleNetworkError(mActivity, t)
                Log.d(TAG, "sendGetSearchRequest:onFailure: $t")
            }
        })
    }


    // The section is shown only for a non-empty list. Tapping an entry only fills the search
    // field, and the text watcher then runs the search after its 500 ms delay when the entry has
    // three or more characters.
    private fun initSearchHistoryRecyclerView(searchHistoryModelList: List<SearchHistoryModel>) {
        if (searchHistoryModelList.size > 0) {
            mBinding.linearLayoutSearchHistory.visibility = View.VISIBLE
            val searchHistoryAdapter =
                SearchHistoryAdapter(mActivity, searchHistoryModelList.toMutableList()) { key ->
                    mBinding.editTextSearch.text = key.toEditable()
                }
            mBinding.recyclerViewSearchHistory.layoutManager =
                LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
            mBinding.recyclerViewSearchHistory.adapter = searchHistoryAdapter
            mBinding.recyclerViewSearchHistory.setHasFixedSize(true)

            // The delete click is bound again on each landing load. Without a network connection
            // the tap does nothing.
            mBinding.cardViewDeleteHistory.setOnClickListener {
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    sendDeleteSearchRequest()
                }
            }
        } else {
            mBinding.linearLayoutSearchHistory.visibility =  View.GONE
        }

    }


    // Sends null to the delete call and shows the server's message as a short toast. The history
    // section is hidden only when the status reports success. Because showWaiteDialog sets
    // isLoading, typed text isn't searched until this request returns.
    private fun sendDeleteSearchRequest() {
        showWaiteDialog()
        DukanApp.getApiService()!!.deleteSearchHistoryRequestCall(null).enqueue(object : Callback<StatusRequest> {
            override fun onResponse(call: Call<StatusRequest>, response: Response<StatusRequest>) {
                hideWaiteDialog()
                if (response.isSuccessful) {
                    val statusRequest: StatusRequest = response.body()!!

                    Toast.makeText(
                        mActivity.applicationContext,
                        statusRequest.getStatusResponse.otherTxt,
                        Toast.LENGTH_SHORT
                    ).show()

                    if (statusRequest.getStatusResponse.isSuccess) {
                        mBinding.linearLayoutSearchHistory.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(call: Call<StatusRequest>, t: Throwable) {
                Log.d(TAG, "sendDeleteSearchRequest:onFailure:called: $t")
                hideWaiteDialog()
                handleNetworkError(mActivity, t)
            }
        })
    }

    // Always rebuilt, even for an empty list. A tap fills the search field the same way history
    // entries do.
    private fun initMostSearchedRecyclerView(searchHistoryModelList: List<SearchHistoryModel>) {
        val searchHistoryAdapter =
            MostSearchedAdapter(mActivity, searchHistoryModelList.toMutableList()) { key ->
                mBinding.editTextSearch.text = key.toEditable()
            }
        mBinding.recyclerViewMostSearched.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerViewMostSearched.adapter = searchHistoryAdapter
        mBinding.recyclerViewMostSearched.setHasFixedSize(true)
    }


    // Horizontal row of suggestions. Its cart callback forwards the change to the host activity,
    // writes mQty to the badge and to the "Pref" preferences key, then refreshes the touched item
    // through updateProductWithId.
    private fun initSuggestedItemsRecyclerView(homeSectionItemModelList: ArrayList<HomeSectionItemModel>) {
        mSuggestedProductAdapter = MainItemNewAdapter(mActivity, homeSectionItemModelList,
            OnItemNewClickInterface { model ->
                showItemDetailsDialog(model.id.toString())
            },
            OnCartTotalPriceUpdateInterface { addToCart, mPriceWithoutVAT, mQty, mIsPriceModified, itemId ->
                 mOnCartTotalPriceUpdateInterface!!.onCartTotalPriceUpdate(addToCart, mPriceWithoutVAT, mQty,
                     mIsPriceModified, itemId)
                mBinding.textViewCartCounter.text = mQty.toString()
                val prefs: SharedPreferences = DukanApp.getDukanInstance()!!
                    .getSharedPreferences("Pref", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", mQty)
                editor.apply()
                mSuggestedProductAdapter.updateProductWithId(itemId)
            }, false
        )

        mBinding.recyclerViewSearchSection.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerViewSearchSection.adapter = mSuggestedProductAdapter
        mBinding.recyclerViewSearchSection.setHasFixedSize(true)
    }


    // The parameter shadows the field of the same name. The caller passes the page the reply was
    // for, which picks between a new grid and appending.
    private fun initSearchResultRecyclerView(
        homeSectionItemModelList: ArrayList<HomeSectionItemModel>,
        mCurrentPageIndex: Int
    ) {
        if (mCurrentPageIndex == 1) {
            // Same cart handling as the suggestions row, but the refresh targets
            // mMainItemNewAdapter and the last constructor flag is true.
            mMainItemNewAdapter = MainItemNewAdapter(mActivity, homeSectionItemModelList,
                OnItemNewClickInterface { model ->
                    showItemDetailsDialog(model.id.toString())
                },
                OnCartTotalPriceUpdateInterface { addToCart, mPriceWithoutVAT, mQty, mIsPriceModified, itemId ->
                    mOnCartTotalPriceUpdateInterface!!.onCartTotalPriceUpdate(addToCart, mPriceWithoutVAT, mQty,
                        mIsPriceModified, itemId)
                    mBinding.textViewCartCounter.text = mQty.toString()
                    val prefs: SharedPreferences = DukanApp.getDukanInstance()!!
                        .getSharedPreferences("Pref", Context.MODE_PRIVATE)
                    val editor = prefs.edit()
                    editor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", mQty)
                    editor.apply()
                    mMainItemNewAdapter!!.updateProductWithId(itemId)
                }, true
            )
            mGridLayoutManager =
                GridLayoutManager(mActivity, 3)
            mBinding.recyclerViewSearchResult.layoutManager = mGridLayoutManager
            mBinding.recyclerViewSearchResult.adapter = mMainItemNewAdapter
            mBinding.recyclerViewSearchResult.setHasFixedSize(true)

            mBinding.recyclerViewSearchResult.addOnScrollListener(recyclerViewOnScrollListener)

            // The count check keeps repeated new searches from stacking extra spacing on the grid.
            if (mBinding.recyclerViewSearchResult.itemDecorationCount == 0) {
                mBinding.recyclerViewSearchResult.addItemDecoration(
                    SpacesItemDecoration(11)
                )
            }

        } else {
            // Append the next page to the items already shown
            val newArrayList = ArrayList<HomeSectionItemModel>()
            // Builds a new list of the current items plus this page's items and swaps it into the
            // adapter before a full refresh. Example: 20 items shown plus 20 received gives 40,
            // which also becomes the counter text.
            val currentList = mMainItemNewAdapter!!.getItemsRequestResultArrayList
            newArrayList.addAll(currentList!!)
            newArrayList.addAll(homeSectionItemModelList)
            mMainItemNewAdapter!!.getItemsRequestResultArrayList = newArrayList

            mBinding.textViewSearchResultCounter.text = newArrayList.size.toString()
            mMainItemNewAdapter!!.notifyDataSetChanged()
        }
    }

    // Besides showing the progress bar, it sets the isLoading flag that the text watcher and the
    // scroll listener check.
    private fun showWaiteDialog() {
        isLoading = true
        mBinding.progressBarLoading.visibility = View.VISIBLE
        if (mCircularProgressIndicator != null) {
            mCircularProgressIndicator?.visibility = View.VISIBLE
        }
    }

    // Clears isLoading as well as the progress bar, which lets typing and paging start requests
    // again.
    private fun hideWaiteDialog() {
        isLoading = false
        mBinding.progressBarLoading.visibility = View.GONE
        if (mCircularProgressIndicator != null) {
            mCircularProgressIndicator?.visibility = View.GONE
        }
    }

    // Used only for non-empty keys: it hides the history and no-result panes and shows the same
    // progress bar as the landing load.
    private fun showShimmerLayout() {
        isLoading = true
        mBinding.nestedScrollSearchHistory.visibility = View.GONE
        mBinding.linearLayoutNoSearchResult.visibility = View.GONE
        showWaiteDialog()
    }

    private fun hideShimmerLayout() {
        isLoading = false
    }

    // Swaps the barcode icon for the clear card. Tapping it posts a null sort, which the observer
    // ignores, then restores the promotion sort and the unhighlighted card, empties the field and
    // reloads the landing view.
    private fun showClearSearchUI() {
        mBinding.imageViewBarcode.visibility = View.GONE
        mBinding.cardViewClearSearch.visibility = View.VISIBLE
        mBinding.cardViewClearSearch.setOnClickListener {
            mViewModel.setSortFilter(null)
            mCurrentSort = AppConstants.SORT_PROMOTION
            setUnSelectedSortFilterCardView()
            mBinding.editTextSearch.setText("")
            sendGetSearchRequest("")
        }
    }

    private fun hideClearSearchUI() {
        mBinding.imageViewBarcode.visibility = View.VISIBLE
        mBinding.cardViewClearSearch.visibility = View.GONE
    }

    // Pages the result grid by checking each scroll event rather than a change in scroll state.
    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Request the next page once the end of a full page is reached
                val visibleItemCount = mGridLayoutManager!!.childCount
                val totalItemCount = mGridLayoutManager!!.itemCount
                val firstVisibleItemPosition = mGridLayoutManager!!.findFirstVisibleItemPosition()
                // Example: 12 children visible from position 28 of 40 items gives 12 + 28 >= 40,
                // so the end is reached. The page is then requested if 40 is at least
                // ITEM_PAGE_SIZE and nothing is pending.
                if (!isLoading && !isLastPage) {
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= AppConstants.ITEM_PAGE_SIZE
                    ) {
                        Log.d(TAG, "recyclerViewOnScrollListener:onScrolled:currentPageIndex: ${mCurrentPageIndex}")

                        // Keeps mCurrentPageIndex as the last reply advanced it. The call sets
                        // isLoading at once, so later scroll events don't ask for the same page
                        // again.
                        sendGetSearchRequest(mBinding.editTextSearch.text.toString())
                    }
                }
            }
        }


    // The first back press while the result row is visible hides it and empties the field, and the
    // watcher then reloads the landing view. Otherwise it asks the view model to reload home on
    // resume, disables itself so the repeated back press reaches the next handler, and goes back.
    var callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log.d(TAG, "callback:handleOnBackPressed:called")
            if (mBinding.linearLayoutSearchResult.visibility == View.VISIBLE) {
                mBinding.linearLayoutSearchResult.visibility = View.GONE
                mBinding.editTextSearch.text = "".toEditable()
            } else {
                mViewModel.setCallHomeOnResume(true)
                isEnabled = false
                mActivity.onBackPressed()
            }
        }
    }

    // Clicks are matched by identity against the bound views. The cart frame asks the view model
    // to show the cart, and the back card calls the activity's back handling, which reaches the
    // callback above first. The search icon, search card and toolbar only focus the field.
    override fun onClick(v: View?) {
        if (v == mBinding.frameLayoutCart) {
            mViewModel.updateFragment(CartFragment())
        }

        if(v == mBinding.materialCardViewBackNavigation) {
            mActivity.onBackPressed()
        }

        if(v == mBinding.imageViewSearch) {
            mBinding.editTextSearch.requestFocus()
        }

        if(v == mBinding.materialCardViewSearch) {
            mBinding.editTextSearch.requestFocus()
        }

        if (v == mBinding.relativeLayoutToolbar) {
            mBinding.editTextSearch.requestFocus()
        }
    }

    // Shown with childFragmentManager, so the item sheet belongs to this fragment; it gets the
    // item id as a string.
    private fun showItemDetailsDialog(itemID: String) {
        val itemDetailBottomSheetFragment = ItemDetailBottomSheetFragment()
        itemDetailBottomSheetFragment.setItemID(itemID)
        itemDetailBottomSheetFragment.show(
            childFragmentManager,
            "ItemDetailBottomSheetFragment"
        )
    }
}
