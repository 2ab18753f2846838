/*
 * Runs the last checkout step: it loads the order and its price breakdown, fills the screen, then
 * loads the payment ways. The user can then change the address, note, coupon, wallet use and the
 * option for missing products before placing the order. Each step is an asynchronous Retrofit call
 * whose callback updates the bound views, so the layout must be inflated before any request
 * starts. Two payment flags in the "Pref" preferences, written when the server accepts a payment
 * way, decide which order button shows. An order is placed directly, after an Stc code, or from
 * the card sheet's "paid" result.
 */
package com.aldetra.dokanjomla.features.orderConfirmation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.aldetra.dokanjomla.R
import com.aldetra.dokanjomla.data.gson.AddCouponRequest
import com.aldetra.dokanjomla.data.gson.GetAvailableAddressRequest
import com.aldetra.dokanjomla.data.gson.GetAvailableAddressRequestResult
import com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest
import com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult
import com.aldetra.dokanjomla.data.gson.GetPaymentWayRequest
import com.aldetra.dokanjomla.data.gson.GetPaymentWayRequestResult
import com.aldetra.dokanjomla.data.gson.GetRecipeRequestResult
import com.aldetra.dokanjomla.data.gson.PlaceOrderRequest
import com.aldetra.dokanjomla.data.gson.StatusRequest
import com.aldetra.dokanjomla.databinding.ActivityOrderConfirmationBinding
import com.aldetra.dokanjomla.features.location.view.MyLocationActivity
import com.aldetra.dokanjomla.features.login.view.LoginActivity
import com.aldetra.dokanjomla.features.orderDetail.view.OrderDetailActivity
import com.aldetra.dokanjomla.features.orderInformation.adapter.ChangeLocationItemAdapter
import com.aldetra.dokanjomla.features.orderInformation.adapter.PaymentMethodItemAdapter
import com.aldetra.dokanjomla.features.shared.NoNetworkFragment
import com.aldetra.dokanjomla.utils.AppConstants
import com.aldetra.dokanjomla.utils.AppSharedMethods
import com.aldetra.dokanjomla.utils.DukanApp
import com.aldetra.dokanjomla.utils.GlideApp
import com.aldetra.dokanjomla.utils.MyContextWrapper
import com.aldetra.dokanjomla.utils.showPaymentGateWay
import com.aldetra.dokanjomla.utils.toEditable
import com.beldedor.android.sdk.PaymentSheet
import com.beldedor.android.sdk.payment.models.Payment

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for the execute and back cards. It is also the NoNetworkFragment
 * callback, which builds the screen once the network returns if onCreate found none.
 */
class OrderConfirmationActivity : AppCompatActivity(), View.OnClickListener, NoNetworkFragment.OnNetworkConnected {

    /**
     * Set to this at the very start of onCreate; callbacks and dialogs use it as their Context and
     * to finish or go back.
     */
    lateinit var mActivity: OrderConfirmationActivity
    /**
     * Assigned only once a network is present, in onCreate or onNetworkConnected. Every request
     * helper touches it through the spinner, so no request may start before inflation.
     */
    private lateinit var mBinding: ActivityOrderConfirmationBinding
    /**
     * Sent with every place-order call; it starts as "replace" and only the three radio buttons
     * change it.
     */
    private var productNotAvailableOption: String = "replace"
    /**
     * Set in validateViews before the payment ways are requested, so it is present when
     * initPaymentMethodRecyclerView looks for the order's saved payment way.
     */
    private var getOrderInfoRequestResult: GetOrderInfoRequestResult? = null
    /**
     * Kept from the same order-info reply as the field above; the coupon reply updates the screen
     * directly, not this object.
     */
    private var getRecipeRequestResult: GetRecipeRequestResult? = null
    /**
     * Null until the payment ways arrive; onClick treats null the same as having no payment way
     * selected.
     */
    internal var mPaymentMethodItemAdapter: PaymentMethodItemAdapter? = null
    /**
     * Created for each address dialog that has at least one address; its selected sets supply the
     * ids, names and lat-long used by the update request.
     */
    private var mChangeLocationItemAdapter: ChangeLocationItemAdapter? = null
    /**
     * The latest address dialog; an update reply or an added address from MyLocationActivity
     * closes it.
     */
    private var mLocationAlertDialog: AlertDialog? = null
    /**
     * The mobile-number dialog. The authorize reply dismisses it with !!, so it must be shown
     * before that request is sent.
     */
    private var mAddStcNumberDialog: AlertDialog? = null
    private val TAG = "OrderConfirmationActivity"
    /**
     * The server's saved choice to use points, copied from the order info. It matters only once
     * the payment ways report a balance above zero.
     */
    private var isPointSelected: Boolean = false
    /**
     * Sent as "1" or "0" with each payment-way selection; it follows the wallet switch once points
     * are available.
     */
    internal var isPointChecked: Boolean = false
    /**
     * Replaced each time the amount changes; onCreate builds the first one.
     */
    private var paymentSheet: PaymentSheet? = null
    /**
     * Assigned in onCreate before the first sheet is built, because buildPaymentSheet passes it on
     * to every sheet.
     */
    private lateinit var paymentCallback: (Payment) -> Unit
    /**
     * Holds the id of the last payment the sheet reported as paid, the same id handed to the
     * place-order call.
     */
    private var mPaymentId: String? = null

    /**
     * Colors the status bar with the primary color; onCreate calls it before super.onCreate.
     */
    private fun hideStatusBar() {
        AppSharedMethods
            .changeStatusBarColor(this@OrderConfirmationActivity, resources.getColor(R.color.colorPrimary))
    }

    /**
     * Shows NoNetworkFragment as a dialog tagged with its class name; this activity implements its
     * OnNetworkConnected interface.
     */
    private fun showNoNetworkLayout(status: Int) {
        val fm = supportFragmentManager
        val noNetworkFragment = NoNetworkFragment()
        noNetworkFragment.setNoNetworkDialogStatus(status)
        noNetworkFragment.show(fm, noNetworkFragment.javaClass.simpleName)
    }

    /**
     * Sets mActivity and the status bar first, builds the first payment sheet, then either shows
     * the no-network dialog or inflates the layout and starts loading. In the offline branch
     * mBinding stays unset, so nothing may touch views until onNetworkConnected runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mActivity = this
        hideStatusBar()
        super.onCreate(savedInstanceState)

        // The payment sheet is built before the network check and before the layout exists. Its
        // amount comes from the "finalPrice" int extra, which defaults to 0, until the order's
        // total loads or a coupon changes it; the sheet is then built again for that total. Its
        // result callback is the only path that places a card-paid order, and it does so only
        // after the sheet reports "paid".
        paymentCallback = { payment ->
            Log.d(TAG, "onCreate:payment: $payment")
            when (payment.status) {
                "paid" -> {
                    // The same id goes into the call below; on this path the otp argument is
                    // always empty.
                    mPaymentId = payment.id
                    sendPlaceOrderRequest("", payment.id)
                }
                "failed" -> {
                    // The sheet's source map may carry a message; a value that is not a String
                    // becomes null and is logged as an empty line.
                    val errorMessagePayment = payment.source["message"] as? String
                    Log.e("errorMessagePayment", errorMessagePayment ?: "")
                }
                else -> {}
            }
        }
        buildPaymentSheet(intent.getIntExtra("finalPrice", 0))
        if (!AppSharedMethods.isNetworkConnected(mActivity)) {
            showNoNetworkLayout(0)
        } else {
            mBinding = ActivityOrderConfirmationBinding.inflate(layoutInflater)
            setContentView(mBinding.root)
            initViews()
            initListener()
        }
    }

    /** The card sheet for this order, charging amount in halalas; the pay button presents the latest one. */
    private fun buildPaymentSheet(amount: Int) {
        // A missing "orderId" extra makes the sheet use "123" as its reference.
        paymentSheet = showPaymentGateWay(amount, intent.getStringExtra("orderId") ?: "123", paymentCallback)
    }

