/*
 * Shows a category screen as a Fragment: a horizontal row of main categories, a row of sub
 * categories under the selected one, and a three-column grid of items loaded page by page from the
 * API through Retrofit callbacks. Control flows in a chain: the shared MainViewModel delivers the
 * chosen category, which starts the main category request, whose result builds the main row and
 * requests sub categories, whose result picks the first sub category and requests its first page
 * of items. The fields currentPageIndex, isLastPage, isLoading, mSort and the current category ids
 * are shared by all requests and listeners, so each selection change resets the page to 1 before
 * asking for items. Scrolling to the end of the grid either fetches the next page or, on the last
 * page, moves the selection to the next sub category and then to the next main category. Cart
 * changes and back navigation are passed on through the view model and the host's cart interface.
 */
package com.aldetra.dokanjomla.features.categoryDetail

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.gson.Gson
import com.aldetra.dokanjomla.R
import com.aldetra.dokanjomla.data.gson.GetItemsRequest
import com.aldetra.dokanjomla.data.gson.MainDataRequestResult
import com.aldetra.dokanjomla.data.gson.category.GetMainCategoryRequest
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel
import com.aldetra.dokanjomla.data.gson.sort.GetSortRequestResult
import com.aldetra.dokanjomla.databinding.ActivityCategoryDetailNewBinding
import com.aldetra.dokanjomla.features.home.adapter.AllUnitItemAdapter
import com.aldetra.dokanjomla.features.home.adapter.MainCategoryAdapter
import com.aldetra.dokanjomla.features.home.adapter.MainItemNewAdapter
import com.aldetra.dokanjomla.features.main.viewModel.MainViewModel
import com.aldetra.dokanjomla.features.search.SearchFragment
import com.aldetra.dokanjomla.features.shared.ItemDetailBottomSheetFragment
import com.aldetra.dokanjomla.features.shared.NoNetworkFragment
import com.aldetra.dokanjomla.utils.AppConstants
import com.aldetra.dokanjomla.utils.AppSharedMethods
import com.aldetra.dokanjomla.utils.DukanApp
import com.aldetra.dokanjomla.utils.SpacesItemDecoration
import com.aldetra.dokanjomla.utils.handleNetworkError
import com.aldetra.dokanjomla.utils.interfaces.OnCartTotalPriceUpdateInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the click listener for the back button and the reconnect callback of
 * NoNetworkFragment; the host must be a FragmentActivity, because mActivity is set only in
 * onAttach and is used from onCreate on.
 */
