/*
 * Builds the store home screen and sends the user from it to other screens. When the view is
 * created and the device is online, it requests the home data and fills in the category grid, the
 * ad slider, the product section list and the delivery and order-summary rows. It also stores the
 * prices and currency from that response in the "Pref" preferences. Navigation goes through the
 * activity-scoped MainViewModel, and cart totals are pushed to the host activity through
 * OnCartTotalPriceUpdateInterface. Ad taps are resolved as Firebase Dynamic Links; the result sets
 * flags that completeDynamicLinkRedirect then consumes to open a product sheet or a category
 * detail.
 */
package com.aldetra.dokanjomla.features.home.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.gson.Gson
import com.aldetra.dokanjomla.R
import com.aldetra.dokanjomla.data.api.ApiEndpoints
import com.aldetra.dokanjomla.data.gson.GetMainDataAdvs
import com.aldetra.dokanjomla.data.gson.GuestUserRequest
import com.aldetra.dokanjomla.data.gson.home.GetMainDataNewUIRequest
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel
import com.aldetra.dokanjomla.data.gson.home.HomeSectionModel
import com.aldetra.dokanjomla.databinding.FragmentHomeNewBinding
import com.aldetra.dokanjomla.features.cart.view.CartFragment
import com.aldetra.dokanjomla.features.categoryDetail.CategoryDetailNewActivity
import com.aldetra.dokanjomla.features.home.adapter.CategoryMainItemNewAdapter
import com.aldetra.dokanjomla.features.home.adapter.HomeCategorySectionAdapter
import com.aldetra.dokanjomla.features.home.adapter.SliderOuterItemAdapter
import com.aldetra.dokanjomla.features.location.view.AddedLocationsActivity
import com.aldetra.dokanjomla.features.main.viewModel.MainViewModel
import com.aldetra.dokanjomla.features.profile.view.ProfileFragment
import com.aldetra.dokanjomla.features.search.SearchFragment
import com.aldetra.dokanjomla.features.shared.ItemDetailBottomSheetFragment
import com.aldetra.dokanjomla.utils.AppSharedMethods
import com.aldetra.dokanjomla.utils.DukanApp
import com.aldetra.dokanjomla.utils.SpacesItemDecoration
import com.aldetra.dokanjomla.utils.handleNetworkError
import com.aldetra.dokanjomla.utils.interfaces.OnCartTotalPriceUpdateInterface
import com.aldetra.dokanjomla.utils.interfaces.OnNetworkDisconnectedInterface
import com.aldetra.dokanjomla.utils.openBrowser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeNewFragment : Fragment() {
    private val TAG: String = "HomeNewFragment"
    private lateinit var mActivity: FragmentActivity
    private lateinit var mLifeCycleOwner: LifecycleOwner
    private lateinit var mBinding: FragmentHomeNewBinding
    /**
     * Scoped to the host activity, so updateFragment requests, cart events and the current
     * fragment name are shared with the activity and with sibling fragments rather than being
     * owned by this fragment.
     */
    private val mViewModel: MainViewModel by activityViewModels()
    /**
     * Assigned only in initCategorySectionRecyclerView, which runs after a successful home
     * response, and replaced on each such response; the updateCartCounter observer checks
     * isInitialized before touching it.
     */
    private lateinit var mHomeCategorySectionAdapter: HomeCategorySectionAdapter
    private var mCircularProgressIndicator: CircularProgressIndicator? = null
    private var mCartCounterTextView: TextView? = null
    private var mFavImageView: ImageView? = null
    private var mItemDetailsAlertDialog: AlertDialog? = null

    private var mSelectedUnitId: Long = 0L

    private var mOnNetworkDisconnectedInterface: OnNetworkDisconnectedInterface? = null
    private var mOnCartTotalPriceUpdateInterface: OnCartTotalPriceUpdateInterface? = null


    var mNewPriceTextView: TextView? = null
    var mOldPriceTextView: TextView? = null
    var mUnitSpinner: Spinner? = null
    var mOldPriceFrameLayout: FrameLayout? = null
    var mQuantityRelativeLayout: RelativeLayout? = null
    var mAddToCartTextView: TextView? = null
    var mDiscountLinearLayout: LinearLayout? = null
    var mDiscountRatioTextView: TextView? = null
    var isAddedToFav = false
    var isRemovedFromFav = false
    private var isCartUpdated = false

    /**
     * Reset to false each time the view is created; the back stack listener arms it on the first
     * change seen while home is current, and the next such change finishes the task.
     */
    private var shouldKillApp = false

    /**
     * A product to open once the view exists; onViewCreated shows it and clears it so that a
     * recreated view does not open the same sheet again.
     */
    private var mCurrentProductId: String = ""

    /**
     * Target flags and ids written by handleDynamicLinks and read right after by
     * completeDynamicLinkRedirect; only the product and category flags are reset there.
     */
    private var isOpenProductAuction: Boolean = false
    private var isOpenCategoryDetailAuction: Boolean = false
    private var isOpenAllBrandAuction: Boolean = false
    private var productId: String = ""
    private var categoryId: String = ""
    private var categoryName: String = ""
    private var brandId: Long = 0L


    /**
     * Called when a fragment is first attached to its context.
     * [onCreate] will be called after this.
     *
     * @param context The [Context] that
     * is now associated with the fragment.
     */
    override fun onAttach(context: Context) {
        // Every later method reads mActivity, so the host must be a FragmentActivity; the network
        // listener is optional, while a host without OnCartTotalPriceUpdateInterface makes attach
        // throw.
        super.onAttach(context)
        if (context is FragmentActivity) {
            mActivity = context
        }
        if (context is OnNetworkDisconnectedInterface) {
            mOnNetworkDisconnectedInterface = context
        }
        if (context is OnCartTotalPriceUpdateInterface) {
            mOnCartTotalPriceUpdateInterface = context
        } else {
            throw ClassCastException("$context must implement HomeFragment.OnNetworkDisconnectedInterface")
        }
    }

    /**
     * Must be called before onViewCreated for the product sheet to open; a value set afterwards is
     * only picked up by a later view creation.
     */
    fun setProductId(mCurrentProductId: String) {
        this.mCurrentProductId = mCurrentProductId
    }

    /**
     * Set a hint to the system about whether this fragment's UI is currently visible
     * to the user. This hint defaults to true and is later modified by the system
     * depending on various aspects of lifecycle management.
     *
     * @param isVisibleToUser `true` if this fragment's UI is currently visible
     * to the user, not considering any higher level parent visibility
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d(TAG, "setUserVisibleHint: called")
        // The cart total is stored as a string and parsed here; when nothing has been saved, the
        // "0" default yields 0.0 and the item count defaults to 0.
        val pref: SharedPreferences = mActivity.getSharedPreferences("Pref", Context.MODE_PRIVATE)
        val cartTotalPriceStr: String = pref.getString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", "0")!!
        // Pushes the stored total and count to the host with totalPriceOnly true and no cart item;
        // onResume sends the same values.
        mOnCartTotalPriceUpdateInterface!!.onCartTotalPriceUpdate(
            -1,
            cartTotalPriceStr.toDouble(),
            pref.getInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", 0),
            true,
            null
        )

        // Home is a bottom-bar screen, so becoming visible always asks for the bar to be shown.
        mViewModel.setHideBottomBarScreen(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: called")
        // The counter is refreshed from the app-wide count on every resume, because other screens
        // may have changed the cart while home was in the background.
        mBinding.textViewCartCounter.text = DukanApp.getCartCounter().toString()
        val pref: SharedPreferences = mActivity.getSharedPreferences("Pref", Context.MODE_PRIVATE)
        val cartTotalPriceStr: String = pref.getString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", "0")!!
        mOnCartTotalPriceUpdateInterface!!.onCartTotalPriceUpdate(
            -1,
            cartTotalPriceStr.toDouble(),
            pref.getInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", 0),
            true,
            null
        )
        mViewModel.setHideBottomBarScreen(false)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated again on each view creation; every later use of mBinding assumes this has
        // already run.
        mBinding = FragmentHomeNewBinding.inflate(inflater, container, false)
        mViewModel.setHideBottomBarScreen(false)
        // Clearing the flag here means a freshly created home screen needs two back stack changes
        // before the app exits.
        shouldKillApp = false
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLifeCycleOwner = viewLifecycleOwner
        // Connectivity is checked only once, when the view is created; while offline, neither the
        // home request nor the pending product sheet runs, and a later fetch only comes from the
        // cartUpdated observer.
        val isNetworkAvailable: Boolean = AppSharedMethods.isNetworkConnected(mActivity)
        if (isNetworkAvailable) {
            sendGetHomeRequest()
            if (mCurrentProductId.isNotEmpty()) {
                showItemDetailsDialog(mCurrentProductId)
                // Cleared right after use so the sheet opens just once for each setProductId call.
                mCurrentProductId = ""
            }
        } else {
            Log.d(TAG, "mOnNetworkDisconnectedInterface: called")
            Toast.makeText(
                mActivity.applicationContext, mActivity.getString(R.string.msg_check_network_connection),
                Toast.LENGTH_LONG
            ).show()
        }

        // Each tap creates a new fragment instance and hands it to the view model, which performs
        // the actual switch.
        mBinding.frameLayoutCart.setOnClickListener {
            mViewModel.updateFragment(CartFragment())
        }
        mBinding.textViewSearch.setOnClickListener {
            mViewModel.updateFragment(SearchFragment())
        }
        mBinding.frameLayoutUserPhoto.setOnClickListener {
            mViewModel.updateFragment(ProfileFragment())
        }

        if (mActivity != null && mActivity.supportFragmentManager != null) {
            // A new listener is added on every view creation; each one removes itself once a
            // fragment other than home becomes current, so stale listeners do not keep finishing
            // the activity.
            mActivity.supportFragmentManager.addOnBackStackChangedListener(object :
                FragmentManager.OnBackStackChangedListener {
                override fun onBackStackChanged() {
                    Log.d(TAG, "initListener:onBackStackChanged:called")
                    // The fragment found here is only logged; every decision below is made from
                    // the view model's currentFragmentName.
                    val name: Fragment? =
                        mActivity.supportFragmentManager.findFragmentById(R.id.frameLayout_content_new)


                    Log.d(
                        TAG,
                        "initListener:onBackStackChanged:called:name: $name  currentFragmentName: ${mViewModel.currentFragmentName.value}"
                    )
                    // Returning to home arms the exit; the next back stack change on home closes the app
                    if (mViewModel.currentFragmentName.value == HomeNewFragment::class.java.simpleName && shouldKillApp) {
                        Log.d(
                            TAG,
                            "initListener:onBackStackChanged:called:HomeNewFragment"
                        )
                        // finishAffinity closes this activity and any activities below it in the
                        // same task that share its affinity.
                        mActivity.finishAffinity()
                    } else if (mViewModel.currentFragmentName.value != HomeNewFragment::class.java.simpleName) {
                        mActivity.supportFragmentManager.removeOnBackStackChangedListener(this)
                    } else if (mViewModel.currentFragmentName.value == HomeNewFragment::class.java.simpleName) {
                        this@HomeNewFragment.shouldKillApp = true
                    }
                }
            })
        }
        // Registered after the first home request has started, so a cartUpdated value replayed now
        // triggers a second fetch before being reset to null.
        initViewModelObserver()

    }


    private fun initViewModelObserver() {
        // This is observed with the view's lifecycle as owner. Resetting the value to null afterwards
        // makes it a one-shot event, so a re-delivered value does not refetch home.
        mViewModel.cartUpdated.observe(mLifeCycleOwner) { isCartUpdated ->
            if (isCartUpdated == true) {
                Log.d(TAG, "initViewModelObserver:cartUpdated:called")
                sendGetHomeRequest()
                mViewModel.isCartUpdated(null)
            }
        }

        mViewModel.callHomeOnResume.observe(mLifeCycleOwner) { isCallOnResume ->
            if (isCallOnResume == true) {
                Log.d(TAG, "initViewModelObserver:callHomeOnResume:called")
                // Calls onResume directly to refresh the counter and the totals without a real
                // lifecycle change, then resets the trigger so it fires only once.
                onResume()
                mViewModel.setCallHomeOnResume(null)
            }
        }

        // mHomeCategorySectionAdapter is assigned only after a successful home response; a value
        // replayed before that is left to the home response.
        mViewModel.updateCartCounter.observe(viewLifecycleOwner) { cartItem ->
            if (cartItem != null && ::mHomeCategorySectionAdapter.isInitialized) {
                Log.d(TAG, "initViewModelObserver:updateCartCounter:called:isHidden: " + isHidden)
                mBinding.textViewCartCounter.text = DukanApp.getCartCounter().toString()
                // Passes the changed cart item into the section list so that the quantity shown
                // for that product matches the cart.
                mHomeCategorySectionAdapter.updateProductWithId(cartItem)
            }
        }

    }

    private fun initSliderViewPager(mGetMainDataAdvsList: List<GetMainDataAdvs>) {
        // An "internal" ad opens the category detail, using the ad's id and name as the category;
        // any other type is treated as a URL and resolved as a possible dynamic link.
        val mSliderOuterItemAdapter = SliderOuterItemAdapter(mGetMainDataAdvsList) { horizontalItem ->
            Log.d(TAG, "initSliderViewPager: " + Gson().toJson(horizontalItem))
            if (horizontalItem.advType == "internal") {
                val model = HomeSectionItemModel(horizontalItem.id, horizontalItem.name)
                // The same updateFragment-then-setCategoryDetailData pair is used by the category
                // grid and by completeDynamicLinkRedirect.
                mViewModel.updateFragment(CategoryDetailNewActivity())
                mViewModel.setCategoryDetailData(model)

            } else {
                horizontalItem.advUrl?.let { url ->
                    var advUrl = url
                    if (advUrl.isEmpty().not()) {
                        if (!(advUrl.startsWith("http://")) && !(advUrl.startsWith("https://"))) {
                            advUrl = "http://$advUrl"
                        }
                    }
                    if (advUrl.isEmpty().not()) {
                        handleDynamicLinks(Uri.parse(advUrl))
                    }
                }

            }
        }
        mBinding.cardSliderViewPager.adapter = mSliderOuterItemAdapter
    }


    /**
     * Shown with childFragmentManager, so the bottom sheet belongs to this fragment rather than to
     * the activity.
     */
    private fun showItemDetailsDialog(itemID: String) {
        val fragment = ItemDetailBottomSheetFragment()
        fragment.setItemID(itemID)
        fragment.show(childFragmentManager, "ItemDetailBottomSheetFragment")
    }


    /**
     * The loading state starts before the call and is cleared in both onResponse and onFailure, so
     * every outcome stops it.
     */
    private fun sendGetHomeRequest() {
        Log.d(TAG, "sendGetHomeRequest:called")
        showWaiteDialog()
        val apiEndpoints: ApiEndpoints = DukanApp.getApiService()!!
        val call: Call<GetMainDataNewUIRequest> = apiEndpoints.getHomeNewUIRequest()
        call.enqueue(object : Callback<GetMainDataNewUIRequest> {
            override fun onResponse(
                call: Call<GetMainDataNewUIRequest>,
                response: Response<GetMainDataNewUIRequest>
            ) {
                hideWaiteDialog()
                if (response.isSuccessful) {
                    // A successful HTTP status is taken to carry a body; the server's own success
                    // flag is checked next and decides between filling the screen and showing the
                    // server's message.
                    val getHomeRequestResult = response.body()!!
                    if (getHomeRequestResult.statusResponse.isSuccess) {
                        val data = getHomeRequestResult.result
                        // The grid, the slider and the sections are all rebuilt on each response;
                        // the section list requires a non-null currency.
                        initMainCategoryRecyclerView(data.categories.toMutableList())
                        initSliderViewPager(data.getMainDataAdvsList)
                        val mCurrency: String? = data.currency
                        initCategorySectionRecyclerView(data.homeCategories.toMutableList(), mCurrency!!)

                        val mMinFreePrice: Int? = data.minFreeDeliveryPrice
                        // For example, a minimum of 50 with currency "X" shows "50 X"; a null or
                        // zero minimum hides the free-delivery row.
                        if (mMinFreePrice != null && mMinFreePrice > 0) {
                            mBinding.linearLayoutFreeDelivery.visibility = View.VISIBLE
                            mBinding.textViewFreeDeliveryPrice.text = TextUtils.concat(
                                mMinFreePrice.toString(),
                                " ",
                                data.currency
                            )
                        } else {
                            mBinding.linearLayoutFreeDelivery.visibility = View.GONE
                        }

                        mBinding.textViewDeliveryPrice.text = TextUtils.concat(
                            data.deliveryPrice.toString(),
                            " ",
                            data.currency
                        )

                        mBinding.textViewDeliveryTime.text =
                            data.availableTimes

                        // The listener is set again on each response; it opens the saved-address
                        // list in add-address mode and marks that it was not opened from settings.
                        mBinding.linearLayoutDeliveryLocation.setOnClickListener {
                            val intent: Intent =
                                AddedLocationsActivity.newInstance(mActivity)
                            intent.putExtra("com.aldetra.dokanjomla.EXTRA_IS_FROM_SETTINGS", false)
                            intent.putExtra("com.aldetra.dokanjomla.IS_ADD_ADDRESS", true)

                            mActivity.startActivity(intent)
                        }

                        mBinding.textViewMinimumPrice.text = TextUtils.concat(
                            data.minOrderPrice.toString(),
                            " ",
                            data.currency
                        )
                        // Other screens can read these values without repeating the request; null
                        // prices are stored as 0, and apply writes asynchronously.
                        val pref: SharedPreferences =
                            mActivity.getSharedPreferences("Pref", Context.MODE_PRIVATE)
                        val prefEditor: SharedPreferences.Editor = pref.edit()
                        prefEditor.putInt(
                            "PREF_MIN_ORDER_PRICE",
                            data.minOrderPrice ?: 0
                        )
                        prefEditor.putInt(
                            "PREF_MIN_FREE_DELIVERY_PRICE",
                            data.minFreeDeliveryPrice ?: 0
                        )
                        prefEditor.putString(
                            "PREF_CURRENT_CURRENCY",
                            data.currency!!
                        )
                        prefEditor.putInt(
                            "PREF_DELIVERY_PRICE",
                            data.deliveryPrice ?: 0
                        )
                        prefEditor.apply()

                        // The photo is loaded only when a URL is present; otherwise the image view
                        // keeps whatever it already shows.
                        if (data.profileImageUrl != null) {
                            AppSharedMethods.setCircleImageWithProgressAndSkipCache(
                                mActivity,
                                data.profileImageUrl!!,
                                mBinding.circularImageViewUserPhoto,
                                mBinding.progressBarLoading
                            )
                        }

                        // When an order summary is present, the server's item count replaces the
                        // counter text and the server's total is pushed to the host with 0 as the
                        // first argument.
                        if (getHomeRequestResult.result.getMainDataRequestOrder != null) {
                            Log.d(
                                TAG,
                                "getHomeRequestResult.cartCount " + getHomeRequestResult.result.getMainDataRequestOrder!!.itemCount
                            )
                            mBinding.textViewCartCounter.text =
                                getHomeRequestResult.result.getMainDataRequestOrder!!.itemCount.toString()
                            mOnCartTotalPriceUpdateInterface!!.onCartTotalPriceUpdate(
                                0,
                                data.getMainDataRequestOrder!!.totalPrice,
                                data.getMainDataRequestOrder!!.itemCount,
                                true,
                                null
                            )
                        }

                        // The delivery location shows the fullAddress of the first available
                        // address; an empty or null list leaves the text unchanged.
                        if (data.getAvailableAddressRequestResult != null) {
                            val mText: String = ""
                            if (mText.isEmpty()) {
                                if (data.getAvailableAddressRequestResult!!.size > 0) {
                                    val mAddressData =
                                        data.getAvailableAddressRequestResult!![0]
                                    mBinding.textViewDeliveryOrderLocation.text =
                                        mAddressData.fullAddress
                                }
                            } else {
                                mBinding.textViewDeliveryOrderLocation.text = mText
                            }
                        }
                    } else {
                        // An HTTP success with a failed status shows the server's otherTxt and
                        // leaves the current screen content in place.
                        Toast.makeText(
                            mActivity.applicationContext,
                            getHomeRequestResult.statusResponse.otherTxt,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        mActivity.applicationContext,
                        mActivity.getString(R.string.msg_some_error_happens),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // handleNetworkError receives the throwable; no retry is attempted here.
            override fun onFailure(call: Call<GetMainDataNewUIRequest>, throwable: Throwable) {
                hideWaiteDialog()
                handleNetworkError(mActivity, throwable)
            }
        })
    }

    /**
     * This runs on every home response, so the adapter and layout manager are replaced each time,
     * and each tap opens that category's detail.
     */
    private fun initMainCategoryRecyclerView(data: MutableList<HomeSectionItemModel>) {
        val categoryAdapter = CategoryMainItemNewAdapter(
            data,
            { item ->
                Log.d(TAG, "initMainCategoryRecyclerView:id " + item.id)
                mViewModel.updateFragment(CategoryDetailNewActivity())
                mViewModel.setCategoryDetailData(item)
            }
        )
        mBinding.recyclerViewCategory.layoutManager =
            GridLayoutManager(mActivity, 4)
        mBinding.recyclerViewCategory.adapter = categoryAdapter
        mBinding.recyclerViewCategory.setHasFixedSize(true)

        // Adding the decoration only when none exists stops the spacing from stacking up on each
        // reload.
        if (mBinding.recyclerViewCategory.itemDecorationCount == 0) {
            val itemDecoration: RecyclerView.ItemDecoration = SpacesItemDecoration(11)
            mBinding.recyclerViewCategory.addItemDecoration(itemDecoration)
        }
    }


    private fun initCategorySectionRecyclerView(
        data: MutableList<HomeSectionModel>,
        mCurrency: String
    ) {
        // The cart callback forwards all five values to the host, then syncs the product row and
        // the counter; mHomeCategorySectionAdapter is read when the callback fires, so by then it
        // is set.
        mHomeCategorySectionAdapter = HomeCategorySectionAdapter(
            mActivity,
            data,
            { item ->
                showItemDetailsDialog((item.id).toString())
            },
            mCurrency,
            { cartTotal, cartTotalPrice, cartTotalCount, totalPriceOnly, cartItem ->
                mOnCartTotalPriceUpdateInterface!!.onCartTotalPriceUpdate(
                    cartTotal,
                    cartTotalPrice,
                    cartTotalCount,
                    totalPriceOnly,
                    cartItem
                )

                mHomeCategorySectionAdapter.updateProductWithId(cartItem)
                mBinding.textViewCartCounter.text = cartTotalCount.toString()
            }
        )
        mBinding.recyclerViewHome.layoutManager =
            LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBinding.recyclerViewHome.adapter = mHomeCategorySectionAdapter
        // setHasFixedSize tells the RecyclerView that adapter changes do not resize the list
        // itself, which lets it skip a full layout on item updates.
        mBinding.recyclerViewHome.setHasFixedSize(true)
    }


    /**
     * When the item-details dialog is showing and has a progress indicator, that indicator shows
     * the loading state instead of the page shimmer; hideWaiteDialog follows the same rule so both
     * calls affect the same widget.
     */
    private fun showWaiteDialog() {
        if (mItemDetailsAlertDialog != null && mItemDetailsAlertDialog!!.isShowing) {
            if (mCircularProgressIndicator != null) {
                mCircularProgressIndicator!!.visibility = View.VISIBLE
                return
            }
        }
        mBinding.shimmerFrameLayout.showShimmer(true)
        mBinding.shimmerFrameLayout.startShimmer()
    }

    private fun hideWaiteDialog() {
        if (mItemDetailsAlertDialog != null && mItemDetailsAlertDialog!!.isShowing) {
            if (mCircularProgressIndicator != null) {
                mCircularProgressIndicator!!.visibility = View.GONE
                return
            }
        }
        mBinding.shimmerFrameLayout.stopShimmer()
        mBinding.shimmerFrameLayout.hideShimmer()
    }


    /**
     * Resolves the URI through Firebase Dynamic Links; a null result means the URI is not a
     * dynamic link and it opens in the browser, while a failed task has no listener and does
     * nothing.
     */
    private fun handleDynamicLinks(uri: Uri) {
        val pendingDynamicLinkData: Task<PendingDynamicLinkData> =
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(uri)
        pendingDynamicLinkData.addOnSuccessListener { pendingDynamicLinkData ->
            Log.d(TAG, "handleDynamicLinks:called:OnSuccessListener:called")
            if (pendingDynamicLinkData != null) {
                Log.d(TAG, "handleDynamicLinks:called:OnSuccessListener:notNull")
                val deepLink: Uri? = pendingDynamicLinkData.link
                if (deepLink != null) {
                    Log.d(TAG, "handleDynamicLinks:called:OnSuccessListener:link: " + deepLink)
                    val pref: SharedPreferences =
                        mActivity.getSharedPreferences("Pref", Context.MODE_PRIVATE)
                    val mUserToken: String =
                        pref.getString("com.aldetra.dokanjomla.USER_TOKEN", "")!!
                    // The guest login runs asynchronously and is not awaited, so the redirect
                    // below goes ahead before the token is saved.
                    if (mUserToken.isEmpty()) {
                        sendGuestLoginRequest()
                    }
                    // For example, "?type=category&id=12&name=Milk" sets categoryId "12" and
                    // categoryName "Milk"; an unknown or missing type sets no flag, so the
                    // redirect opens nothing.
                    val type: String? = deepLink.getQueryParameter("type")


                    if (type == "product") {
                        isOpenProductAuction = true
                        productId = deepLink.getQueryParameter("id").toString()
                    } else if (type == "category") {
                        isOpenCategoryDetailAuction = true
                        categoryId = deepLink.getQueryParameter("id").toString()
                        categoryName = deepLink.getQueryParameter("name") ?: ""
                    } else if (type == "brand") {
                        isOpenAllBrandAuction = true
                        // A brand id that is missing or not a number becomes 0.
                        brandId = deepLink.getQueryParameter("id")?.toLongOrNull() ?: 0
                    }

                    completeDynamicLinkRedirect()

                }
            } else {
                // Not a dynamic link: open it as a plain web page
                openBrowser(mActivity, uri.toString())
            }
        }
    }


    /**
     * Registers this device as a guest; on success it saves the token, marks the user as not
     * logged in and turns on the GPS prompt only when isNew equals 1.
     */
    private fun sendGuestLoginRequest() {
        val apiEndpoints: ApiEndpoints = DukanApp.getApiService()!!
        val call = apiEndpoints.getGuestUserRequestCall(AppSharedMethods.getUserDeviceId(mActivity))
        call.enqueue(object : Callback<GuestUserRequest> {
            override fun onResponse(
                call: Call<GuestUserRequest>, response: Response<GuestUserRequest>
            ) {
                if (response.isSuccessful) {
                    val mGuestUserRequest = response.body()
                    if (mGuestUserRequest != null) {
                        if (mGuestUserRequest.statusResponse.isSuccess) {
                            val pref: SharedPreferences =
                                DukanApp.getDukanInstance()
                                    .getSharedPreferences("Pref", Context.MODE_PRIVATE)
                            val prefEditor: SharedPreferences.Editor = pref.edit()
                            prefEditor.putBoolean("Pref_Is_Login", false)
                            prefEditor.putString(
                                "com.aldetra.dokanjomla.USER_TOKEN",
                                mGuestUserRequest.getGuestUserRequestResult.token
                            )
                            val isNew =
                                mGuestUserRequest.getGuestUserRequestResult.isNew == 1
                            Log.d(TAG, "sendGuestLoginRequest:isNew $isNew")
                            Log.d(
                                TAG,
                                "sendGuestLoginRequest:token received"
                            )
                            prefEditor.putBoolean(
                                "com.aldetra.dokanjomla.SHOW_GPS_CONNECTIVITY",
                                isNew
                            )
                            prefEditor.apply()
                        } else {
                            Toast.makeText(
                                mActivity.applicationContext,
                                mGuestUserRequest.statusResponse.otherTxt,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            mActivity.applicationContext,
                            mActivity.getString(R.string.msg_some_error_happens),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else if (response.code() != 401) {
                    Toast.makeText(
                        mActivity.applicationContext,
                        mActivity.getString(R.string.msg_some_error_happens),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<GuestUserRequest>, throwable: Throwable) {
                Log.d(TAG, "onFailure:throwable: $throwable")
                handleNetworkError(mActivity, throwable)
            }
        })
    }

    /**
     * Product takes precedence over category, and each flag is cleared before acting, so each
     * resolved link opens at most one screen.
     */
    private fun completeDynamicLinkRedirect() {
        if (isOpenProductAuction) {
            isOpenProductAuction = false
            showItemDetailsDialog(productId)

        } else if (isOpenCategoryDetailAuction) {
            isOpenCategoryDetailAuction = false
            // A missing or non-numeric id from the link opens nothing.
            val mCategoryId = categoryId.toLongOrNull() ?: return
            val model = HomeSectionItemModel(mCategoryId, categoryName)
            mViewModel.updateFragment(CategoryDetailNewActivity())
            mViewModel.setCategoryDetailData(model)

        }
    }

}
