/*
 * Hosts the main screen: a bottom navigation bar that switches four fragments in one container, a
 * toolbar, and a cart strip that shows either the minimum-order state or the free-delivery
 * progress. On create it checks the network and then either shows a no-network dialog or inflates
 * the layout. Half a second after inflating, it wires the bottom bar, the ViewModel observers and
 * any pending deep-link redirect. Fragments talk back through MainViewModel LiveData and through
 * the network and cart-total interfaces it implements, and most decisions compare against the
 * currentFragment string. In parallel it sends the messaging token to the server and turns
 * Firebase dynamic links into product or category redirects.
 */
package com.aldetra.dokanjomla.features.main.view

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import butterknife.ButterKnife

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.aldetra.dokanjomla.R
import com.aldetra.dokanjomla.data.gson.GuestUserRequest
import com.aldetra.dokanjomla.data.gson.StatusRequest
import com.aldetra.dokanjomla.data.gson.cart.AddedProductInfo
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel
import com.aldetra.dokanjomla.databinding.ActivityMainNewBinding
import com.aldetra.dokanjomla.features.cart.view.CartFragment
import com.aldetra.dokanjomla.features.categoryDetail.CategoryDetailNewActivity
import com.aldetra.dokanjomla.features.favourite.view.FavouriteFragment
import com.aldetra.dokanjomla.features.home.view.HomeNewFragment
import com.aldetra.dokanjomla.features.main.presenter.MainPresenter
import com.aldetra.dokanjomla.features.main.viewModel.MainViewModel
import com.aldetra.dokanjomla.features.order.view.OrderFragment
import com.aldetra.dokanjomla.features.profile.view.ProfileFragment
import com.aldetra.dokanjomla.features.shared.NoNetworkFragment
import com.aldetra.dokanjomla.utils.AppConstants
import com.aldetra.dokanjomla.utils.AppSharedMethods
import com.aldetra.dokanjomla.utils.DukanApp
import com.aldetra.dokanjomla.utils.MyContextWrapper
import com.aldetra.dokanjomla.utils.WaitingDialog
import com.aldetra.dokanjomla.utils.handleNetworkError
import com.aldetra.dokanjomla.utils.isReceiveNotificationPermissionGranted
import com.aldetra.dokanjomla.utils.interfaces.OnCartTotalPriceUpdateInterface
import com.aldetra.dokanjomla.utils.interfaces.OnNetworkDisconnectedInterface

import io.intercom.android.sdk.Intercom

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.HttpURLConnection

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as click listener for the back and settings images, and receives the no-network,
 * reconnect and cart-total callbacks from its fragments.
 */