    /**
     * Repeats the online branch of onCreate: inflate, set content, load, then wire listeners.
     * reconnectStatus is not read.
     */
    override fun onNetworkConnected(reconnectStatus: Int) {
        mBinding = ActivityOrderConfirmationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initViews()
        initListener()
    }

    /**
     * Loading starts with the order info; a successful reply chains on to the payment ways.
     */
    private fun initViews() {
        sendGetOrderInfoRequest()
    }

    /**
     * Wires both cards to onClick and keeps productNotAvailableOption in step with the radio
     * buttons. Only a checked event writes the value, so the unchecked event from the option being
     * left cannot overwrite the new choice.
     */
    private fun initListener() {
        mBinding.cardViewExecuteOrder.setOnClickListener(this@OrderConfirmationActivity)
        mBinding.materialCardViewBackNavigation.setOnClickListener(this@OrderConfirmationActivity)

        mBinding.radioButtonContactMe.setOnCheckedChangeListener { _, status ->
            if (status) {
                productNotAvailableOption = "contact"
            }
        }
        mBinding.radioButtonDeleteProduct.setOnCheckedChangeListener { _, status ->
            if (status) {
                productNotAvailableOption = "remove"
            }
        }
        mBinding.radioButtonReplaceProduct.setOnCheckedChangeListener { _, status ->
            if (status) {
                productNotAvailableOption = "replace"
            }
        }
    }

