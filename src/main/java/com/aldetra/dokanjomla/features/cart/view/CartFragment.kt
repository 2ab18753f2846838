/*
 * Shows the signed-in user's cart and sends it as an order. Once the view exists, a CartPresenter
 * is built and asked for the cart, and it answers through the CartViewInterface methods: setResult
 * fills the total, the cart list and the suggested-products row. The cart adapter reports each
 * quantity, unit or delete change back to the fragment. The fragment then adjusts the shown total
 * and writes the totals to the "Pref" shared preferences, so the total's text is the running state
 * that ordering later reads back. Back presses go through one callback that updates the
 * activity-scoped MainViewModel.
 */
package com.aldetra.dokanjomla.features.cart.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldetra.dokanjomla.R
import com.aldetra.dokanjomla.data.gson.ShowCartRequest
import com.aldetra.dokanjomla.data.gson.ShowCartRequestResult
import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel
import com.aldetra.dokanjomla.databinding.FragmentCartBinding
import com.aldetra.dokanjomla.features.cart.adapter.CartItemNewAdapter
import com.aldetra.dokanjomla.features.cart.presenter.CartPresenter
import com.aldetra.dokanjomla.features.home.adapter.MainItemNewAdapter
import com.aldetra.dokanjomla.features.main.viewModel.MainViewModel
import com.aldetra.dokanjomla.features.orderConfirmation.OrderConfirmationActivity
import com.aldetra.dokanjomla.features.orderConfirmation.OrderConfirmationFragment
import com.aldetra.dokanjomla.features.shared.ItemDetailBottomSheetFragment
import com.aldetra.dokanjomla.features.shared.NoNetworkFragment
import com.aldetra.dokanjomla.utils.AppSharedMethods
import com.aldetra.dokanjomla.utils.DukanApp
import com.aldetra.dokanjomla.utils.interfaces.OnAdapterClickInterface
import com.aldetra.dokanjomla.utils.interfaces.OnCartTotalPriceUpdateInterface
import com.aldetra.dokanjomla.utils.interfaces.OnEmptyCartShowInterface
import com.aldetra.dokanjomla.utils.interfaces.OnItemNewClickInterface
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CartFragment : Fragment(), View.OnClickListener, NoNetworkFragment.OnNetworkConnected, CartViewInterface {

    private val TAG = "CartFragment"
    private lateinit var mActivity: FragmentActivity
    private lateinit var mBinding: FragmentCartBinding
    private var mPresenter: CartPresenter? = null
    private lateinit var callback: OnBackPressedCallback
    private val mViewModel: MainViewModel by activityViewModels()
    var mCartItemAdapter: CartItemNewAdapter? = null
    /**
     * Set whenever totals are written to preferences; the back callback forwards it to the view
     * model so other screens learn the cart changed.
     */
    private var isCartUpdated = false
    private var mLifecycleOwner: LifecycleOwner? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every later method uses mActivity, so the fragment must be attached to a
        // FragmentActivity or the first use of the lateinit field throws.
        if (context is FragmentActivity) {
            mActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created enabled, so it takes back presses ahead of the activity's default handling while
        // the fragment is started.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d(TAG, "initViewModelObserver:handleOnBackPressed")
                val sharedFrag = mViewModel.currentFragmentName.value!!
                if (sharedFrag == "CartFragment") {
                    // Toggling the flag off and on around the fragment-name change gives observers
                    // of setCallHomeOnResume a false-then-true sequence.
                    mViewModel.setCallHomeOnResume(false)
                    mViewModel.setCurrentFragment("CategoryDetailNewActivity")
                    mViewModel.setCallHomeOnResume(true)
                    if (isCartUpdated) {
                        mViewModel.isCartUpdated(true)
                    }
                    // Disabling before calling onBackPressed stops the dispatcher from handing the
                    // same event straight back to this callback.
                    isEnabled = false
                    mActivity.onBackPressed()
                } else {
                    isEnabled = false
                    // Registers the now-disabled callback object again, with this fragment as
                    // owner, before the back press is passed on.
                    mActivity.onBackPressedDispatcher.addCallback(
                        this@CartFragment, callback
                    )
                    mViewModel.setCurrentFragment("CategoryDetailNewActivity")
                    mActivity.onBackPressed()
                }
            }
        }
        // Tied to the fragment's lifecycle, so the dispatcher drops the callback when the fragment
        // is destroyed.
        mActivity.onBackPressedDispatcher.addCallback(this, callback)

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume:called")
        // Repeats the hide done in onCreateView, so the bottom bar stays hidden when the user
        // returns to this screen.
        mViewModel.setHideBottomBarScreen(true)
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart:called")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCartBinding.inflate(inflater, container, false)
        mViewModel.setHideBottomBarScreen(true)
        mViewModel.setHideBottomCartInfo(true)
        return mBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before showCartLayout sets mPresenter. A LiveData observer on the view
        // lifecycle is not called before that lifecycle is started, which comes after this method.
        initViewModelObserver()
        mLifecycleOwner = this
        showCartLayout()
    }

    private fun showCartLayout() {
        initPresenter()
        initViews()
        initListener()
        // The answer arrives later through setResult or showNoNetworkLayout, not as a return
        // value.
        mPresenter!!.sendGetUserCartRequest()
    }

    private fun initPresenter() {
        mPresenter =
            CartPresenter(mActivity, this, mBinding.progressBarLoading)
    }

    private fun initViews() {
        hideMainLayout()
    }

    private fun validateViews(showCartRequest: ShowCartRequest) {
        // BigDecimal.valueOf rounds the decimal text of the double, so 12.345 shows as "12.35".
        // Double.toString drops trailing zeros, so 12.50 shows as "12.5".
        val bd = BigDecimal.valueOf(showCartRequest.totalPrice).setScale(2, RoundingMode.HALF_UP)
        val priceTotal = bd.toDouble()
        mBinding.textViewCartTotalPrice.setText(priceTotal.toString())
        mBinding.textViewCartTotalPriceCurrency.setText(showCartRequest.currency)
        val showCartRequestResultArrayList = showCartRequest.showCartRequestResultArrayList
        val currency = showCartRequest.currency
        initCartRecyclerView(showCartRequestResultArrayList, currency)
        initSuggestedProducts(showCartRequest.suggestedItemsArrayList)
    }

    /**
     * A null or empty list hides the whole recommended section, heading included.
     */
    private fun initSuggestedProducts(suggestedItemsArrayList: ArrayList<HomeSectionItemModel>? = ArrayList()) {
        if (suggestedItemsArrayList == null || suggestedItemsArrayList.size == 0) {
            mBinding.recyclerViewRecommendedProducts.visibility = View.GONE
            mBinding.textViewRecommendedSection.visibility = View.GONE
        } else {
            val onItemClickInterface =
                OnItemNewClickInterface { data -> showItemDetailsDialog(data.id.toString()) }
            // All callback arguments are ignored; any change from a suggested product reloads the
            // full cart from the presenter, so the list and total come from fresh data.
            val onCartTotalPriceUpdateInterface = OnCartTotalPriceUpdateInterface { type, finalPrice, isStopped, isRefresh, addedProductInfo ->
                mPresenter!!.sendGetUserCartRequest()
            }
            val mainItemNewAdapter = MainItemNewAdapter(
                mActivity,
                suggestedItemsArrayList,
                onItemClickInterface,
                onCartTotalPriceUpdateInterface,
                false
            )
            mBinding.recyclerViewRecommendedProducts.setLayoutManager(
                LinearLayoutManager(
                    mActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
            mBinding.recyclerViewRecommendedProducts.setAdapter(mainItemNewAdapter)
            mBinding.recyclerViewRecommendedProducts.setHasFixedSize(true)
        }
    }

    private fun initViewModelObserver() {
        mViewModel.updateCartCounter.observe(viewLifecycleOwner) { addedProductInfo ->
            if (addedProductInfo != null) {
                Log.d(TAG, "initViewModelObserver:updateCartCounter:called")
                // Any non-null value from the view model reloads the cart, keeping it in step with
                // items added elsewhere.
                mPresenter!!.sendGetUserCartRequest()
            }
        }
    }

    private fun showItemDetailsDialog(itemID: String) {
        val itemDetailBottomSheetFragment = ItemDetailBottomSheetFragment()
        itemDetailBottomSheetFragment.setItemID(itemID)
        itemDetailBottomSheetFragment.show(
            childFragmentManager,
            "ItemDetailBottomSheetFragment"
        )
    }

    private fun initCartRecyclerView(
        showCartRequestResults: ArrayList<ShowCartRequestResult>?,
        currency: String
    ) {
        // An empty cart hides the list and the order button and shows the no-result text. The
        // adapter gets the same handler, so it can switch to this view when it empties.
        if (showCartRequestResults == null || showCartRequestResults.size == 0) {
            validateEmptyCartViews()
        } else {
            // INVISIBLE rather than GONE keeps each view's space in the layout while it is hidden.
            mBinding.recyclerViewCart.setVisibility(View.VISIBLE)
            mBinding.textViewNoResult.setVisibility(View.INVISIBLE)
            mBinding.cardViewExecuteOrder.setVisibility(View.VISIBLE)
            mBinding.recyclerViewCart.setLayoutManager(
                LinearLayoutManager(
                    mActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )
            mBinding.recyclerViewCart.setHasFixedSize(true)
            val onEmptyCartShowInterface: OnEmptyCartShowInterface =
                OnEmptyCartShowInterface { validateEmptyCartViews() }
            val onCartTotalPriceUpdateInterface: OnCartTotalPriceUpdateInterface =
                OnCartTotalPriceUpdateInterface { type, price, iStopped, replace, addedProductInfo ->
                    var finalPrice = price
                    // Unless the new price replaces the total, it is added to the shown total
                    if (!replace) {
                        // The shown text is parsed back, so it must always hold a plain number;
                        // for example a shown 10.5 plus a price of -2.25 gives 8.25.
                        finalPrice += mBinding.textViewCartTotalPrice.text.toString().toDouble()
                    }
                    Log.d(TAG, "onCartTotalPriceUpdate:finalPrice: $finalPrice")
                    // BigDecimal(Double) takes the exact binary value before rounding. So 1.005,
                    // stored just below 1.005, becomes 1.0, while the valueOf call in
                    // validateViews would give 1.01.
                    val bd = BigDecimal(finalPrice).setScale(2, RoundingMode.HALF_UP)
                    finalPrice = bd.toDouble()
                    mBinding.textViewCartTotalPrice.setText(finalPrice.toString())
                    // Every change (+/-, unit, delete) persists the updated cart totals
                    run {
                        val sharedPreferences: SharedPreferences =
                            DukanApp.getDukanInstance().getSharedPreferences(
                                "Pref", Context.MODE_PRIVATE
                            )
                        val editor = sharedPreferences.edit()
                        editor.putBoolean("com.aldetra.dokanjomla.EXTRA_CART_UPDATED", true)
                        editor.putString(
                            "com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE",
                            finalPrice.toString()
                        )
                        // mCartItemAdapter is assigned below, before the adapter can invoke this
                        // callback, so the non-null assertion holds once items exist.
                        val cartTotalItemHashMap = mCartItemAdapter!!.cartItemHashMap
                        var cartTotalItemSize = 0
                        for (key in cartTotalItemHashMap.keys) {
                            // Sums quantities, not distinct items: a map holding counts 2 and 3
                            // stores 5.
                            cartTotalItemSize += cartTotalItemHashMap[key]!!
                        }
                        editor.putInt(
                            "com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS",
                            cartTotalItemSize
                        )
                        editor.apply()
                        isCartUpdated = true
                        Log.d(
                            TAG,
                            "onCartTotalPriceUpdate:cartTotalItemSize $cartTotalItemSize"
                        )
                    }
                }
            // Adapter clicks need no action on this screen, so an empty handler is passed.
            val onAdapterClickInterface: OnAdapterClickInterface =
                OnAdapterClickInterface {}
            // A new adapter is built on every setResult, so its quantity and unit maps start again
            // from the server data.
            mCartItemAdapter = CartItemNewAdapter(
                mActivity,
                showCartRequestResults,
                onEmptyCartShowInterface,
                onCartTotalPriceUpdateInterface,
                onAdapterClickInterface,
                currency
            )
            mBinding.recyclerViewCart.setAdapter(mCartItemAdapter)
        }
    }

    private fun validateEmptyCartViews() {
        mBinding.recyclerViewCart.setVisibility(View.INVISIBLE)
        mBinding.textViewNoResult.setVisibility(View.VISIBLE)
        mBinding.cardViewExecuteOrder.setVisibility(View.INVISIBLE)
    }

    private fun hideMainLayout() {
    }

    private fun showMainLayout() {
    }

    private fun initListener() {
        mBinding.cardViewExecuteOrder.setOnClickListener(this)
        mBinding.materialCardViewBackNavigation.setOnClickListener(this)
        mBinding.textViewAddMoreProducts.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Both the "add more" text and the back card go through onBackPressed, so they run the
        // same callback as the system back button.
        if (v === mBinding.textViewAddMoreProducts) {
            mActivity.onBackPressed()
        }
        if (v === mBinding.materialCardViewBackNavigation) {
            mActivity.onBackPressed()
        }
        if (v === mBinding.cardViewExecuteOrder) {
            if (AppSharedMethods.isNetworkConnected(mActivity)) {
                // Without an adapter, because the cart is empty or not yet loaded, the order
                // button does nothing.
                val cartAdapter = mCartItemAdapter ?: return
                val cartItemHashMap = cartAdapter.cartItemHashMap
                val cartItemUnitHashMap = cartAdapter.cartItemUnitHashMap
                Log.d(TAG, "mNextButton:cartItemHashMap $cartItemHashMap")
                val allItemDetails: JSONArray = JSONArray()
                var mCartTotalSize = 0
                // Each map key becomes one JSON object; a key with count 2 and unit 4 gives
                // detail_id set to the key, item_count 2 and unit_id 4.
                for (key in cartItemHashMap.keys) {
                    val mRegistrationForm = JSONObject()
                    try {
                        // The running sum of quantities is sent as the order's item count, the
                        // same way the price callback totals them.
                        mCartTotalSize += cartItemHashMap[key]!!
                        mRegistrationForm.put("detail_id", key)
                        mRegistrationForm.put(
                            "item_count",
                            cartItemHashMap[key]
                        )
                        // With a non-empty unit map but no entry for this key, the lookup yields
                        // null, and org.json's put with a null value leaves unit_id out.
                        if (cartItemUnitHashMap.size > 0) {
                            mRegistrationForm.put(
                                "unit_id",
                                cartItemUnitHashMap[key]
                            )
                        }
                        allItemDetails.put(mRegistrationForm)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // The order price is whatever the total text shows at the moment, after the
                // adapter's increments, rounded again to two places.
                var priceTotal = mBinding.textViewCartTotalPrice.text.toString().toDouble()
                val bd = BigDecimal(priceTotal).setScale(2, RoundingMode.HALF_UP)
                priceTotal = bd.toDouble()
                val sharedPreferences: SharedPreferences =
                    DukanApp.getDukanInstance().getSharedPreferences(
                        "Pref", Context.MODE_PRIVATE
                    )
                val editor = sharedPreferences.edit()
                editor.putBoolean("com.aldetra.dokanjomla.EXTRA_CART_UPDATED", true)
                editor.apply()
                Log.d(
                    TAG,
                    "mNextButton:details $allItemDetails mCartTotalSize $mCartTotalSize"
                )
                isCartUpdated = true
                val sharedPrefCart: SharedPreferences = mActivity.getSharedPreferences(
                    "Pref", Context.MODE_PRIVATE
                )
                // Falls back to an empty string when no address title has been saved.
                val addressText = sharedPrefCart.getString(
                    "PREF_ADDRESS_ID_TITLE", ""
                )
                // On success the presenter is expected to call goToReceiptScreen with the created
                // order.
                mPresenter!!.sendSaveCartRequest(
                    mCartTotalSize,
                    allItemDetails.toString(),
                    null,
                    addressText,
                    priceTotal
                )
            } else {
                AppSharedMethods.showSnackBar(
                    mActivity,
                    mBinding.cardViewExecuteOrder,
                    mActivity.getString(R.string.text_no_network_message)
                )
            }
        }
    }

    private fun showNoNetworkLayout(reconnectStatus: Int) {
        val noNetworkFragment = NoNetworkFragment()
        noNetworkFragment.setNoNetworkDialogStatus(reconnectStatus)
        noNetworkFragment.show(childFragmentManager, noNetworkFragment.javaClass.simpleName)
    }

    private fun showWaiteDialog() {
        mBinding.progressBarLoading.setVisibility(View.VISIBLE)
    }

    private fun hideWaiteDialog() {
        mBinding.progressBarLoading.setVisibility(View.GONE)
    }

    override fun onNetworkConnected(reconnectStatus: Int) {
        if (AppSharedMethods.isNetworkConnected(mActivity)) {
            // Status 0 only calls showMainLayout; any other status reloads the cart from the
            // presenter.
            if (reconnectStatus == 0) {
                showMainLayout()
            } else {
                mPresenter!!.sendGetUserCartRequest()
            }
        } else {
            showNoNetworkLayout(reconnectStatus)
            Toast.makeText(
                mActivity.applicationContext,
                mActivity.getString(R.string.text_no_network_message),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Called by the presenter with the loaded cart; each call rebuilds both lists.
     */
    override fun setResult(showCartRequest: ShowCartRequest) {
        showMainLayout()
        validateViews(showCartRequest)
    }

    override fun showNoNetworkLayout() {
        // Status 1 means a later reconnect through onNetworkConnected reloads the cart.
        showNoNetworkLayout(1)
    }

    override fun goToReceiptScreen(orderId: String, finalPrice: Double) {
        mActivity
            .startActivity(
                Intent(
                    mActivity,
                    OrderConfirmationActivity::class.java
                ).putExtra("orderId", orderId)
                    .putExtra("finalPrice", Math.round(finalPrice * 100).toInt())
            )
        // Hands the view model a new confirmation fragment as well as starting the confirmation
        // activity.
        mViewModel.updateFragment(OrderConfirmationFragment())
    }
}