class MainNewActivity : AppCompatActivity(), View.OnClickListener, OnNetworkDisconnectedInterface,
    NoNetworkFragment.OnNetworkConnected, OnCartTotalPriceUpdateInterface {

    /**
     * Assigned only in showMainLayout, so every method that touches views depends on that having
     * run. It has not run when onCreate found no network and onNetworkConnected has not fired yet.
     */
    private lateinit var mBinding: ActivityMainNewBinding
    val TAG = MainNewActivity::class.java.simpleName
    /**
     * Simple class name of the fragment treated as on screen, for example "HomeNewFragment". Names
     * are compared as plain strings, so renaming a fragment class changes these matches. It starts
     * empty.
     */
    var currentFragment = ""
    /**
     * Name of the screen that last reported a lost network, which onNetworkConnected uses to pick
     * its recovery path. It defaults to this activity's name, and that name recovers by running
     * showMainLayout again.
     */
    var screenNameTag = MainNewActivity::class.java.simpleName

    /**
     * Kept so that a product redirect can give the home fragment a product id; each home selection
     * replaces it with a new instance.
     */
    var homeFragment: HomeNewFragment? = null
    /**
     * Latest profile fragment, held so that a granted camera permission can be passed on to it.
     */
    var mProfileFragment: ProfileFragment? = null
    var mPresenter: MainPresenter? = null
    private val mViewModel: MainViewModel by viewModels()
    /**
     * These flags and the ids below are set by handleDynamicLinks and read by
     * completeDynamicLinkRedirect.
     */
    private var isOpenProductAuction = false
    private var isOpenCategoryDetailAuction = false
    private var productId = ""
    private var categoryId = ""
    private var categoryName = ""
    /**
     * True only while the home tab is the selected bottom item. Together with shouldKillApp it
     * decides whether an emptied back stack ends the app.
     */
    private var isInHome = false
    /**
     * Set when the back-stack listener finds the home fragment in the container, and cleared for
     * any other fragment.
     */
    private var shouldKillApp = false
    var whatsAppNumber = ""
    /**
     * Created lazily by showWaiteDialog and reused for later shows.
     */
    var mWaitingDialog: WaitingDialog? = null
    private var brandId: Long = 0
    private var isOpenAllBrandAuction = false

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires;
     * the grant result is only logged.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            Log.d(TAG, "requestPermissionLauncher: $isGranted")
            if (isGranted) {

            } else {

            }
        }

    override fun onClick(view: View) {
    }

    /**
     * Runs when the existing activity receives another intent. A null intent is ignored, and
     * otherwise the ViewModel gets it before its link is resolved.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d(TAG, "onNewIntent:called")
        if (intent != null) {
            mViewModel.setNewIntent(intent)
            Log.d(TAG, "onNewIntent:called:handleDynamicLinks:called")
            // Dynamic-link flags are set only inside the asynchronous success listener of
            // handleDynamicLinks, which completes the redirect itself.
            handleDynamicLinks(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the status bar color is set before any content is
        // inflated.
        hideStatusBar()
        super.onCreate(savedInstanceState)
        // The token arrives asynchronously. A failed task, a null result, or no network at
        // callback time means nothing is sent, and nothing here retries.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener<String?> { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }

            if (task.result != null) {
                val token: String? = task.result
                Log.d(TAG, "getInstanceId:token $token")
                if (AppSharedMethods.isNetworkConnected(this@MainNewActivity)) {

                    sendUpdateRegistrationIdRequest(token!!)
                }
            }
        })

        if (!AppSharedMethods.isNetworkConnected(this)) {
            // Status 0 is passed here, while showNoNetworkLayout passes 1. In this path the main
            // layout is inflated only after onNetworkConnected fires.
            showNoNetworkFragmentLayout(0)
        } else {
            showMainLayout()
        }

        // Leaving the home screen with an empty back stack closes the app
        supportFragmentManager.addOnBackStackChangedListener {
            Log.d(TAG, "BackStackChangedListener:Called")
            val fragment = supportFragmentManager.findFragmentById(R.id.frameLayout_content_new)
            if (fragment != null) {
                Log.d(
                    TAG,
                    "BackStackChangedListener:FragmentName ${fragment.javaClass.simpleName} currentFragment: $currentFragment" +
                            "isTaskRoot: ${isTaskRoot}"
                )
                // Coming back to home also asks the ViewModel to reload home on resume and arms
                // shouldKillApp.
                if (fragment.javaClass.simpleName == HomeNewFragment::class.java.simpleName) {
                    Log.d(
                        TAG,
                        "BackStackChangedListener:FragmentName:matched "
                    )
                    currentFragment = HomeNewFragment::class.java.simpleName
                    mViewModel.setCallHomeOnResume(true)
                    shouldKillApp = true
                } else {
                    shouldKillApp = false
                }
            } else {
                // The container is empty after popping. The app closes only if the last fragment
                // seen was home and the home tab is selected; otherwise nothing happens here.
                Log.d(
                    TAG,
                    "BackStackChangedListener:shouldKillApp: $shouldKillApp " +
                            "isInHome: $isInHome"
                )
                if (shouldKillApp && isInHome) {
                    finishAffinity()
                }
            }
        }
        // The channel and the runtime request are both skipped when the helper reports the
        // permission as granted. The answer arrives in requestPermissionLauncher.
        if (!isReceiveNotificationPermissionGranted(this)) {
            createNotificationChannel()
            requestPermissionLauncher.launch(
                android.Manifest.permission.POST_NOTIFICATIONS
            )
        }
    }

    fun createNotificationChannel() {
        // Notification channels exist only from API 26, so older versions skip this. The channel
        // id comes from a string resource and uses high importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(
                    NOTIFICATION_SERVICE
                ) as NotificationManager
            val channel = NotificationChannel(
                getString(R.string.NOTIFICATION_CHANNEL_ID),
                this.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun showMainLayout() {
        // Data binding sets the content view each time, so calling this again after a reconnect
        // rebuilds the views and the presenter.
        mBinding = DataBindingUtil.setContentView(this@MainNewActivity, R.layout.activity_main_new)
        initPresenter()
        initViews()
        // Listeners, observers and the deep-link redirect start 500 ms later on this thread's
        // looper. Until then the bottom bar has no selection handler and no tab fragment is
        // placed.
        Handler().postDelayed(
            {
                initListener()
                initViewModelObserver()
            }, 500
        )
    }

    /**
     * Sends the messaging token to the server. Success, error codes and failures are only logged,
     * so a failed update is not retried here.
     */
    fun sendUpdateRegistrationIdRequest(
        token: String
    ) {
        val updateRegistrationIdCall: Call<StatusRequest> =
            DukanApp.getApiService().updateRegistrationIdCall(token)
        updateRegistrationIdCall.enqueue(object : Callback<StatusRequest> {
            override fun onResponse(
                call: Call<StatusRequest>,
                response: Response<StatusRequest>
            ) {
                if (response.isSuccessful) {
                    val request = response.body()
                    Log.d(
                        TAG,
                        "sendUpdateRegistrationIdRequest:onResponse " + Gson().toJson(
                            request
                        )
                    )
                } else {
                    Log.d(TAG, "sendUpdateRegistrationIdRequest:onResponse:Code " + response.code())
                }
            }

            override fun onFailure(
                call: Call<StatusRequest>,
                t: Throwable
            ) {
                Log.d(TAG, "sendUpdateRegistrationIdRequest:onFailure $t")
            }
        })
    }

    /**
     * Colors the status bar with colorAccentNew through the shared helper; nothing in this method
     * hides the bar.
     */
    fun hideStatusBar() {
        AppSharedMethods.changeStatusBarColor(
            this@MainNewActivity,
            ResourcesCompat.getColor(resources, R.color.colorAccentNew, null)
        )
    }

    fun initPresenter() {
        // The presenter runs the actual fragment transactions for replaceFragment and for the
        // navigation observer.
        mPresenter = MainPresenter(this@MainNewActivity)
    }

    /**
     * Order matters: the bottom bar listener places the home fragment first, and
     * completeDynamicLinkRedirect may then replace it with a target from a link resolved before
     * this ran.
     */
    fun initListener() {
        mBinding.imageViewBackNavigation.setOnClickListener(this)
        initializeBottomNavigationViewListener()
        completeDynamicLinkRedirect()
    }

    private fun initViewModelObserver() {

        // Fragments request navigation by posting a fragment to this LiveData.
        mViewModel.replaceFragment.observe(this, { fragment ->
            if (fragment != null) {
                // OrderConfirmationFragment is only recorded as current. It is not placed by this
                // observer, and the posted value is not cleared.
                if (fragment.javaClass.simpleName == "OrderConfirmationFragment") {
                    currentFragment = fragment.javaClass.simpleName.toString()
                    mViewModel.setCurrentFragmentName(currentFragment)
                    Log.d(TAG, "initViewModelObserver:called:it: $currentFragment")
                    currentFragment = fragment.javaClass.simpleName.toString()
                    mViewModel.setCurrentFragmentName(currentFragment)
                } else {
                    // Opening any fragment except CategoryDetailNewActivity hides both cart
                    // strips. The next cart update with items shows one of them again.
                    if (fragment.javaClass.simpleName != "CategoryDetailNewActivity") {
                        mBinding.layoutFreeDeliveryUi.frameLayoutMain.visibility = View.GONE
                        mBinding.layoutMinOrderPriceUi.frameLayoutMain.visibility = View.GONE
                    }

                    currentFragment = fragment.javaClass.simpleName.toString()
                    mViewModel.setCurrentFragmentName(currentFragment)
                    // Profile and home go through the bottom bar, whose listener sets up the
                    // toolbar and replaces the fragment; anything else is pushed onto the back
                    // stack.
                    if (fragment.javaClass.simpleName.toString() == ProfileFragment::class.java.simpleName) {
                        mBinding.bottomBar.selectedItemId = R.id.bottom_nav_profile
                    } else if (fragment.javaClass.simpleName.toString() == HomeNewFragment::class.java.simpleName) {
                        mBinding.bottomBar.selectedItemId = R.id.bottom_nav_home
                    } else {
                        mPresenter!!.addFragmentWithBackStack(fragment)
                    }

                    // Clearing the value stops LiveData from handing the same fragment to an
                    // observer again, for example one registered by a later showMainLayout, which
                    // would add it twice.
                    mViewModel.updateFragment(null)
                }
            }
        })

        // A true value hides the bottom app bar and false shows it.
        mViewModel.hideBottomBar.observe(this, { isVisible ->
            if (isVisible) {
                mBinding.bottomAppBarMain.visibility = View.GONE
            } else {
                mBinding.bottomAppBarMain.visibility = View.VISIBLE
            }
        })

        // Lets a fragment overwrite currentFragment; the value is reset to null afterwards so it
        // is applied once.
        mViewModel.currentFragment.observe(this, { fragmentName ->
            if (fragmentName != null) {
                currentFragment = fragmentName
                mViewModel.setCurrentFragment(null)
            }
        })
        // Only true acts here. False leaves the strips alone, because onCartTotalPriceUpdate sets
        // their visibility itself.
        mViewModel.hideBottomCartInfo.observe(this, { hideCartBottomBar ->
            if (hideCartBottomBar != null && hideCartBottomBar) {
                val layoutFreeDeliveryUi = mBinding.layoutFreeDeliveryUi
                val layoutMinOrderPriceUi = mBinding.layoutMinOrderPriceUi
                layoutFreeDeliveryUi.frameLayoutMain.visibility = View.GONE
                layoutMinOrderPriceUi.frameLayoutMain.visibility = View.GONE
            }
        })

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch anywhere first raises the clear-focus flag and then dispatches normally,
        // with the result unchanged.
        mViewModel.setClearEditTextFocus(true)
        return super.dispatchTouchEvent(ev)
    }

    fun initViews() {
        // Binds ButterKnife annotations only after the layout exists.
        ButterKnife.bind(this@MainNewActivity)
    }

    fun initializeBottomNavigationViewListener() {
        mBinding.bottomBar.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // Setting selectedItemId after the listener is attached fires the listener for home, and
        // that places the first fragment.
        mBinding.bottomBar.selectedItemId = R.id.bottom_nav_home
    }

    /**
     * Each tab sets isInHome, the toolbar and the title, records the fragment name, and then
     * replaces the container with a new fragment instance. Returning true marks the item selected,
     * while unknown ids return false and leave the selection unchanged.
     */
    val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener {
        Log.d(TAG, "OnNavigationItemSelectedListener" + it.title)
        when (it.itemId) {
            R.id.bottom_nav_home -> {
                isInHome = true
                setToolbarScreenName(getString(R.string.text_main))
                validateHomeToolbar()
                currentFragment = HomeNewFragment::class.java.simpleName
                replaceFragment(HomeNewFragment().also { homeFragment = it })
                return@OnNavigationItemSelectedListener true
            }
            R.id.bottom_nav_fav -> {
                isInHome = false
                validateHomeToolbar()
                setToolbarScreenName(getString(R.string.text_favourite))
                currentFragment = FavouriteFragment::class.java.simpleName
                replaceFragment(FavouriteFragment())
                return@OnNavigationItemSelectedListener true
            }
            R.id.bottom_nav_order -> {
                isInHome = false
                validateHomeToolbar()
                setToolbarScreenName(getString(R.string.text_orders))
                currentFragment = OrderFragment::class.java.simpleName
                replaceFragment(OrderFragment())
                return@OnNavigationItemSelectedListener true
            }
            R.id.bottom_nav_profile -> {
                isInHome = false
                validateProfileToolbar()
                setToolbarScreenName(getString(R.string.text_profile))
                currentFragment = ProfileFragment::class.java.simpleName
                replaceFragment(ProfileFragment().also { mProfileFragment = it })
                return@OnNavigationItemSelectedListener true
            }
        }
        return@OnNavigationItemSelectedListener false
    }

    /**
     * currentFragment must already hold the new name, because it is pushed to the ViewModel before
     * the presenter swaps the fragment in.
     */
    fun replaceFragment(fragment: Fragment) {
        mViewModel.setCurrentFragmentName(currentFragment)
        mPresenter!!.replaceFragment(fragment)
    }

    /**
     * Shows a new NoNetworkFragment dialog on each call, tagged with its class name and carrying
     * the given status.
     */
    fun showNoNetworkFragmentLayout(reconnectStatus: Int) {
        val fm: FragmentManager = supportFragmentManager
        val mNetworkStatusFragment = NoNetworkFragment()
        mNetworkStatusFragment.setNoNetworkDialogStatus(reconnectStatus)
        mNetworkStatusFragment.show(fm, mNetworkStatusFragment.javaClass.simpleName)
    }

    fun setToolbarScreenName(title: String) {
        mBinding.textViewScreenTitle.text = title
    }

    /**
     * Hides every toolbar element, including the toolbar row and the top background, so home shows
     * no activity toolbar.
     */
    fun validateHomeToolbar() {
        mBinding.imageViewSettings.visibility = View.GONE
        mBinding.frameLayoutCart.visibility = View.GONE
        mBinding.linearLayoutCartPrice.visibility = View.GONE
        mBinding.imageViewSearch.visibility = View.GONE
        mBinding.relativeLayoutToolbar.visibility = View.GONE
        mBinding.imageViewTopBackground.visibility = View.GONE
    }

    /**
     * Profile shows only the settings icon, wired to this activity's click handler. The top
     * background is set to 650 px and made INVISIBLE, so it still takes up space, while the
     * toolbar row is hidden.
     */
    fun validateProfileToolbar() {
        mBinding.frameLayoutCart.visibility = View.GONE
        mBinding.linearLayoutCartPrice.visibility = View.GONE
        mBinding.imageViewSearch.visibility = View.GONE

        mBinding.imageViewSettings.visibility = View.VISIBLE
        mBinding.imageViewSettings.setOnClickListener(this)
        mBinding.imageViewTopBackground.requestLayout()
        mBinding.imageViewTopBackground.layoutParams.height = 650
        mBinding.imageViewTopBackground.visibility = View.INVISIBLE
        mBinding.relativeLayoutToolbar.visibility = View.GONE
        mBinding.relativeLayoutToolbar.setBackgroundColor(resources.getColor(R.color.colorToolbar))
    }

    /**
     * Sets the top background to 230 px and shows it under a toolbar row with no background; the
     * cart, search and settings items are hidden.
     */
    fun validateOrderToolbar() {
        mBinding.frameLayoutCart.visibility = View.GONE
        mBinding.imageViewSearch.visibility = View.GONE
        mBinding.linearLayoutCartPrice.visibility = View.GONE

        mBinding.imageViewSettings.visibility = View.GONE
        mBinding.imageViewTopBackground.requestLayout()
        mBinding.imageViewTopBackground.layoutParams.height = 230
        mBinding.imageViewTopBackground.visibility = View.VISIBLE
        mBinding.relativeLayoutToolbar.background = null
    }

    /**
     * Same as the order toolbar except for a 215 px background height.
     */
    fun validateFavouriteToolbar() {
        mBinding.frameLayoutCart.visibility = View.GONE
        mBinding.imageViewSearch.visibility = View.GONE
        mBinding.linearLayoutCartPrice.visibility = View.GONE


        mBinding.imageViewSettings.visibility = View.GONE
        mBinding.imageViewTopBackground.requestLayout()
        mBinding.imageViewTopBackground.layoutParams.height = 215
        mBinding.imageViewTopBackground.visibility = View.VISIBLE
        mBinding.relativeLayoutToolbar.background = null
    }


    /**
     * Every resource and string lookup in this activity goes through the context that
     * MyContextWrapper returns here.
     */
    override fun attachBaseContext(newBase: Context?) {
        val context = MyContextWrapper.wrap(newBase, "")
        super.attachBaseContext(context)
    }


    /**
     * Called by a fragment that lost its network. It records which screen asked, so
     * onNetworkConnected can restore it, and shows the dialog with status 1.
     */
    override fun showNoNetworkLayout(mScreenFragmentName: String) {
        screenNameTag = mScreenFragmentName
        showNoNetworkFragmentLayout(1)
    }

    /**
     * Home is restored by selecting the home tab again, which creates a new home fragment. Every
     * other tag rebuilds the whole layout, and reconnectStatus is not read.
     */
    override fun onNetworkConnected(reconnectStatus: Int) {
        if (screenNameTag == MainNewActivity::class.java.simpleName) {
            showMainLayout()
        } else if (screenNameTag == HomeNewFragment::class.java.simpleName) {
            mBinding.bottomBar.selectedItemId = R.id.bottom_nav_home
        } else {
            showMainLayout()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Log.d(TAG, "onRequestPermissionsResult:called")
        // REQUEST_CAMERA_PERMISSION passes a granted result on to the profile fragment's camera step.
        // Other codes are ignored.
        if (requestCode == AppConstants.REQUEST_CAMERA_PERMISSION) run {
            // An empty grant array, as when the request is interrupted, is treated like a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mProfileFragment?.completeCameraPermission()
            }
        }
    }


    /**
     * Results are only logged, and only when resultCode is RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            Log.d(TAG, "onActivityResult:requestCode $requestCode")
        }
    }

    /**
     * Cart fragments report each change here. On order confirmation the whole bottom area is
     * hidden. Otherwise the toolbar total and counter are updated and one of two strips is chosen
     * from prices stored in the "Pref" preferences.
     */
    override fun onCartTotalPriceUpdate(
        position: Int,
        price: Double,
        cartCount: Int,
        isFinalPrice: Boolean,
        adedProductInfo: AddedProductInfo?
    ) {
        Log.d(
            TAG,
            "onCartTotalPriceUpdate:currentFragment: $currentFragment cartCount: $cartCount"
        )
        if (currentFragment == "OrderConfirmationFragment") {
            val layoutFreeDeliveryUi = mBinding.layoutFreeDeliveryUi
            val layoutMinOrderPriceUi = mBinding.layoutMinOrderPriceUi
            layoutFreeDeliveryUi.frameLayoutMain.visibility = View.GONE
            layoutMinOrderPriceUi.frameLayoutMain.visibility = View.GONE
            mBinding.bottomAppBarMain.visibility = View.GONE
        } else {

            // Rounded half-up to two places for display, so 37.456 becomes 37.46; the strips below
            // show the unrounded price.
            val doubleValue: Double = BigDecimal(price).setScale(2, RoundingMode.HALF_UP).toDouble()
            mBinding.textViewCartTotalPrice.text = doubleValue.toString()
            mBinding.textViewCartCounter.text = cartCount.toString()


            val layoutFreeDeliveryUi = mBinding.layoutFreeDeliveryUi
            val layoutMinOrderPriceUi = mBinding.layoutMinOrderPriceUi

            // An empty cart hides both strips through the ViewModel observer rather than directly,
            // and that observer exists only from 500 ms after showMainLayout.
            if (cartCount == 0) {
                mViewModel.setHideBottomCartInfo(true)
            } else {
                mViewModel.setHideBottomCartInfo(false)

                // Missing prices read as 0, and the currency defaults to the text_sar string.
                val sharedPreferences = getSharedPreferences("Pref", MODE_PRIVATE)
                val mMinOrderPrice =
                    sharedPreferences.getInt("PREF_MIN_ORDER_PRICE", 0)

                val mMinFreeDeliveryPrice =
                    sharedPreferences.getInt(
                        "PREF_MIN_FREE_DELIVERY_PRICE", 0
                    )

                val mCurrentCurrency =
                    sharedPreferences.getString(
                        "PREF_CURRENT_CURRENCY", getString(R.string.text_sar)
                    )

                val mDeliveryPrice =
                    sharedPreferences.getInt("PREF_DELIVERY_PRICE", 0)

                // The minimum-order strip is shown when the cart is under the minimum order or no
                // free-delivery threshold is stored. For example, a minimum of 50 and a price of
                // 30 shows it. A zero threshold therefore never reaches the division below.
                if (mMinOrderPrice > price || mMinFreeDeliveryPrice == 0) {
                    layoutFreeDeliveryUi.frameLayoutMain.visibility = View.GONE
                    layoutMinOrderPriceUi.frameLayoutMain.visibility = View.VISIBLE
                    layoutMinOrderPriceUi.textViewDeliveryPrice.text =
                        getString(R.string.text_delivery_fees).plus(" ")
                            .plus(mDeliveryPrice).plus(" ")
                            .plus(mCurrentCurrency)
                    layoutMinOrderPriceUi.textViewCartTotalPrice.text = price.toString()
                    layoutMinOrderPriceUi.textViewCartTotalPriceCurrency.text = mCurrentCurrency
                } else {
                    layoutFreeDeliveryUi.frameLayoutMain.visibility = View.VISIBLE
                    layoutMinOrderPriceUi.frameLayoutMain.visibility = View.GONE

                    layoutFreeDeliveryUi.textViewCartTotalPrice.text = price.toString()
                    layoutFreeDeliveryUi.textViewCartTotalPriceCurrency.text = mCurrentCurrency

                    layoutFreeDeliveryUi.textViewTotalCartCount.text = cartCount.toString()
                    layoutFreeDeliveryUi.textViewDeliveryPrice.text = mDeliveryPrice.toString()
                        .plus(" ").plus(mCurrentCurrency)

                    // Amount still missing for free delivery: a threshold of 200 and a price of
                    // 150 gives 50.0. A price above the threshold gives a negative value, which
                    // the else branch below replaces with 0.
                    val remainingToAddAmount = mMinFreeDeliveryPrice - price
                    val amountToAddance: Float =
                        BigDecimal(remainingToAddAmount.toDouble()).setScale(
                            2, RoundingMode.HALF_UP
                        ).toFloat()
                    layoutFreeDeliveryUi.textViewRemainingAmount.text =
                        amountToAddance.toString()
                            .plus(" ").plus(mCurrentCurrency)



                    // A new listener is installed on every update. Each tap posts a new
                    // CartFragment, which the navigation observer pushes onto the back stack.
                    layoutFreeDeliveryUi.cardViewExecuteOrder.setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(v: View?) {
                            mViewModel.updateFragment(CartFragment())
                        }
                    })


                    // The slider is used as a percentage bar from 0 to 100.
                    layoutFreeDeliveryUi.sliderProgressFreeDelivery.valueFrom = 0.0F
                    layoutFreeDeliveryUi.sliderProgressFreeDelivery.valueTo = 100.0F


                    // toLong truncates the percentage before rounding, so a price of 150 against
                    // 200 gives 75.0, and 1 against 3 gives 33.0 rather than 33.33.
                    if (price.toFloat() <= mMinFreeDeliveryPrice.toFloat()) {
                        val valueA =
                            ((price.toFloat() / mMinFreeDeliveryPrice.toFloat()) * 100).toLong()
                        val value: Float =
                            BigDecimal(valueA).setScale(
                                2,
                                RoundingMode.HALF_UP
                            ).toFloat()
                        layoutFreeDeliveryUi.sliderProgressFreeDelivery.value = value
                    } else {
                        // Once past the threshold the bar is full and the remaining amount reads
                        // 0.
                        layoutFreeDeliveryUi.sliderProgressFreeDelivery.value = 100.0F
                        layoutFreeDeliveryUi.textViewRemainingAmount.text =
                            "0".plus(" ").plus(mCurrentCurrency)
                    }

                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from order confirmation, the fragment under it is the current one again.
        if (currentFragment == "OrderConfirmationFragment") {
            currentFragment = supportFragmentManager.findFragmentById(R.id.frameLayout_content_new)!!.javaClass.simpleName
            mViewModel.setCurrentFragmentName(currentFragment)
        }
        // Each resume hides the Intercom launcher and sets its bottom padding to 128 again.
        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
        Intercom.client().setBottomPadding(128)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }


    fun showWaiteDialog() {
        // The dialog is created on first use, and hideWaiteDialog does nothing before that.
        if (mWaitingDialog == null) {
            mWaitingDialog = WaitingDialog(this)
        }
        mWaitingDialog!!.showDialog()
    }

    fun hideWaiteDialog() {
        mWaitingDialog?.dismissDialog()
    }

    private fun handleDynamicLinks(intent: Intent) {
        // The lookup is asynchronous. Null link data or a null link does nothing, and no failure
        // listener is attached.
        val dynamicLink = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        dynamicLink.addOnSuccessListener { pendingDynamicLinkData ->
            Log.d(
                TAG,
                "handleDynamicLinks:called:OnSuccessListener:called"
            )
            var mUserToken = ""
            if (pendingDynamicLinkData != null) {
                Log.d(
                    TAG,
                    "handleDynamicLinks:called:OnSuccessListener:notNull"
                )
                val deepLink = pendingDynamicLinkData.link
                if (deepLink != null) {
                    Log.d(
                        TAG,
                        "handleDynamicLinks:called:OnSuccessListener:link: $deepLink"
                    )
                    mUserToken =
                        this.getSharedPreferences(
                            "Pref",
                            MODE_PRIVATE
                        ).getString("com.aldetra.dokanjomla.USER_TOKEN", "") as String

                    // With no stored token a guest login starts, but the redirect below proceeds
                    // without waiting for its response.
                    if (mUserToken.isEmpty()) {
                        sendGuestLoginRequest()
                    }

                    // Only product, category and brand set a flag. Any other or missing type
                    // leaves the flags unset, so the redirect call does nothing.
                    when (deepLink.getQueryParameter("type")) {
                        "product" -> {
                            isOpenProductAuction = true
                            // A missing id becomes the text "null" through toString, not a null
                            // value.
                            productId = deepLink.getQueryParameter("id").toString()
                        }
                        "category" -> {
                            isOpenCategoryDetailAuction = true
                            categoryId = deepLink.getQueryParameter("id").toString()
                            categoryName = deepLink.getQueryParameter("name") ?: ""
                        }
                        "brand" -> {
                            isOpenAllBrandAuction = true
                            // Stays 0 when the link has no id or a non-numeric one.
                            brandId = deepLink.getQueryParameter("id")?.toLongOrNull() ?: 0
                        }
                    }
                    completeDynamicLinkRedirect()
                }
            }
        }

    }

    /**
     * Requests a guest account keyed by the device id and, on success, stores its token for later
     * calls.
     */
    private fun sendGuestLoginRequest() {
        val getGuestUserRequestCall: Call<GuestUserRequest> =
            DukanApp.getApiService()!!
                .getGuestUserRequestCall(AppSharedMethods.getUserDeviceId(this))
        getGuestUserRequestCall.enqueue(object : Callback<GuestUserRequest?> {
            override fun onResponse(
                call: Call<GuestUserRequest?>,
                response: Response<GuestUserRequest?>
            ) {
                hideWaiteDialog()
                if (response.isSuccessful) {
                    val mData = response.body()
                    if (mData != null) {
                        // On success the user is marked as not logged in, the guest token is
                        // saved, and SHOW_GPS_CONNECTIVITY is set true only when isNew is 1. apply
                        // then writes the edits asynchronously.
                        if (mData.statusResponse.isSuccess) {
                            val mSharedPreferences =
                                DukanApp.getDukanInstance().getSharedPreferences("Pref", MODE_PRIVATE)
                            val mEditor = mSharedPreferences.edit()
                            mEditor.putBoolean("Pref_Is_Login", false)
                            mEditor.putString(
                                "com.aldetra.dokanjomla.USER_TOKEN",
                                mData.getGuestUserRequestResult.token
                            )
                            val mIsNew = if (mData.getGuestUserRequestResult.isNew == 1) true else false
                            Log.d(TAG, "sendGuestLoginRequest:isNew $mIsNew")
                            mEditor.putBoolean("com.aldetra.dokanjomla.SHOW_GPS_CONNECTIVITY", mIsNew)
                            mEditor.apply()
                        } else {
                            Toast.makeText(
                                applicationContext,
                                mData.statusResponse.otherTxt,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.msg_some_error_happens),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.msg_some_error_happens),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(
                call: Call<GuestUserRequest?>,
                throwable: Throwable
            ) {
                Log.d(TAG, "onFailure:throwable: $throwable")
                // Network failures go to the shared handler.
                handleNetworkError(this@MainNewActivity, throwable)

            }
        })
    }

    /**
     * Each flag is cleared before it is acted on, so a redirect runs once even though both
     * initListener and the dynamic-link listener call this.
     */
    private fun completeDynamicLinkRedirect() {
        // A product link shows home with the product id set. It goes through replaceFragment, so
        // the fragment name also reaches the ViewModel.
        if (isOpenProductAuction) {
            isOpenProductAuction = false
            validateHomeToolbar()
            currentFragment = HomeNewFragment::class.java.simpleName
            homeFragment = HomeNewFragment()
            (homeFragment as HomeNewFragment).setProductId(productId)
            replaceFragment(homeFragment!!)
        } else if (isOpenCategoryDetailAuction) {
            isOpenCategoryDetailAuction = false
            // A missing or non-numeric id from the link opens nothing.
            val mCategoryId = categoryId.toLongOrNull() ?: return
            // The category is sent as a HomeSectionItemModel, with the fragment and its data both
            // posted through the ViewModel.
            val mHomeCategory = HomeSectionItemModel(mCategoryId, categoryName)
            mViewModel.updateFragment(CategoryDetailNewActivity())
            mViewModel.setCategoryDetailData(mHomeCategory)
        }
    }

    companion object {

        /**
         * Builds an explicit intent for this activity; the caller starts it and adds any flags.
         */
        fun newInstance(mActivity: Activity): Intent {
            return Intent(mActivity, MainNewActivity::class.java)
        }
    }
}