class CategoryDetailNewActivity : Fragment(),
    View.OnClickListener, NoNetworkFragment.OnNetworkConnected {
    /**
     * Starts true, so until a response reports more pages the scroll listener takes the last-page
     * branch and asks for no further page of the current list.
     */
    private var isLastPage = true
    private val TAG = "CategoryDetailNewActivity"
    private lateinit var mBinding: ActivityCategoryDetailNewBinding
    /**
     * Set when a sub category or items request starts and cleared in hideWaiteDialog; while it is
     * true the scroll listener starts no request.
     */
    private var isLoading = false
    /**
     * When true, the next items response leaves isLastPage and currentPageIndex unchanged and
     * resets this flag.
     */
    private var isUpdateListOnlyAction = false
    /**
     * Page number sent with the next items request, where 1 means a fresh list; it is advanced
     * only after a page arrives and more pages remain, so while initItemsRecyclerView runs it
     * still holds the page just loaded.
     */
    private var currentPageIndex = 1
    private var isNewListRequest = true

    private lateinit var mActivity: FragmentActivity
    private var mOnCartTotalPriceUpdateInterface: OnCartTotalPriceUpdateInterface? = null
    private lateinit var mLifecycleOwner: LifecycleOwner

    private var mItemDetailsAlertDialog: AlertDialog? = null
    private var mCircularProgressIndicator: CircularProgressIndicator? = null
    /**
     * Main category id sent with requests; replaced by the id of the model posted to
     * categoryDetailData and by taps on the main row.
     */
    private var mCurrentMainCatId = 1
    /**
     * -1 means no sub category is chosen; it is sent to the API as the string form of -1.
     */
    private var mCurrentSubCatId = -1
    private var searchKeyWord = ""
    /**
     * Scoped to the activity, so this state is shared with the host and its other fragments.
     */
    private val mViewModel: MainViewModel by activityViewModels()

    var mDiscountRatioTextView: TextView? = null
    var mNewPriceTextView: TextView? = null
    var mOldPriceTextView: TextView? = null
    var mUnitSpinner: Spinner? = null
    var mAddToCartTextView: TextView? = null

    companion object {
        fun newInstance(mActivity: Activity): Intent {
            return Intent(mActivity, CategoryDetailNewActivity::class.java)
        }
    }

    // initialize the activity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both references come from the host: mActivity stays uninitialized if the host is not a
        // FragmentActivity, and the cart callback stays null if the host does not implement the
        // interface.
        if (context is FragmentActivity) {
            mActivity = context
        }
        if (context is OnCartTotalPriceUpdateInterface) {
            mOnCartTotalPriceUpdateInterface = context
        }
    }

    /**
     * Registered in onCreate with this fragment as its owner, so the dispatcher drops it when the
     * fragment is destroyed.
     */
    var callback: OnBackPressedCallback = object : OnBackPressedCallback(
        true // default to enabled
    ) {
        override fun handleOnBackPressed() {
            Log.d(TAG, "callback:handleOnBackPressed:called")
            // Tells the host, through the shared view model, to refresh the home screen when it
            // resumes.
            mViewModel.setCallHomeOnResume(true)
            // Disabled before calling onBackPressed so the dispatcher passes the press on to the
            // next handler instead of calling this one again.
            isEnabled = false
            mActivity.onBackPressed()
        }
    }

    // register the back press callback
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on mActivity, which onAttach has set because attach always comes before create.
        mActivity.onBackPressedDispatcher.addCallback(this, callback)

    }

    // on creation of view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Hides the host's bottom bar while this screen is shown.
        mViewModel.setHideBottomBarScreen(true)
        mBinding = ActivityCategoryDetailNewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLifecycleOwner = viewLifecycleOwner
        // Offline, the toolbar buttons get no listeners, but the observers below are still
        // registered, so a posted category still starts the requests.
        if (AppSharedMethods.isNetworkConnected(mActivity)) {
            showCategoryDetailLayout()
        } else {
            Toast.makeText(
                mActivity.applicationContext,
                mActivity.getString(R.string.msg_check_network_connection),
                Toast.LENGTH_LONG,
            ).show()
        }
        initViewModelObserver()
    }

    private fun initViewModelObserver() {

        // Handles a one-shot event: the category posted by another screen sets the title and id
        // and starts the request chain, then the value is cleared so a new view of this fragment
        // does not repeat the request; the null emission that follows is ignored.
        mViewModel.categoryDetailData.observe(mLifecycleOwner) { model ->
            if (model != null) {
                mBinding.textViewToolbarTitle.text = model.name
                mCurrentMainCatId = model.id.toInt()
                sendGetMainCategoryRequest()
                mViewModel.setCategoryDetailData(null)
            }
        }

        mViewModel.hideBottomCartInfo.observe(mLifecycleOwner) { hideCart ->
            Log.d(TAG, "hideBottomCartInfo: $hideCart")
            if (hideCart != null && hideCart) {
                // The cast requires recyclerViewItems to sit inside a LinearLayout. With the cart
                // bar hidden the list reaches the bottom; otherwise a bottom margin of 300 pixels
                // keeps the last rows above the bar.
                val params = mBinding.recyclerViewItems.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                mBinding.recyclerViewItems.layoutParams = params
            } else {
                val params = mBinding.recyclerViewItems.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, 0, 0, 300)
                mBinding.recyclerViewItems.layoutParams = params
            }
        }

        mViewModel.updateCartCounter.observe(viewLifecycleOwner) { productCartModel ->
            val mMainItemNewAdapter = mMainItemNewAdapter
            if (productCartModel != null && mMainItemNewAdapter != null) {
                Log.d(TAG, "initViewModelObserver:updateCartCounter:called")
                // Refreshes the matching product row, then clears the event so it is applied once.
                mMainItemNewAdapter.updateProductWithId(productCartModel)
                mViewModel.updateCartCounter(null)
            }
        }
    }

    private fun hideStatusBar() {
        AppSharedMethods.changeStatusBarColor(mActivity, resources.getColor(R.color.colorAccentNew))
    }

    private fun showCategoryDetailLayout() {
        // initialize Views
        initView()
        // initialize listener
        initListener()
    }

    // show item details
    private fun showItemDetailsDialog(itemID: String) {
        val itemDetailBottomSheetFragment = ItemDetailBottomSheetFragment()
        itemDetailBottomSheetFragment.setItemID(itemID)
        // Shows the item's details in a bottom sheet held by this fragment's child fragment
        // manager.
        itemDetailBottomSheetFragment.show(childFragmentManager, "ItemDetailBottomSheetFragment")
    }

    // initialize Views
    private fun initView() {
    }

    // initialize listener
    private fun initListener() {
        mBinding.materialCardViewBackNavigation.setOnClickListener(this)

        mBinding.materialCardViewSearch.setOnClickListener {
            // Asks the host through the view model to show the search screen.
            mViewModel.updateFragment(SearchFragment())
        }
        mBinding.imageViewFilter.setOnClickListener {
            // The options are built once; the same list goes to the sort dialog, which is also
            // created once, so selections persist between openings. Each entry pairs a display
            // string with the sort key later sent as mSort.
            if (getSortRequestResultArrayList.size == 0) {
                val sortPriceAsc = GetSortRequestResult()
                sortPriceAsc.name = mActivity.getString(R.string.text_sort_low_to_high)
                sortPriceAsc.sort = "price_asc"
                sortPriceAsc.isSelected = false
                getSortRequestResultArrayList.add(sortPriceAsc)

                val sortPriceDesc = GetSortRequestResult()
                sortPriceDesc.name = mActivity.getString(R.string.text_sort_high_to_low)
                sortPriceDesc.sort = "price_desc"
                sortPriceDesc.isSelected = false
                getSortRequestResultArrayList.add(sortPriceDesc)

                val sortMostSelling = GetSortRequestResult()
                sortMostSelling.name = mActivity.getString(R.string.text_sort_most_selling)
                sortMostSelling.sort = "most_sell"
                sortMostSelling.isSelected = false
                getSortRequestResultArrayList.add(sortMostSelling)

                val sortPromotion = GetSortRequestResult()
                sortPromotion.name = mActivity.getString(R.string.text_sort_promotion)
                sortPromotion.sort = "promotion"
                sortPromotion.isSelected = false
                getSortRequestResultArrayList.add(sortPromotion)
            }
            showSortDialog(getSortRequestResultArrayList)
        }
    }


    // send get main category request to service
    private fun sendGetMainCategoryRequest() {
        // Starts the chain: a successful response builds the main category row, which in turn
        // requests sub categories. An unsuccessful response only hides the progress bar, and a
        // null body throws at the non-null assertion.
        showWaiteDialog()
        val mainCategoriesRequest = DukanApp.getApiService().getMainCategoriesRequest()!!
        mainCategoriesRequest.enqueue(object : Callback<GetMainCategoryRequest?> {

            override fun onResponse(
                call: Call<GetMainCategoryRequest?>,
                response: Response<GetMainCategoryRequest?>,
            ) {
                hideWaiteDialog()
                if (response.isSuccessful) {
                    val getDataRequest = response.body()!!
                    // init Main Category Recycler View
                    initMainCategoryRecyclerView(getDataRequest.categoryMainModelList)
                }
            }

            override fun onFailure(call: Call<GetMainCategoryRequest?>, t: Throwable) {
                hideWaiteDialog()
                Log.d(TAG, "sendGetMainCategoryRequest:onFailure $t")
                // Failures go to the shared network error handler and the chain stops here.
                handleNetworkError(mActivity, t)
            }
        })
    }

    // send get sub category request to service
    private fun sendGetSubCategoryRequest(
        isOpenScreenRequest: Boolean,
        position: Int,
    ) {
        // isOpenScreenRequest decides whether the response also selects a sub category and loads
        // its first page of items; position is the index of that sub category in the response and
        // must be below the list size when the list is non-empty.
        showWaiteDialog()
        // The scroll listener waits for the new sub categories, as it waits for items.
        isLoading = true
        val mainCategoriesRequest = DukanApp.getApiService().getSubCategoriesRequest(mCurrentMainCatId.toString())
        mainCategoriesRequest.enqueue(object : Callback<GetMainCategoryRequest?> {

            override fun onResponse(
                call: Call<GetMainCategoryRequest?>,
                response: Response<GetMainCategoryRequest?>,
            ) {
                hideWaiteDialog()
                if (response.isSuccessful) {
                    val getDataRequest = response.body()!!
                    // init Sub Category Recycler View
                    initSubCategoryRecyclerView(getDataRequest.categoryMainModelList, 0)
                    if (isOpenScreenRequest) {
                        // With no sub categories the id stays -1, and items are requested with
                        // that value.
                        mCurrentSubCatId = if (response.body()!!.categoryMainModelList != null && response.body()!!.categoryMainModelList.size > 0) {
                            response.body()!!.categoryMainModelList[position].id
                        } else {
                            -1
                        }
                        // Resets search and paging so the items response is handled as page 1 and
                        // replaces the grid.
                        searchKeyWord = ""
                        currentPageIndex = 1
                        isNewListRequest = true
                        sendGetItemsDataRequest(mCurrentMainCatId, mCurrentSubCatId, searchKeyWord)
                    }
                }
            }

            override fun onFailure(call: Call<GetMainCategoryRequest?>, t: Throwable) {
                hideWaiteDialog()
                handleNetworkError(mActivity, t)
                Log.d(TAG, "sendGetSubCategoryRequest:onFailure $t")
            }
        })
    }

    private var mMainItemNewAdapter: MainItemNewAdapter? = null
    private var mGridLayoutManager: GridLayoutManager? = null

    private var mAllUnitItemAdapter: AllUnitItemAdapter? = null
    /**
     * Added to the items grid each time page 1 builds a new adapter; it acts only when the scroll
     * state changes while the grid cannot scroll further down.
     */
    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // canScrollVertically(1) is false once the bottom edge of the grid is reached.
            if (!recyclerView.canScrollVertically(1)) {
                val visibleItemCount = mGridLayoutManager!!.childCount
                val totalItemCount = mGridLayoutManager!!.itemCount
                val pastVisibleItems = mGridLayoutManager!!.findFirstVisibleItemPosition()
                if (!isLoading && !isLastPage) {
                    Log.d(TAG, "recyclerViewOnScrollListener:Load More Section")
                    // Loads the next page only when the grid is full to its end. The extra check
                    // `totalItemCount >= ITEM_PAGE_SIZE` matches the page size sent by
                    // sendGetItemsDataRequest, so a list shorter than one page never asks for
                    // more. Example: 3 columns, 50 items, the first visible item at 38 and 12
                    // visible gives 38 + 12 >= 50.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0 && totalItemCount >= AppConstants.ITEM_PAGE_SIZE) {
                        if (AppSharedMethods.isNetworkConnected(mActivity)) {
                            isNewListRequest = false
                            sendGetItemsDataRequest(mCurrentMainCatId, mCurrentSubCatId, searchKeyWord)
                        } else {
                            Toast.makeText(
                                mActivity.applicationContext,
                                mActivity.getString(R.string.msg_check_network_status_and_try),
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                    }
                } else if (isLastPage && !isLoading) {
                    Log.d(TAG, "recyclerViewOnScrollListener:is Last Page")
                    // On the last page the screen moves on instead of loading more: first to the
                    // next sub category, then to the next main category. Example: 5 sub categories
                    // with position 2 selected gives 4 > 2, so position 3 is scrolled to and
                    // selected; with position 4 selected the main row is tried instead.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                        Log.d(TAG, "recyclerViewOnScrollListener:is Last Page : No More Visible Items")
                        if (AppSharedMethods.isNetworkConnected(mActivity)) {
                            isNewListRequest = false
                            Log.d(TAG, "recyclerViewOnScrollListener:is Last Page : No More Visible Items : Network connected")

                            // move to the next sub category when there is one
                            val subCategoryAdapter = mSubCategoryAdapter
                            if (subCategoryAdapter != null && subCategoryAdapter.mainDataRequestSubCategoriesArrayList.size != 0) {
                                if (subCategoryAdapter.mainDataRequestSubCategoriesArrayList.size - 1 > subCategoryAdapter.selected_position) {
                                    Log.d(
                                        TAG,
                                        "recyclerViewOnScrollListener:is Last Page : No More Visible Items : Move To Next SubCategory Logic",
                                    )
                                    // Scrolls the chip row so the new selection is visible, then
                                    // asks the adapter to select it.
                                    mBinding.recyclerViewSubCategory.scrollToPosition(subCategoryAdapter.selected_position + 1)
                                    subCategoryAdapter.setNewCategory(subCategoryAdapter.selected_position + 1)
                                    // Returns so the main category is not advanced in the same
                                    // event.
                                    return
                                }
                            }

                            // otherwise move to the next main category when there is one
                            val mainCategoryAdapter = mMainCategoryAdapter
                            if (mainCategoryAdapter != null && mainCategoryAdapter.mainDataRequestResultArrayList.size != 0) {
                                if (mainCategoryAdapter.mainDataRequestResultArrayList.size - 1 > mainCategoryAdapter.selected_position) {
                                    Log.d(
                                        TAG,
                                        "recyclerViewOnScrollListener:is Last Page : No More Visible Items : Move To Next Category Logic",
                                    )
                                    mBinding.recyclerViewMainCategory.scrollToPosition(mainCategoryAdapter.selected_position + 1)
                                    mainCategoryAdapter.setNewCategory(mainCategoryAdapter.selected_position + 1)
                                    return
                                }
                            }
                            // Neither row has a next entry, so nothing more is loaded.
                            Log.d(TAG, "recyclerViewOnScrollListener:is Last Page : No More Visible Items : No Matching")
                        } else {
                            Toast.makeText(
                                mActivity.applicationContext,
                                mActivity.getString(R.string.msg_check_network_status_and_try),
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                    }
                    else {
                        Log.d(TAG, "recyclerViewOnScrollListener:is Last Page : There is more visible items")
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    /**
     * Method to initiate or update the Items Recycler View with data
     *
     * @param getItemsRequest: GetItemsRequest
     */
    private fun initItemsRecyclerView(getItemsRequest: GetItemsRequest) {
        // A null or empty page leaves the grid as it is.
        val getItemsRequestArrayList = getItemsRequest.getItemsRequestResultArrayList
        if (getItemsRequestArrayList == null || getItemsRequestArrayList.size <= 0) {
            return
        }
        mBinding.recyclerViewItems.visibility = View.VISIBLE
        // Page 1 builds a new layout manager and adapter, which drops any earlier list; later
        // pages append to the adapter's current data.
        if (currentPageIndex == 1) {
            // init recycler view if the request is new
            mGridLayoutManager = GridLayoutManager(mActivity, 3, RecyclerView.VERTICAL, false)
            mBinding.recyclerViewItems.layoutManager = mGridLayoutManager
            mBinding.recyclerViewItems.setHasFixedSize(true)
            // init adapter
            mMainItemNewAdapter = MainItemNewAdapter(
                mActivity,
                getItemsRequestArrayList,
                { item -> showItemDetailsDialog(item.id.toString()) },
                { totalQuantity, totalPrice, totalItem, isReset, mProductCartModel ->
                    mOnCartTotalPriceUpdateInterface!!.onCartTotalPriceUpdate(
                        totalQuantity,
                        totalPrice,
                        totalItem,
                        isReset,
                        mProductCartModel,
                    )
                    // After the host has been told the new totals, keeps the cart item count in
                    // private preferences under a fixed key; the host call above asserts non-null,
                    // so the host must implement the cart interface.
                    val preferences = DukanApp.getDukanInstance()!!.getSharedPreferences("Pref", Context.MODE_PRIVATE)
                    val prefsEditor = preferences.edit()
                    prefsEditor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", totalItem)
                    prefsEditor.apply()
                    // Redraws the row of the changed product in this grid.
                    mMainItemNewAdapter!!.updateProductWithId(mProductCartModel)
                },
                true,
            )
            mBinding.recyclerViewItems.adapter = mMainItemNewAdapter
            mBinding.recyclerViewItems.addOnScrollListener(recyclerViewOnScrollListener)

            // add the decoration only if the list has none yet
            if (mBinding.recyclerViewItems.itemDecorationCount == 0) {
                // init space item decoration
                mBinding.recyclerViewItems.addItemDecoration(
                    SpacesItemDecoration(11),
                )
            }
        } else if (currentPageIndex > 1) {
            Log.d(TAG, "initItemsRecyclerView:isNewListRequest:false ")
            // Example: 50 items shown plus a new page of 50 gives a list of 100 that replaces the
            // adapter data; a null or empty current list starts from nothing.
            val mCurrentList = if (mMainItemNewAdapter!!.getItemsRequestResultArrayList != null && mMainItemNewAdapter!!.getItemsRequestResultArrayList.size != 0) {
                mMainItemNewAdapter!!.getItemsRequestResultArrayList
            } else {
                ArrayList<HomeSectionItemModel>()
            }
            val updatedList = ArrayList<HomeSectionItemModel>()
            updatedList.addAll(mCurrentList)
            updatedList.addAll(getItemsRequestArrayList)
            // update the adapter
            mMainItemNewAdapter!!.updateData(updatedList)
            Log.d(TAG, "initItemsRecyclerView:updatedListSize " + updatedList.size)
            Log.d(TAG, "initItemsRecyclerView:updatedListSize " + getItemsRequestArrayList.size)
        }
    }


    private var mMainCategoryAdapter: MainCategoryAdapter? = null
    private var mSubCategoryAdapter: SubCategoryNewAdapter? = null

    // init main category recycler view
    private fun initMainCategoryRecyclerView(categoryList: ArrayList<MainDataRequestResult>) {
        // Index of the current main category in the list, 0 when its id is absent; it becomes the
        // adapter's selected position and the first scroll target.
        var mScrollPosition = 0
        for (mItem in categoryList.indices) {
            if (mCurrentMainCatId == categoryList[mItem].id) {
                mScrollPosition = mItem
                break
            }
        }
        mMainCategoryAdapter = MainCategoryAdapter(
            mActivity,
            categoryList,
            { _, catId ->
                mCurrentMainCatId = catId
                // Tapping a main category resets sub category, page and search, and moves the sub
                // category selection to 0 so it matches the first sub category that the request
                // then loads.
                mCurrentSubCatId = -1
                currentPageIndex = 1
                isNewListRequest = true
                Log.d(TAG, "initMainCategoryRecyclerView:catId $mCurrentMainCatId")
                searchKeyWord = ""
                mSubCategoryAdapter?.selected_position = 0
                sendGetSubCategoryRequest(true, 0)
            },
            mScrollPosition,
        )
        mBinding.recyclerViewMainCategory.setHasFixedSize(true)
        mBinding.recyclerViewMainCategory.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerViewMainCategory.adapter = mMainCategoryAdapter
        mBinding.recyclerViewMainCategory.scrollToPosition(mScrollPosition)
        // Loads the sub categories of the current main category and, through the open-screen flag,
        // the first page of items of its first sub category.
        sendGetSubCategoryRequest(true, 0)
    }

    /**
     * Sort key sent with item requests: null until a sort is saved, empty after the filter is
     * cleared.
     */
    private var mSort: String? = null

    /**
     * use to send get items request to service
     *
     * @param categoryId   : integer
     * @param subCategoryId : integer
     * @param itemName: String
     */
    private fun sendGetItemsDataRequest(
        categoryId: Int,
        subCategoryId: Int,
        itemName: String,
    ) {
        // Marks loading so the scroll listener waits; the flag is cleared in hideWaiteDialog on
        // both response and failure.
        showWaiteDialog()
        isLoading = true
        var unitId = ""
        var  unitName = ""
        // If a unit is selected in the unit adapter its id goes into the request, otherwise an
        // empty id is sent; the unit name is only logged.
        if (mAllUnitItemAdapter != null) {
            if (mAllUnitItemAdapter!!.selectedPosition != -1) {
                unitId = ("" + mAllUnitItemAdapter!!.itemUnitModelList
                    .get(mAllUnitItemAdapter!!.selectedPosition).id.toString())
                unitName = ("" + mAllUnitItemAdapter!!.itemUnitModelList
                    .get(mAllUnitItemAdapter!!.selectedPosition).name.toString())
            }
        }

        Log.d(TAG, "sendGetItemsDataRequest:unitId: $unitId unitName: $unitName")
        // The page size sent here is the same threshold the scroll listener checks before loading
        // more.
        val mGetMainItemsRequest = DukanApp.getApiService().getItemsRequestCall(
            categoryId.toString(),
            subCategoryId.toString(),
            itemName,
            AppConstants.ITEM_PAGE_SIZE.toString(),
            currentPageIndex.toString(),
            unitId,
            mSort,
        )
        mGetMainItemsRequest.enqueue(object : Callback<GetItemsRequest?> {
            override fun onResponse(
                call: Call<GetItemsRequest?>,
                response: Response<GetItemsRequest?>,
            ) {
                hideWaiteDialog()
                Log.d(TAG, "sendGetItemsDataRequest:onResponse $response")
                if (response.isSuccessful) {
                    val getDataRequest = response.body()
                    if (getDataRequest != null) {
                        Log.d(
                            TAG,
                            "sendGetItemsDataRequest:onResponse:getItemsRequest " + Gson().toJson(getDataRequest.paginationResponse),
                        )
                        val mStatusResponse = getDataRequest.statusResponse
                        if (mStatusResponse.isSuccess) {
                            if (getDataRequest.getItemsRequestResultArrayList != null
                                && getDataRequest.getItemsRequestResultArrayList.size > 0
                            ) {
                                // init item recycler view
                                initItemsRecyclerView(getDataRequest)
                            } else {
                                Toast.makeText(
                                    DukanApp.getDukanInstance().applicationContext,
                                    mActivity.getString(R.string.msg_no_result_found),
                                    Toast.LENGTH_LONG,
                                ).show()
                                // With no search term the grid is made invisible rather than
                                // emptied, so the adapter keeps its earlier items.
                                if (itemName.isEmpty()) {
                                    mBinding.recyclerViewItems.visibility = View.INVISIBLE
                                }
                            }
                            val mPaginationResponse = getDataRequest.paginationResponse
                            // Example: page 1 of 3 clears isLastPage and advances currentPageIndex
                            // to 2; page 3 of 3 sets isLastPage, which makes the scroll listener
                            // move to the next category instead.
                            if (isUpdateListOnlyAction) {
                                isUpdateListOnlyAction = false
                            } else if (mPaginationResponse.currentPage >= mPaginationResponse.itemTotalPages) {
                                isLastPage = true
                            } else {
                                isLastPage = false
                                currentPageIndex = currentPageIndex + 1
                            }
                        } else {
                            // A response reporting failure shows the server's message in a
                            // snackbar anchored on the grid.
                            AppSharedMethods.showSnackBar(
                                mActivity,
                                mBinding.recyclerViewItems,
                                mStatusResponse.otherTxt,
                            )
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GetItemsRequest?>, t: Throwable) {
                // A failure only informs the user; the paging fields stay as they were, so the
                // same page is requested on the next scroll.
                hideWaiteDialog()
                Log.d(TAG, "sendGetItemsDataRequest:onFailure $t")
                Toast.makeText(
                    DukanApp.getDukanInstance().applicationContext,
                    mActivity.getString(R.string.msg_network_error),
                    Toast.LENGTH_LONG,
                ).show()
            }
        })
    }

    private fun showNoNetworkLayout(reconnectStatus: Int) {
        // Opens the no-network dialog as a child fragment, passing the given reconnect status.
        val mNoNetworkFragment = NoNetworkFragment()
        mNoNetworkFragment.setNoNetworkDialogStatus(reconnectStatus)
        mNoNetworkFragment.show(childFragmentManager, mNoNetworkFragment.javaClass.simpleName)
    }

    override fun onClick(view: View) {
        // Goes through the activity, so the enabled back callback also sets the call-home flag.
        if (view == mBinding.materialCardViewBackNavigation) {
            mActivity.onBackPressed()
        }
    }

    private fun initSubCategoryRecyclerView(
        subCategoryList: ArrayList<MainDataRequestResult>,
        position: Int,
    ) {
        // The adapter is created once per fragment instance; later sub category lists replace its
        // data, so its click callback and selected position persist.
        if (mSubCategoryAdapter == null) {
            mSubCategoryAdapter = SubCategoryNewAdapter(
                mActivity,
                subCategoryList,
            ) { _, mSubCateId ->
                searchKeyWord = ""
                // A tap resets search and page, records the sub category and requests its first
                // page.
                currentPageIndex = 1
                isNewListRequest = true
                mCurrentSubCatId = mSubCateId
                sendGetItemsDataRequest(mCurrentMainCatId, mSubCateId, "")
            }
            mBinding.recyclerViewSubCategory.setHasFixedSize(true)
            mBinding.recyclerViewSubCategory.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            mBinding.recyclerViewSubCategory.adapter = mSubCategoryAdapter
        } else {
            Log.d(TAG, "initSubCategoryRecyclerView $subCategoryList")
            mSubCategoryAdapter!!.updateData(subCategoryList)
        }
    }

    private var mSortDialog: androidx.appcompat.app.AlertDialog? = null
    private val getSortRequestResultArrayList = ArrayList<GetSortRequestResult>()

    @SuppressLint("InflateParams")
    private fun showSortDialog(getSortRequestResultArrayList: ArrayList<GetSortRequestResult>) {
        // The dialog and its views are built once; later calls only show it again, keeping the
        // adapter and its selections.
        if (mSortDialog == null) {
            val alertDialogBuilder: androidx.appcompat.app.AlertDialog.Builder =
                androidx.appcompat.app.AlertDialog.Builder(mActivity, 0)
            val view: View = LayoutInflater.from(mActivity).inflate(R.layout.dialog_sort, null)
            alertDialogBuilder.setView(view)
            mSortDialog = alertDialogBuilder.create()

            val mRecyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.recyclerView_sort)
            val mSaveBtn: Button = view.findViewById<Button>(R.id.button_save)
            val mCloseImageView: ImageView = view.findViewById<ImageView>(R.id.imageView_cancel)
            val mClearBtn: Button = view.findViewById<Button>(R.id.button_clear_filter)
            val mSortItemAdapter = SortItemAdapter(mActivity, getSortRequestResultArrayList)
            mRecyclerView.adapter = mSortItemAdapter
            mRecyclerView.setHasFixedSize(true)
            mRecyclerView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)

            mCloseImageView.setOnClickListener { mSortDialog!!.dismiss() }
            mSaveBtn.setOnClickListener(View.OnClickListener {
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                if (mSortItemAdapter.selectedSortIDHashSet.size > 0) {
                    // Takes the first key the selected set's iterator returns, then reloads from
                    // page 1 with an empty search term.
                    mSort = mSortItemAdapter.selectedSortIDHashSet.iterator().next()
                    currentPageIndex = 1
                    sendGetItemsDataRequest(
                        mCurrentMainCatId,
                        mCurrentSubCatId,
                        "",
                    )
                    mSortDialog!!.dismiss()
                } else {
                    Toast.makeText(
                        mActivity.applicationContext,
                        mActivity.getString(R.string.text_msg_select_sort_type),
                        Toast.LENGTH_LONG,
                    ).show()
                }} else {
                    Toast.makeText(
                        mActivity.applicationContext,
                        mActivity.getString(R.string.msg_check_network_connection),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            })
            // Clearing empties the selection and sends an empty sort key, reloading from page 1.
            mClearBtn.setOnClickListener {
                mSortItemAdapter.clearSelection()
                mSort = ""
                currentPageIndex = 1
                sendGetItemsDataRequest(
                    mCurrentMainCatId,
                    mCurrentSubCatId,
                    "",
                )
                mSortDialog!!.dismiss()
            }
            mSortDialog!!.setCanceledOnTouchOutside(true)
            mSortDialog!!.show()
            // After show, the window gets full width, wrap-content height, a transparent
            // background and bottom gravity, so the dialog sits at the bottom of the screen.
            if (mSortDialog!!.window != null) {
                mSortDialog!!.window!!.setLayout(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                )
                mSortDialog!!.window!!.setBackgroundDrawableResource(R.color.colorTrans)
                val lp: WindowManager.LayoutParams = mSortDialog!!.window!!.attributes
                lp.gravity = Gravity.BOTTOM
                mSortDialog!!.window!!.attributes = lp
            }
        } else {
            mSortDialog!!.show()
        }
    }


    // show Waite Dialog
    private fun showWaiteDialog() {
        // Uses the indicator inside the item details dialog only when that dialog exists, is
        // showing and has an indicator; otherwise the screen's own progress bar is used.
        if (mItemDetailsAlertDialog == null || !mItemDetailsAlertDialog!!.isShowing
            || mCircularProgressIndicator == null
        ) {
            mBinding.progressBarLoading.visibility = View.VISIBLE
        } else {
            mCircularProgressIndicator!!.visibility = View.VISIBLE
        }
    }

    // hide waite dialog
    private fun hideWaiteDialog() {
        // Each request callback calls this, so clearing isLoading here lets the scroll listener
        // load again.
        isLoading = false
        if (mItemDetailsAlertDialog == null || !mItemDetailsAlertDialog!!.isShowing
            || mCircularProgressIndicator == null
        ) {
            mBinding.progressBarLoading.visibility = View.INVISIBLE
        } else {
            mCircularProgressIndicator!!.visibility = View.GONE
        }
    }

    override fun onNetworkConnected(reconnectStatus: Int) {
    }

}