    /**
     * Back goes through onBackPressed. Execute needs a loaded adapter with at least one selected
     * payment id. Then, when online, the stored Stc flag picks between the phone dialog and
     * placing the order at once.
     */
    override fun onClick(view: View) {

        if (view == mBinding.materialCardViewBackNavigation) {
            mActivity.onBackPressed()
        }
        // execute order
        if (view == mBinding.cardViewExecuteOrder) {
            if (mPaymentMethodItemAdapter != null) {
                // A size of 0 means no way is selected; it gets the same message as an adapter
                // that has not loaded.
                if (mPaymentMethodItemAdapter!!.selectedPaymentIdHashSet.size == 0) {
                    Toast.makeText(
                        mActivity.applicationContext,
                        mActivity.getString(R.string.msg_select_payment_method),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    if (AppSharedMethods.isNetworkConnected(mActivity)) {
                        // sendAddPaymentMethodRequest sets this flag after the server accepts way
                        // "4". The flag stays in preferences until another way is accepted.
                        if (DukanApp.getDukanInstance().getSharedPreferences(
                                "Pref",
                                Context.MODE_PRIVATE
                            ).getBoolean("com.aldetra.dokanjomla.EXTRA_IS_STC_PAYMENT", false)
                        ) {
                            // Show Stc Dialog
                            showStcEnterMobileDialog()
                        } else {
                            // Non-Stc orders without the card sheet are placed at once with an
                            // empty otp and an empty payment id.
                            sendPlaceOrderRequest("", "")
                        }
                    } else {
                        AppSharedMethods.showSnackBar(
                            mActivity, mBinding.cardViewExecuteOrder,
                            mActivity.getString(R.string.text_no_network_message)
                        )
                    }
                }
            } else {
                Toast.makeText(
                    mActivity.applicationContext,
                    mActivity.getString(R.string.msg_select_payment_method),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Shows the spinner and fetches the order info together with its price recipe; on success it
     * hands both to validateViews. A recipe that comes back with its own statusResponse counts as
     * an error: its text goes to a dialog that leaves the screen. A null body does nothing.
     */
    private fun sendGetOrderInfoRequest() {

        showWaiteDialog()
        // The call carries no arguments from this screen.
        DukanApp.getApiService().getOrderInfoRequestCallV2()
            .enqueue(object : Callback<GetOrderInfoRequest> {
                override fun onResponse(
                    call: Call<GetOrderInfoRequest>,
                    response: Response<GetOrderInfoRequest>
                ) {
                    // Every callback here hides the spinner first, before the body is inspected.
                    hideWaiteDialog()
                    if (response.isSuccessful) {
                        val getOrderInfoRequest = response.body()
                        if (getOrderInfoRequest != null) {
                            Log.d(
                                TAG,
                                "sendGetOrderInfoRequest:onResponse " + Gson().toJson(
                                    getOrderInfoRequest
                                )
                            )
                            if (getOrderInfoRequest.statusResponse.isSuccess) {
                                // A null statusResponse on the recipe is the success case; a
                                // present one carries the error text.
                                if (getOrderInfoRequest.getRecipeRequest.statusResponse == null) {
                                    val getOrderInfoRequestResult =
                                        getOrderInfoRequest.getOrderInfoRequestResult
                                    val getRecipeRequestData =
                                        getOrderInfoRequest.getRecipeRequest.getRecipeRequestResult
                                    validateViews(getOrderInfoRequestResult, getRecipeRequestData)
                                } else {
                                    showErrorAlertDialog(getOrderInfoRequest.getRecipeRequest.statusResponse.otherTxt)
                                }
                            } else {
                                // A rejected order-info reply only shows a toast. The screen stays
                                // unfilled and no payment ways are requested.
                                Toast.makeText(
                                    mActivity.applicationContext,
                                    getOrderInfoRequest.statusResponse.otherTxt,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    } else {
                        // Non-2xx replies are only logged, so the user sees no message and the
                        // screen stays unfilled.
                        Log.d(TAG, "sendGetOrderInfoRequest:onResponse:Code " + response.code())
                    }
                }

                // Retrofit calls onFailure for transport problems such as no connection, and for a
                // body that cannot be converted; both get the generic network message.
                override fun onFailure(call: Call<GetOrderInfoRequest>, t: Throwable) {
                    hideWaiteDialog()
                    Toast.makeText(
                        mActivity.applicationContext,
                        mActivity.getString(R.string.msg_network_error),
                        Toast.LENGTH_LONG
                    ).show()
                    Log.d(TAG, "sendGetOrderInfoRequest:onFailure $t")
                }
            })
    }

    /**
     * Keeps both results and fills the address, map, notes, coupon, delivery time and price lines.
     * It then rebuilds the payment sheet for the total and requests the payment ways. It also
     * attaches the address, note and coupon listeners, so it must run after inflation; Retrofit
     * delivers its callbacks on the main thread.
     */
    private fun validateViews(
        getOrderInfoRequestResult: GetOrderInfoRequestResult,
        getRecipeRequestData: GetRecipeRequestResult
    ) {
        this.getOrderInfoRequestResult = getOrderInfoRequestResult
        this.getRecipeRequestResult = getRecipeRequestData
        // Set Use Points
        if (getOrderInfoRequestResult.getOrderInfoPaymentWay != null) {
            // Written only when the order has a payment way; otherwise the field keeps its
            // previous value, false at first.
            isPointSelected = getOrderInfoRequestResult.getOrderInfoPaymentWay.isUsePoints
        }
        if (getOrderInfoRequestResult.getOrderInfoAddress != null) {
            // An address with a name shows the name on both labels. Otherwise both show
            // "lat,longt": lat "24.7" and longt "46.6" give "24.7,46.6".
            if (getOrderInfoRequestResult.getOrderInfoAddress.addressName != null && getOrderInfoRequestResult.getOrderInfoAddress.addressName.isNotEmpty()) {
                mBinding.textViewDeliveryOrderLocation.text =
                    getOrderInfoRequestResult.getOrderInfoAddress.addressName
                mBinding.textViewDeliveryUserLocation.text =
                    getOrderInfoRequestResult.getOrderInfoAddress.addressName
            } else {
                mBinding.textViewDeliveryOrderLocation.text = TextUtils.concat(
                    getOrderInfoRequestResult.getOrderInfoAddress.lat,
                    ",",
                    getOrderInfoRequestResult.getOrderInfoAddress.longt
                )
                mBinding.textViewDeliveryUserLocation.text = TextUtils.concat(
                    getOrderInfoRequestResult.getOrderInfoAddress.lat,
                    ",",
                    getOrderInfoRequestResult.getOrderInfoAddress.longt
                )
            }
            // The map is always drawn from the coordinates, whatever the labels show.
            setUserLocationOnMap(
                getOrderInfoRequestResult.getOrderInfoAddress.lat,
                getOrderInfoRequestResult.getOrderInfoAddress.longt
            )
        }
        // Tapping the change-location row first fetches the saved addresses; the dialog appears
        // only after a successful reply.
        mBinding.linearLayoutChangeLocation.setOnClickListener {
            sendGetLocationAddressRequest()
        }
        if (getOrderInfoRequestResult.orderNotes != null) {
            // toString() is applied to orderNotes whatever its type, so the field shows its string
            // form.
            mBinding.editTextNotes.setText(getOrderInfoRequestResult.orderNotes.toString())
        }
        // Any editor action, such as the keyboard's done key, sends the whole note text. Returning
        // false leaves the action unconsumed, so the default handling still runs.
        mBinding.editTextNotes.setOnEditorActionListener { _, _, _ ->
            sendAddNoteRequest(mBinding.editTextNotes.text.toString())
            false
        }
        if (getOrderInfoRequestResult.couponCode != null) {

            // The saved coupon is written before the watcher below is attached, so writing it does
            // not run that watcher.
            mBinding.editTextCoupon.text = getOrderInfoRequestResult.couponCode.toEditable()
        }
        mBinding.editTextCoupon.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                if (s != null) {
                    // enable coupon verification only when a code is entered
                    Handler().postDelayed({
                        if (s.isNotEmpty()) {
                            enableVerifyCodeButton()
                        } else {
                            disableVerifyCodeButton()
                        }
                    }, 500)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // availableTimes is shown as the server sends it, with no formatting.
        mBinding.textViewDeliveryTime.text = getOrderInfoRequestResult.availableTimes
        mBinding.textViewOrderPrice.text = "${
            BigDecimal(getRecipeRequestData.price).setScale(2, RoundingMode.HALF_UP).toDouble()
        }"
        // The recipe carries one currency, which is copied to every amount line, the wallet lines
        // included.
        mBinding.textViewOrderPriceCurrency.text = getRecipeRequestData.currency
        mBinding.textViewDeliveryPriceCurrency.text = getRecipeRequestData.currency
        mBinding.textViewDiscountCurrency.text = getRecipeRequestData.currency
        mBinding.textViewTaxPriceCurrency.text = getRecipeRequestData.currency
        mBinding.textViewTotalPriceCurrency.text = getRecipeRequestData.currency

        // Wallet
        mBinding.textViewUsedWalletBalancePriceCurrency.text = getRecipeRequestData.currency
        mBinding.textViewTotalWalletBalanceCurrency.text = getRecipeRequestData.currency

        // The delivery, discount, tax and total lines use the same two-place rounding and display
        // rule as the order price.
        mBinding.textViewDeliveryPrice.text = "${
            BigDecimal(getRecipeRequestData.deliveryPrice).setScale(2, RoundingMode.HALF_UP)
                .toDouble()
        }"
        mBinding.textViewDiscountPrice.text = "${
            BigDecimal(getRecipeRequestData.couponDiscount).setScale(2, RoundingMode.HALF_UP)
                .toDouble()
        }"
        mBinding.textViewTaxPrice.text = "${
            BigDecimal(getRecipeRequestData.tax).setScale(2, RoundingMode.HALF_UP).toDouble()
        }"
        mBinding.textViewTotalPrice.text = "${
            BigDecimal(getRecipeRequestData.totalPrice).setScale(2, RoundingMode.HALF_UP).toDouble()
        }"
        // The sheet amount is the total times 100, rounded to the nearest whole number. A total of
        // 19.99 can come out a hair under 1999 in floating point; rounding restores 1999 where
        // plain truncation would give 1998.
        buildPaymentSheet(Math.round(getRecipeRequestData.totalPrice * 100).toInt())
        // A null toUsePoints shows "0" instead of the text "null".
        if (getRecipeRequestData.toUsePoints != null) {
            mBinding.textViewUsedWalletBalancePrice.text =
                getRecipeRequestData.toUsePoints.toString()
        } else {
            mBinding.textViewUsedWalletBalancePrice.text = "0"
        }
        // Payment ways are fetched only from here, after getOrderInfoRequestResult is stored, so
        // the list can match the saved way.
        sendGetPaymentMethodRequest()
    }

    /**
     * Fetches the payment ways and the wallet balance. On success it builds the list, shows the
     * balance and enables the wallet switch only for a balance above zero. A rejected reply shows
     * the server text, and a non-2xx reply is only logged.
     */
    private fun sendGetPaymentMethodRequest() {

        showWaiteDialog()
        DukanApp.getApiService().getPaymentWayRequestCall()
            .enqueue(object : Callback<GetPaymentWayRequest> {
                override fun onResponse(
                    call: Call<GetPaymentWayRequest>,
                    response: Response<GetPaymentWayRequest>
                ) {
                    hideWaiteDialog()
                    if (response.isSuccessful) {
                        val getPaymentWayRequest = response.body()
                        if (getPaymentWayRequest != null) {
                            Log.d(
                                TAG,
                                "sendGetPaymentMethodRequest:onResponse " + Gson().toJson(
                                    getPaymentWayRequest
                                )
                            )
                            if (getPaymentWayRequest.statusResponse.isSuccess) {
                                val getPaymentWayRequestResultArrayList =
                                    getPaymentWayRequest.paymentWayRequestResultArrayList

                                initPaymentMethodRecyclerView(getPaymentWayRequestResultArrayList)
                                // The balance comes with the payment ways, not the order info, so
                                // it appears only after this second call.
                                val currentPoints = getPaymentWayRequest.currentPoints
                                mBinding.textViewTotalWalletBalance.text = currentPoints.toString()
                                // A balance of 0 or less disables the switch, and isPointChecked
                                // keeps whatever value it already had.
                                if (currentPoints > 0) {
                                    mBinding.btnToUseWallet.isEnabled = true
                                    if (isPointSelected) {
                                        // isChecked is set before the listener below exists, so
                                        // that listener does not fire for it. isPointChecked is
                                        // therefore copied by hand.
                                        mBinding.btnToUseWallet.isChecked = true
                                        isPointChecked = isPointSelected
                                    }
                                    // remember whether wallet points should be used
                                    mBinding.btnToUseWallet.setOnCheckedChangeListener { _, isChecked ->
                                        isPointChecked = isChecked
                                    }
                                } else {
                                    mBinding.btnToUseWallet.isEnabled = false
                                }
                            } else {
                                Toast.makeText(
                                    mActivity.applicationContext,
                                    getPaymentWayRequest.statusResponse.otherTxt,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    } else {
                        Log.d(
                            TAG,
                            "sendGetPaymentMethodRequest:onResponse:Code " + response.code()
                        )
                    }
                }

                override fun onFailure(call: Call<GetPaymentWayRequest>, t: Throwable) {
                    hideWaiteDialog()
                    Toast.makeText(
                        mActivity.applicationContext,
                        mActivity.getString(R.string.msg_network_error),
                        Toast.LENGTH_LONG
                    ).show()
                    Log.d(TAG, "sendGetPaymentMethodRequest:onFailure $t")
                }
            })
    }

    /**
     * The Visa flag picks the order button. When it is set, the execute card is removed and the
     * pay button opens the current sheet. It runs after the list is built and again after each
     * accepted payment way, reading the flag written just before.
     */
    private fun validateShowOrHideTabPayment() {

        val isVisaPayment = DukanApp.getDukanInstance()
            .getSharedPreferences("Pref", Context.MODE_PRIVATE)
            .getBoolean("com.aldetra.dokanjomla.EXTRA_IS_VISA_PAYMENT", false)

        if (isVisaPayment) {
            // Show Sheet
            mBinding.cardViewExecuteOrder.visibility = View.GONE
            mBinding.payButtonId.setOnClickListener { paymentSheet?.present() }
            mBinding.payButtonId.visibility = View.VISIBLE
        } else {
            Log.d(TAG, "validateViews:isVisaPayment:false")
            mBinding.cardViewExecuteOrder.visibility = View.VISIBLE
            // INVISIBLE keeps the pay button's space in the layout, unlike GONE on the execute
            // card in the other branch.
            mBinding.payButtonId.visibility = View.INVISIBLE
        }
    }

    /**
     * Builds the list adapter for the returned ways. A row click sends that way's id and the
     * wallet choice at that moment to the server. The order's saved way is then marked by matching
     * ids, and the order buttons are updated from the stored flags.
     */
    private fun initPaymentMethodRecyclerView(
        getPaymentWayRequestResultArrayList: ArrayList<GetPaymentWayRequestResult>,
    ) {
        // A new adapter replaces any earlier one, so onClick always checks the selection of the
        // latest list.
        mPaymentMethodItemAdapter = PaymentMethodItemAdapter(
            mActivity, getPaymentWayRequestResultArrayList,
            object : PaymentMethodItemAdapter.OnPaymentMethodClickListener {
                override fun onPaymentMethodClick(
                    getPaymentWayRequestResult: GetPaymentWayRequestResult
                ) {
                    // The wallet flag is read at click time, so the switch must be set before a
                    // way is picked to send "1". Toggling the switch alone sends nothing to the
                    // server.
                    sendAddPaymentMethodRequest(
                        getPaymentWayRequestResult.id.toString(),
                        if (isPointChecked) "1" else "0",
                        getPaymentWayRequestResult.name,
                        false
                    )
                }
            }
        )
        mBinding.recyclerViewPaymentMethods.adapter = mPaymentMethodItemAdapter
        // The list is told its size does not change with adapter content, which lets RecyclerView
        // skip some layout passes.
        mBinding.recyclerViewPaymentMethods.setHasFixedSize(true)
        mBinding.recyclerViewPaymentMethods.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)

        // Check Previous Payment
        if (getOrderInfoRequestResult != null) {
            if (getOrderInfoRequestResult!!.getOrderInfoPaymentWay != null) {
                // The linear scan stops at the first id match. For ways with ids 1, 2 and 4 and a
                // saved id of 2, index 1 goes to setPaymentMethod; with no match nothing is
                // passed.
                for (i in 0 until getPaymentWayRequestResultArrayList.size) {
                    if (getPaymentWayRequestResultArrayList[i].id == getOrderInfoRequestResult!!.getOrderInfoPaymentWay.id) {
                        mPaymentMethodItemAdapter?.setPaymentMethod(i)
                        break
                    }
                }
            }
        }
        // Runs even when no way matched, so the buttons follow whatever flags are already in
        // preferences.
        validateShowOrHideTabPayment()
    }

    /**
     * Saves the chosen way and wallet choice on the server. Only an accepted reply updates the
     * stored flags and the order buttons; the server's text is shown for accepted and rejected
     * replies alike.
     */
    internal fun sendAddPaymentMethodRequest(
        paymentWayId: String,
        usePoints: String,
        paymentName: String,
        isBankRequest: Boolean
    ) {

        showWaiteDialog()
        // Both values go as strings; usePoints is "1" or "0" as built by the caller.
        DukanApp.getApiService().addPaymentWayRequestCall(paymentWayId, usePoints)
            .enqueue(object : Callback<StatusRequest> {
                override fun onResponse(
                    call: Call<StatusRequest>,
                    response: Response<StatusRequest>
                ) {
                    hideWaiteDialog()
                    if (response.isSuccessful) {
                        val getStatusRequest = response.body()
                        if (getStatusRequest != null) {
                            when {
                                getStatusRequest.getStatusResponse.isSuccess -> {
                                    // The id decides the flags. "4" sets Stc and clears Visa, "2"
                                    // sets Visa and clears Stc, and any other id clears both, so
                                    // at most one flag is true after this runs.
                                    when (paymentWayId) {
                                        "4" -> {
                                            // Stc payment is selected
                                            DukanApp.getDukanInstance().getSharedPreferences(
                                                "Pref",
                                                Context.MODE_PRIVATE
                                            ).edit()
                                                .putBoolean("com.aldetra.dokanjomla.EXTRA_IS_STC_PAYMENT", true)
                                                .putBoolean(
                                                    "com.aldetra.dokanjomla.EXTRA_IS_VISA_PAYMENT",
                                                    false
                                                )
                                                .apply()
                                        }

                                        "2" -> {
                                            // Visa payment is selected
                                            DukanApp.getDukanInstance().getSharedPreferences(
                                                "Pref",
                                                Context.MODE_PRIVATE
                                            ).edit()
                                                .putBoolean(
                                                    "com.aldetra.dokanjomla.EXTRA_IS_VISA_PAYMENT",
                                                    true
                                                )
                                                .putBoolean("com.aldetra.dokanjomla.EXTRA_IS_STC_PAYMENT", false)
                                                .apply()
                                        }

                                        else -> {
                                            // Two separate edits, each applied; the end state is
                                            // both flags false.
                                            DukanApp.getDukanInstance().getSharedPreferences(
                                                "Pref",
                                                Context.MODE_PRIVATE
                                            ).edit()
                                                .putBoolean("com.aldetra.dokanjomla.EXTRA_IS_STC_PAYMENT", false)
                                                .apply()
                                            DukanApp.getDukanInstance().getSharedPreferences(
                                                "Pref",
                                                Context.MODE_PRIVATE
                                            ).edit()
                                                .putBoolean(
                                                    "com.aldetra.dokanjomla.EXTRA_IS_VISA_PAYMENT",
                                                    false
                                                )
                                                .apply()
                                        }
                                    }
                                    // Runs after apply(), which updates the in-memory preferences
                                    // at once, so this reread already sees the new flags.
                                    validateShowOrHideTabPayment()
                                }
                            }
                            // Shown whether or not the server accepted the payment way.
                            Toast.makeText(
                                mActivity.applicationContext,
                                getStatusRequest.getStatusResponse.otherTxt,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Log.d(
                            TAG,
                            "sendAddPaymentMethodRequest:onResponse:Code " + response.code()
                        )
                    }
                }

                override fun onFailure(call: Call<StatusRequest>, t: Throwable) {
                    hideWaiteDialog()
                    Toast.makeText(
                        mActivity.applicationContext,
                        mActivity.getString(R.string.msg_network_error),
                        Toast.LENGTH_LONG
                    ).show()
                    Log.d(TAG, "sendAddPaymentMethodRequest:onFailure $t")
                }
            })
    }

    /**
     * Fetches the saved addresses and opens the choose-location dialog with them. The
     * change-location row calls it.
     */
    fun sendGetLocationAddressRequest() {

        showWaiteDialog()
        DukanApp.getApiService().getAvailableAddressRequestCall()
            .enqueue(object : Callback<GetAvailableAddressRequest> {
                override fun onResponse(
                    call: Call<GetAvailableAddressRequest>,
                    response: Response<GetAvailableAddressRequest>
                ) {
                    hideWaiteDialog()
                    if (response.isSuccessful) {
                        val getAvailableAddressRequest = response.body()
                        if (getAvailableAddressRequest != null) {
                            Log.d(
                                TAG,
                                "sendGetLocationAddressRequest:onResponse " + Gson().toJson(
                                    getAvailableAddressRequest
                                )
                            )
                            if (getAvailableAddressRequest.statusResponse.isSuccess) {
                                showChooseLocationDialog(getAvailableAddressRequest.getAvailableAddressRequestResultArrayList)
                            } else {
                                Toast.makeText(
                                    mActivity.applicationContext,
                                    getAvailableAddressRequest.statusResponse.otherTxt,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    } else {
                        Log.d(
                            TAG,
                            "sendGetLocationAddressRequest:onResponse:Code " + response.code()
                        )
                    }
                }

                override fun onFailure(call: Call<GetAvailableAddressRequest>, t: Throwable) {
                    hideWaiteDialog()
                    Toast.makeText(
                        mActivity.applicationContext,
                        mActivity.getString(R.string.msg_network_error),
                        Toast.LENGTH_LONG
                    ).show()
                    Log.d(TAG, "sendGetLocationAddressRequest:onFailure $t")
                }
            })
    }

    /**
     * Builds a dialog anchored to the bottom of the screen. With at least one address it lists
     * them, and the save button sends the selected ids and names. A null or empty list hides the
     * list and the button and shows the no-address text instead.
     */
    private fun showChooseLocationDialog(
        getAvailableAddressRequestResultArrayList: ArrayList<GetAvailableAddressRequestResult>?
    ) {
        val alertDialogBuilder = AlertDialog.Builder(mActivity, 0)
        // set custom layout for AlertDialog
        val view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_change_location, null)
        alertDialogBuilder.setView(view)
        mLocationAlertDialog = alertDialogBuilder.create()
        // bind all view from custom AlertDialog layout
        val imageViewClose = view.findViewById<ImageView>(R.id.imageView_cancel)
        val recyclerViewAddresses = view.findViewById<RecyclerView>(R.id.recyclerView_address)
        val textViewNoBookmarkedAddress =
            view.findViewById<TextView>(R.id.textView_no_bookmarked_address)
        val textViewAddAddress = view.findViewById<TextView>(R.id.textView_add_new_address)
        val buttonSaveChanges = view.findViewById<Button>(R.id.button_save)

        // on add new address clicked open new activity to add address
        textViewAddAddress.setOnClickListener {
            val mIntent = MyLocationActivity.newInstance(mActivity)
            mIntent.putExtra("com.aldetra.dokanjomla.IS_ADD_ADDRESS", true)
            // Request code 1010 ties this launch to onActivityResult. The dialog stays open until
            // an OK result comes back for it.
            startActivityForResult(mIntent, 1010)
        }

        if (getAvailableAddressRequestResultArrayList != null && getAvailableAddressRequestResultArrayList.size != 0) {
            recyclerViewAddresses.visibility = View.VISIBLE
            buttonSaveChanges.visibility = View.VISIBLE
            textViewNoBookmarkedAddress.visibility = View.GONE
            mChangeLocationItemAdapter =
                ChangeLocationItemAdapter(mActivity, getAvailableAddressRequestResultArrayList)
            recyclerViewAddresses.adapter = mChangeLocationItemAdapter
            recyclerViewAddresses.setHasFixedSize(true)
            recyclerViewAddresses.layoutManager =
                LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)

            buttonSaveChanges.setOnClickListener {

                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    // The adapter is non-null here, because this listener is set only in the
                    // branch that creates it.
                    if (mChangeLocationItemAdapter!!.selectedAddressIDHashSet.size == 0) {
                        Toast.makeText(
                            mActivity.applicationContext,
                            mActivity.getString(R.string.text_msg_please_select_location),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // The selected ids, then the names, are appended with no separator; a
                        // single selected id 12 gives "12".
                        val stringBuilderIDs = StringBuilder()
                        for (i in mChangeLocationItemAdapter!!.selectedAddressIDHashSet) {
                            stringBuilderIDs.append(i)
                        }
                        val stringBuilderNames = StringBuilder()
                        for (i in mChangeLocationItemAdapter!!.selectedAddressNameHashSet) {
                            stringBuilderNames.append(i)
                        }
                        Log.d(
                            TAG, "updatedAddressID: " + stringBuilderIDs
                                    + " UpdatedAddressName " + stringBuilderNames
                        )
                        // Only the ids reach the server; the joined names are used for the labels
                        // after the reply.
                        sendUpdateOrderAddressRequest(
                            stringBuilderIDs.toString(),
                            stringBuilderNames.toString()
                        )
                    }
                } else {
                    AppSharedMethods.showSnackBar(
                        mActivity, buttonSaveChanges,
                        mActivity.getString(R.string.text_no_network_message)
                    )
                }
            }
        } else {
            // With no addresses, adding a new one through the text link is the only action left in
            // the dialog.
            recyclerViewAddresses.visibility = View.GONE
            buttonSaveChanges.visibility = View.GONE
            textViewNoBookmarkedAddress.visibility = View.VISIBLE
        }

        // hide dialog
        imageViewClose.setOnClickListener {
            // The close icon cancels without sending anything.
            mLocationAlertDialog!!.cancel()
        }
        // show dialog
        mLocationAlertDialog!!.setCanceledOnTouchOutside(true)
        // Touches outside close this dialog, unlike the Stc dialogs, which turn that off.
        mLocationAlertDialog!!.show()

        // set dialog size and position
        val window = mLocationAlertDialog!!.window
        // Sizing runs after show(): full width, content height, a transparent background and
        // bottom gravity.
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawableResource(R.color.colorTrans)
            val wlp = window.attributes
            wlp.gravity = Gravity.BOTTOM
            window.attributes = wlp
        }
    }

    /**
     * Handles only an OK result for request 1010. It closes the address dialog, draws the map from
     * the SELECTED_LAT_LONG preference and shows PREF_ADDRESS_ID_TITLE on both labels.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1010) {
                // when address added successfully dismiss dialog and update user home location and show
                // new address on order screen
                mLocationAlertDialog?.dismiss()
                val pref =
                    mActivity.getSharedPreferences("Pref", Context.MODE_PRIVATE)
                val destinationLatLong =
                    pref.getString("com.aldetra.dokanjomla.SELECTED_LAT_LONG", "") as String
                // The stored value must hold a comma between the two parts; "24.7,46.6" splits
                // into "24.7" and "46.6".
                setUserLocationOnMap(destinationLatLong.split(",")[0], destinationLatLong.split(",")[1])
                // Both labels take the stored title; a missing title shows an empty string.
                mBinding.textViewDeliveryOrderLocation.text =
                    pref.getString("PREF_ADDRESS_ID_TITLE", "")
                mBinding.textViewDeliveryUserLocation.text =
                    pref.getString("PREF_ADDRESS_ID_TITLE", "")
            }
        }
    }

    /**
     * Sends only the joined ids. On acceptance it stores the first selected lat-long and the name
     * in preferences and updates the labels and the map. Any 2xx reply with a body then shows the
     * server text and closes the dialog.
     */
    private fun sendUpdateOrderAddressRequest(addressId: String, addressName: String) {

        showWaiteDialog()
        DukanApp.getApiService().updateOrderAddressRequestCall(addressId)
            .enqueue(object : Callback<StatusRequest> {
                override fun onResponse(
                    call: Call<StatusRequest>,
                    response: Response<StatusRequest>
                ) {
                    hideWaiteDialog()
                    if (response.isSuccessful) {
                        val updateOrderAddressRequest = response.body()
                        if (updateOrderAddressRequest != null) {
                            Log.d(
                                TAG,
                                "sendUpdateOrderAddressRequest:onResponse " + Gson().toJson(
                                    updateOrderAddressRequest
                                )
                            )
                            if (updateOrderAddressRequest.getStatusResponse.isSuccess) {
                                // update home to new address
                                val destinationLatLong =
                                    mChangeLocationItemAdapter!!.selectedAddressLatLongHashSet
                                // The loop writes only the first element of the set, then breaks.
                                for (i in destinationLatLong) {
                                    DukanApp.getDukanInstance().getSharedPreferences(
                                        "Pref",
                                        Context.MODE_PRIVATE
                                    ).edit()
                                        .putString("com.aldetra.dokanjomla.SELECTED_LAT_LONG", i)
                                        .putString("PREF_ADDRESS_ID_TITLE", addressName)
                                        .apply()
                                    break
                                }
                                // update user location on screen
                                mBinding.textViewDeliveryOrderLocation.text = addressName
                                mBinding.textViewDeliveryUserLocation.text = addressName
                                // Both coordinates come from that same first element, split on
                                // commas; index 0 is the latitude and index 1 the longitude.
                                setUserLocationOnMap(
                                    destinationLatLong.iterator().next()
                                        .split(",".toRegex()).toTypedArray()[0],
                                    destinationLatLong.iterator()
                                        .next()!!
                                        .split(",".toRegex()).toTypedArray()[1]
                                )
                            }
                            Toast.makeText(
                                mActivity.applicationContext,
                                updateOrderAddressRequest.getStatusResponse.otherTxt,
                                Toast.LENGTH_LONG
                            ).show()
                            // The dialog closes after the message whether or not the server
                            // accepted. The !! relies on showChooseLocationDialog having created
                            // it.
                            mLocationAlertDialog!!.dismiss()
                        }
                    } else {
                        Log.d(
                            TAG,
                            "sendUpdateOrderAddressRequest:onResponse:Code " + response.code()
                        )
                    }
                }

                override fun onFailure(call: Call<StatusRequest>, t: Throwable) {
                    hideWaiteDialog()
                    Toast.makeText(
                        mActivity.applicationContext,
                        mActivity.getString(R.string.msg_network_error),
                        Toast.LENGTH_LONG
                    ).show()
                    Log.d(TAG, "sendUpdateOrderAddressRequest:onFailure $t")
                }
            })
    }

    /**
     * Loads a static map image centred on the given coordinates into imageViewMap, using the zoom
     * from AppConstants, a 1080 by 400 size and centre crop. The listener hides the small progress
     * bar either way and shows the marker only on success. Returning false lets Glide finish its
     * usual handling.
     */
    private fun setUserLocationOnMap(googleLat: String, googleLongt: String) {
        val urlLocationImage =
            "https://maps.googleapis.com/maps/api/staticmap?center=" + googleLat + "," + googleLongt + "&zoom=" + AppConstants.Current_Location_ZOOM +
                    "&size=1080x400&maptype=normal&key=" + "YOUR_GOOGLE_MAPS_API_KEY"
        Log.d("TAG", "bind: $googleLat,$googleLongt")
        // The request is tied to mActivity, so Glide follows this activity's lifecycle for it.
        GlideApp.with(mActivity).load(urlLocationImage).centerCrop()
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    mBinding.circularProgressBar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    mBinding.circularProgressBar.visibility = View.GONE
                    mBinding.imageViewFullLocationMarker.visibility = View.VISIBLE
                    return false
                }
            }).into(mBinding.imageViewMap)
    }

    /**
     * Sends the note text. The server's text is shown for accepted and rejected replies alike, and
     * nothing else on screen changes.
     */
    private fun sendAddNoteRequest(note: String) {

        showWaiteDialog()
        DukanApp.getApiService().addOrderNotesRequestCall(note)
            .enqueue(object : Callback<StatusRequest> {
                override fun onResponse(
                    call: Call<StatusRequest>,
                    response: Response<StatusRequest>
                ) {
                    hideWaiteDialog()
                    if (response.isSuccessful) {
                        val addOrderNotesRequest = response.body()
                        if (addOrderNotesRequest != null) {
                            Log.d(
                                TAG,
                                "sendAddNoteRequest:onResponse " + Gson().toJson(addOrderNotesRequest)
                            )
                            if (addOrderNotesRequest.getStatusResponse.isSuccess) {
                            }
                            Toast.makeText(
                                mActivity.applicationContext,
                                addOrderNotesRequest.getStatusResponse.otherTxt,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Log.d(TAG, "sendAddNoteRequest:onResponse:Code " + response.code())
                    }
                }

                override fun onFailure(call: Call<StatusRequest>, t: Throwable) {
                    hideWaiteDialog()
                    Toast.makeText(
                        mActivity.applicationContext,
                        mActivity.getString(R.string.msg_network_error),
                        Toast.LENGTH_LONG
                    ).show()
                    Log.d(TAG, "sendAddNoteRequest:onFailure $t")
                }
            })
    }

    /**
     * Enables the verify card, colors it green with white text and sets its click to send the
     * coupon. The coupon watcher calls it once the field has text.
     */
    internal fun enableVerifyCodeButton() {

        mBinding.materialCardViewVerifyCode.isEnabled = true
        mBinding.materialCardViewVerifyCode.setCardBackgroundColor(
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    mActivity.resources,
                    R.color.colorGreen34, null
                )
            )
        )
        mBinding.textViewVerifyCode.setTextColor(
            ResourcesCompat.getColor(
                mActivity.resources,
                R.color.colorWhite, null
            )
        )
        mBinding.materialCardViewVerifyCode.setOnClickListener {
            // The coupon text is read at click time, so the latest edit is sent.
            sendAddCouponRequest(mBinding.editTextCoupon.text.toString())
        }
    }

    /**
     * Greys out the card. The click listener from enableVerifyCodeButton stays attached, but a
     * disabled view does not run it.
     */
    internal fun disableVerifyCodeButton() {

        mBinding.materialCardViewVerifyCode.isEnabled = false
        mBinding.materialCardViewVerifyCode.setCardBackgroundColor(
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    mActivity.resources,
                    R.color.colorDisabledButton, null
                )
            )
        )
        mBinding.textViewVerifyCode.setTextColor(
            ResourcesCompat.getColor(
                mActivity.resources,
                R.color.colorGrayAE, null
            )
        )
    }

    /**
     * Sends the coupon. An accepted reply replaces the total, discount, tax, delivery and order
     * price with the new figures, using the same two-place rounding, and rebuilds the payment
     * sheet for the new total. The currency and wallet lines stay as they were.
     */
    private fun sendAddCouponRequest(coupon: String) {

        showWaiteDialog()
        DukanApp.getApiService().addCouponRequestCall(coupon)
            .enqueue(object : Callback<AddCouponRequest> {
                override fun onResponse(
                    call: Call<AddCouponRequest>,
                    response: Response<AddCouponRequest>
                ) {
                    hideWaiteDialog()
                    if (response.isSuccessful) {
                        val addCouponRequest = response.body()
                        if (addCouponRequest != null) {
                            Log.d(
                                TAG,
                                "sendAddCouponRequest:onResponse " + Gson().toJson(addCouponRequest)
                            )
                            // A rejected coupon leaves every amount and the sheet unchanged; only
                            // the message shows.
                            if (addCouponRequest.statusResponse.isSuccess) {
                                mBinding.textViewTotalPrice.text = "${
                                    BigDecimal(addCouponRequest.addCouponRequestResult.totalPrice)
                                        .setScale(2, RoundingMode.HALF_UP).toDouble()
                                }"
                                // The same amount rule as in validateViews applies: a total of
                                // 45.5 gives 4550.
                                buildPaymentSheet(Math.round(addCouponRequest.addCouponRequestResult.totalPrice * 100).toInt())
                                mBinding.textViewDiscountPrice.text = "${
                                    BigDecimal(addCouponRequest.addCouponRequestResult.couponDiscount)
                                        .setScale(2, RoundingMode.HALF_UP).toDouble()
                                }"
                                mBinding.textViewTaxPrice.text = "${
                                    BigDecimal(addCouponRequest.addCouponRequestResult.tax)
                                        .setScale(2, RoundingMode.HALF_UP).toDouble()
                                }"
                                mBinding.textViewDeliveryPrice.text = "${
                                    BigDecimal(addCouponRequest.addCouponRequestResult.deliveryPrice)
                                        .setScale(2, RoundingMode.HALF_UP).toDouble()
                                }"
                                mBinding.textViewOrderPrice.text = "${
                                    BigDecimal(addCouponRequest.addCouponRequestResult.price).setScale(
                                        2,
                                        RoundingMode.HALF_UP
                                    ).toDouble()
                                }"
                            }
                            Toast.makeText(
                                mActivity.applicationContext,
                                addCouponRequest.statusResponse.otherTxt,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Log.d(TAG, "sendAddCouponRequest:onResponse:Code " + response.code())
                    }
                }

                override fun onFailure(call: Call<AddCouponRequest>, t: Throwable) {
                    hideWaiteDialog()
                    Toast.makeText(
                        mActivity.applicationContext,
                        mActivity.getString(R.string.msg_network_error),
                        Toast.LENGTH_LONG
                    ).show()
                    Log.d(TAG, "sendAddCouponRequest:onFailure $t")
                }
            })
    }

    /**
     * Asks for a mobile number in a bottom dialog that outside touches cannot close. Valid input,
     * when online, goes to sendAuthorizeStcPaymentRequest. The dialog is stored so the authorize
     * reply can dismiss it.
     */
    fun showStcEnterMobileDialog() {
        val alertDialogBuilder = AlertDialog.Builder(mActivity, 0)
        // set custom layout for AlertDialog
        val view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_stc_enter_mobile, null)
        alertDialogBuilder.setView(view)
        mAddStcNumberDialog = alertDialogBuilder.create()
        // bind all view from custom AlertDialog layout
        val relativeLayoutClose = view.findViewById<RelativeLayout>(R.id.relativeLayout_close)
        val editTextPhone = view.findViewById<EditText>(R.id.editText_phone)
        val buttonConfirmPayment = view.findViewById<Button>(R.id.button_agree_payment)

        buttonConfirmPayment.setOnClickListener {

            if (AppSharedMethods.isNetworkConnected(mActivity)) {
                // Empty text and a length other than 9 get different messages; only the length is
                // checked, not which characters were typed.
                if (editTextPhone.text.toString().isEmpty()) {
                    AppSharedMethods.showSnackBar(
                        mActivity,
                        buttonConfirmPayment,
                        mActivity.getString(R.string.msg_enter_mobile_number)
                    )
                } else if (editTextPhone.text.length != 9) {
                    AppSharedMethods.showSnackBar(
                        mActivity,
                        buttonConfirmPayment,
                        mActivity.getString(R.string.msg_invalid_mobile_number)
                    )
                } else {
                    // "966" is put in front of the nine digits, so "123456789" is sent as
                    // "966123456789".
                    sendAuthorizeStcPaymentRequest(
                        TextUtils.concat("966", editTextPhone.text.toString())
                            .toString()
                    )
                }
            } else {
                AppSharedMethods.showSnackBar(
                    mActivity, buttonConfirmPayment,
                    mActivity.getString(R.string.text_no_network_message)
                )
            }
        }
        // The close area cancels the dialog without any request.
        relativeLayoutClose.setOnClickListener { mAddStcNumberDialog!!.cancel() }
        // show dialog
        mAddStcNumberDialog!!.setCanceledOnTouchOutside(false)
        mAddStcNumberDialog!!.show()

        // set dialog size and position
        val window = mAddStcNumberDialog!!.window
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawableResource(R.color.colorTrans)
            val wlp = window.attributes
            wlp.gravity = Gravity.BOTTOM
            window.attributes = wlp
        }
    }

    /**
     * Collects the code that follows authorization and places the order with it as otp and an
     * empty payment id. The dialog is kept in a local, so only its close area or the activity
     * finishing removes it.
     */
    fun showStcEnterCodeDialog() {
        val alertDialogBuilder = AlertDialog.Builder(mActivity, 0)
        // set custom layout for AlertDialog
        val view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_stc_confirm_mobile, null)
        alertDialogBuilder.setView(view)
        val mConfirmStdCodeDialog = alertDialogBuilder.create()
        // bind all view from custom AlertDialog layout
        val relativeLayoutClose = view.findViewById<RelativeLayout>(R.id.relativeLayout_close)
        val editTextConfirmationCode =
            view.findViewById<EditText>(R.id.editText_confirmation_code)
        val buttonConfirmPayment = view.findViewById<Button>(R.id.button_confirm_payment)

        buttonConfirmPayment.setOnClickListener {
            if (AppSharedMethods.isNetworkConnected(mActivity)) {
                if (editTextConfirmationCode.text.toString().isEmpty()) {
                    AppSharedMethods.showSnackBar(
                        mActivity,
                        buttonConfirmPayment,
                        mActivity.getString(R.string.msg_enter_otp)
                    )
                } else {
                    // This dialog is not closed here, so after a failed placement it stays open
                    // for another try.
                    sendPlaceOrderRequest(editTextConfirmationCode.text.toString(), "")
                }
            } else {
                AppSharedMethods.showSnackBar(
                    mActivity, buttonConfirmPayment,
                    mActivity.getString(R.string.text_no_network_message)
                )
            }
        }
        relativeLayoutClose.setOnClickListener { mConfirmStdCodeDialog.cancel() }
        // show dialog
        mConfirmStdCodeDialog.setCanceledOnTouchOutside(false)
        mConfirmStdCodeDialog.show()

        // set dialog size and position
        val window = mConfirmStdCodeDialog.window
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawableResource(R.color.colorTrans)
            val wlp = window.attributes
            wlp.gravity = Gravity.BOTTOM
            window.attributes = wlp
        }
    }

    /**
     * An accepted reply swaps the number dialog for the code dialog, and a rejected one shows the
     * server text while the number dialog stays open. A 402 error body is read as JSON, and its
     * status otherTxt is shown in the guest upgrade dialog. Any other error, or a body that fails
     * to parse, shows a generic message.
     */
    private fun sendAuthorizeStcPaymentRequest(mobile: String) {

        showWaiteDialog()
        DukanApp.getApiService().paymentAuthorizeRequest(mobile)
            .enqueue(object : Callback<StatusRequest> {
                override fun onResponse(
                    call: Call<StatusRequest>,
                    response: Response<StatusRequest>
                ) {
                    hideWaiteDialog()
                    Log.d(TAG, "sendAuthorizeStcPaymentRequest:onResponse called")
                    if (response.isSuccessful) {
                        val statusRequest = response.body()
                        if (statusRequest != null) {
                            Log.d(TAG, "sendAuthorizeStcPaymentRequest:onResponse " + Gson().toJson(statusRequest))
                            if (!statusRequest.getStatusResponse.isSuccess) {
                                Toast.makeText(
                                    mActivity.applicationContext,
                                    statusRequest.getStatusResponse.otherTxt,
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                // Dismissing first keeps only one Stc dialog on screen.
                                mAddStcNumberDialog!!.dismiss()
                                showStcEnterCodeDialog()
                            }
                        }
                    } else {
                        if (response.code() == 402) {
                            Log.d(TAG, "sendAuthorizeStcPaymentRequest:onError Called")
                            if (response.errorBody() != null) {
                                try {
                                    // The error body is read once into a JSONObject. A missing
                                    // "status" object throws and lands in the catch, while a
                                    // missing otherTxt gives an empty string.
                                    val jbjson = JSONObject(response.errorBody()!!.string())
                                    Log.d(TAG, "sendAuthorizeStcPaymentRequest:onError $jbjson")
                                    val objStatus = jbjson.getJSONObject("status")
                                    val message = objStatus.optString("otherTxt")
                                    showUpgradeFromGuestDialog(message)
                                } catch (e: Exception) {
                                    Toast.makeText(
                                        mActivity.applicationContext,
                                        mActivity.getString(R.string.msg_some_error_happens),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    mActivity.applicationContext, mActivity.getString(R.string.msg_some_error_happens),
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
                }

                override fun onFailure(call: Call<StatusRequest>, t: Throwable) {
                    hideWaiteDialog()
                    Toast.makeText(
                        mActivity.applicationContext,
                        mActivity.getString(R.string.msg_network_error),
                        Toast.LENGTH_LONG
                    ).show()
                    Log.d(TAG, "sendAuthorizeStcPaymentRequest:onFailure $t")
                }
            })
    }

    /**
     * Places the order with the given otp and payment id and the missing-product option; callers
     * pass an empty string for whichever of the first two does not apply. Success zeroes the
     * stored cart count, opens OrderDetailActivity with the returned order id and finishes this
     * screen. 402 and other errors are handled as in the authorize call.
     */
    private fun sendPlaceOrderRequest(otp: String, paymentId: String) {

        showWaiteDialog()
        // The third argument is always null from this screen.
        DukanApp.getApiService().placeOrderRequestCallV2(otp, paymentId, null, productNotAvailableOption)
            .enqueue(object : Callback<PlaceOrderRequest> {
                override fun onResponse(
                    call: Call<PlaceOrderRequest>,
                    response: Response<PlaceOrderRequest>
                ) {
                    hideWaiteDialog()
                    Log.d(TAG, "sendPlaceOrderRequest:onResponse called")
                    if (response.isSuccessful) {
                        val placeOrderRequest = response.body()
                        if (placeOrderRequest != null) {
                            Log.d(TAG, "sendPlaceOrderRequest:onResponse " + Gson().toJson(placeOrderRequest))
                            // A rejected placement only shows the server text; any open dialog and
                            // the sheet stay as they are.
                            if (!placeOrderRequest.statusResponse.isSuccess) {
                                Toast.makeText(
                                    mActivity.applicationContext,
                                    placeOrderRequest.statusResponse.otherTxt,
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                // The cart count is stored as 0 before the next screen starts.
                                mActivity.getSharedPreferences(
                                    "Pref",
                                    Context.MODE_PRIVATE
                                ).edit()
                                    .putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", 0).apply()
                                val mIntent = OrderDetailActivity.newInstance(mActivity)
                                mIntent.putExtra(
                                    "com.aldetra.dokanjomla.ORDER_ID",
                                    placeOrderRequest.placeOrderRequestResult.orderId.toString()
                                )
                                // CLEAR_TASK together with NEW_TASK clears the whole back stack,
                                // so Back from the order detail screen does not return to
                                // checkout.
                                mIntent.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                                startActivity(mIntent)
                                mActivity.finish()
                            }
                        }
                    } else {
                        if (response.code() == 402) {
                            Log.d(TAG, "sendPlaceOrderRequest:onError Called")
                            if (response.errorBody() != null) {
                                try {
                                    val jbjson = JSONObject(response.errorBody()!!.string())
                                    Log.d(TAG, "sendPlaceOrderRequest:onError $jbjson")
                                    val objStatus = jbjson.getJSONObject("status")
                                    val message = objStatus.optString("otherTxt")
                                    showUpgradeFromGuestDialog(message)
                                } catch (e: Exception) {
                                    Toast.makeText(
                                        mActivity.applicationContext,
                                        mActivity.getString(R.string.msg_some_error_happens),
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
                        } else {
                            Toast.makeText(
                                mActivity.applicationContext,
                                mActivity.getString(R.string.msg_some_error_happens),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                // On the card path this can run after the sheet already reported "paid"; the
                // screen stays as it was, with the network message shown.
                override fun onFailure(call: Call<PlaceOrderRequest>, t: Throwable) {
                    hideWaiteDialog()
                    Toast.makeText(
                        mActivity.applicationContext,
                        mActivity.getString(R.string.msg_network_error),
                        Toast.LENGTH_LONG
                    ).show()
                    Log.d(TAG, "sendPlaceOrderRequest:onFailure $t")
                    if (paymentId.isNotEmpty()) {
                    }
                }
            })
    }

    /**
     * Shows the server's message with a button that opens LoginActivity flagged to upgrade a guest
     * user. That button does not dismiss the dialog, and since outside touches are off, only the
     * cancel icon closes it.
     */
    private fun showUpgradeFromGuestDialog(message: String) {
        val alertDialogBuilder = AlertDialog.Builder(mActivity, 0)
        // set custom layout for AlertDialog
        val view =
            LayoutInflater.from(mActivity).inflate(R.layout.dialog_upgrade_from_guest, null)
        alertDialogBuilder.setView(view)
        val upgradeUserDialog = alertDialogBuilder.create()
        // bind all view from custom AlertDialog layout
        val buttonConfirm = view.findViewById<Button>(R.id.button_confirm)
        val imageViewCancel = view.findViewById<ImageView>(R.id.imageView_cancel)
        val textViewOtherText =
            view.findViewById<TextView>(R.id.textView_dialog_message)

        textViewOtherText.text = message
        imageViewCancel.setOnClickListener { upgradeUserDialog.cancel() }
        buttonConfirm.setOnClickListener {
            val mIntent = LoginActivity.newInstance(mActivity)
            mIntent.putExtra("com.aldetra.dokanjomla.UPGRADE_GUEST_USER", true)
            startActivity(mIntent)
        }
        // show dialog
        upgradeUserDialog.setCanceledOnTouchOutside(false)
        // Unlike the bottom dialogs, this one keeps its default size and position; only the
        // background is cleared, before show().
        val window = upgradeUserDialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.colorTrans)
        }
        upgradeUserDialog.show()
    }

    /**
     * A single spinner with no count: when requests overlap, the first reply to arrive hides it
     * while the others are still pending.
     */
    private fun showWaiteDialog() {
        mBinding.circularProgressBarScreen.visibility = View.VISIBLE
    }

    private fun hideWaiteDialog() {
        mBinding.circularProgressBarScreen.visibility = View.GONE
    }

    /**
     * Reuses the sign-out layout as a one-button error with the cancel button hidden and back and
     * outside touches turned off. Both remaining controls dismiss the dialog and call
     * onBackPressed, so the user always leaves this screen.
     */
    private fun showErrorAlertDialog(otherTxt: String) {
        val alertDialogBuilder = AlertDialog.Builder(mActivity, 0)
        // set custom layout for AlertDialog
        val view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_confirm_signout, null)
        alertDialogBuilder.setView(view)
        val errorAlertDialog = alertDialogBuilder.create()
        // bind all view from custom AlertDialog layout
        val buttonConfirm = view.findViewById<Button>(R.id.button_confirm)
        val buttonCancel = view.findViewById<Button>(R.id.button_cancel)
        val imageViewCancel = view.findViewById<ImageView>(R.id.imageView_cancel)
        val textViewOtherText = view.findViewById<TextView>(R.id.textView_dialog_title)
        textViewOtherText.text = otherTxt
        buttonConfirm.setOnClickListener {
            errorAlertDialog.dismiss()
            mActivity.onBackPressed()
        }
        imageViewCancel.setOnClickListener {
            errorAlertDialog.dismiss()
            mActivity.onBackPressed()
        }
        buttonCancel.visibility = View.GONE
        // show dialog
        errorAlertDialog.setCanceledOnTouchOutside(false)
        errorAlertDialog.setCancelable(false)
        val window = errorAlertDialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.colorTrans)
        }
        errorAlertDialog.show()
    }

    /**
     * Wraps the base context through MyContextWrapper before the activity uses it for resources.
     */
    override fun attachBaseContext(base: Context?) {
        val languageCode = ""
        super.attachBaseContext(MyContextWrapper.wrap(base, languageCode))
    }
}
