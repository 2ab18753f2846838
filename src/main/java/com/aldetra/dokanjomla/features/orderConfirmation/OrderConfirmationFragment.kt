/*
 * Drives a checkout screen that loads the pending order and its price breakdown, lets the user
 * change the delivery address, note, coupon, wallet use and payment method, and then places the
 * order. Loading runs as a chain of callbacks: sendGetOrderInfoRequest feeds validateViews, which
 * requests payment methods, which builds the list and then picks the submit control through
 * validateShowOrHideTabPayment. The "Pref" SharedPreferences file is shared state:
 * sendAddPaymentMethodRequest writes the EXTRA_IS_STC_PAYMENT and EXTRA_IS_VISA_PAYMENT flags that
 * onClick and validateShowOrHideTabPayment read, and the address keys are written here and by the
 * location screen. An order is placed by one of three routes: directly, after a mobile-number
 * dialog and a code dialog, or after the shared view model reports a paid status from its payment
 * sheet.
 */
package com.aldetra.dokanjomla.features.orderConfirmation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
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
import com.aldetra.dokanjomla.features.main.viewModel.MainViewModel
import com.aldetra.dokanjomla.features.orderDetail.view.OrderDetailActivity
import com.aldetra.dokanjomla.features.orderInformation.adapter.ChangeLocationItemAdapter
import com.aldetra.dokanjomla.features.orderInformation.adapter.PaymentMethodItemAdapter
import com.aldetra.dokanjomla.utils.AppConstants
import com.aldetra.dokanjomla.utils.AppSharedMethods
import com.aldetra.dokanjomla.utils.DukanApp
import com.aldetra.dokanjomla.utils.GlideApp
import com.aldetra.dokanjomla.utils.toEditable

import java.math.BigDecimal
import java.math.RoundingMode

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles its own clicks through View.OnClickListener. onClick tells the back card and the
 * execute-order card apart by comparing the clicked view with the binding's fields.
 */
class OrderConfirmationFragment : Fragment(), View.OnClickListener {
    /**
     * Set only in onAttach, and only when the host is a FragmentActivity. Every dialog, toast,
     * resource lookup and navigation in this class goes through it, so it must be set before
     * onViewCreated starts the first request.
     */
    internal lateinit var mActivity: FragmentActivity
    private lateinit var mBinding: ActivityOrderConfirmationBinding
    /**
     * Scoped to the host activity, so the bottom-bar flags, paymentStatus and paymentSheet are the
     * activity's state and are shared with any other fragment of that activity.
     */
    private val mViewModel: MainViewModel by activityViewModels()
    /**
     * Kept from the order-info response so that initPaymentMethodRecyclerView, which runs after a
     * second request, can preselect the payment method the order already has.
     */
    private var getOrderInfoRequestResult: GetOrderInfoRequestResult? = null
    private var getRecipeRequestResult: GetRecipeRequestResult? = null
    /**
     * Null until the payment methods arrive. Until then onClick treats the order as having no
     * payment method selected. Its selectedPaymentIdHashSet is what onClick and the wallet toggle
     * read to learn the chosen method.
     */
    var mPaymentMethodItemAdapter: PaymentMethodItemAdapter? = null
    /**
     * The address-picker dialog. It is kept in a field so the update-address callback and
     * onActivityResult can dismiss it after it has been shown.
     */
    private var mLocationAlertDialog: AlertDialog?=null
    private var mChangeLocationItemAdapter: ChangeLocationItemAdapter? = null
    /**
     * The mobile-number dialog. It is kept in a field so a successful authorize response can
     * dismiss it before the code dialog opens.
     */
    private var mAddStcNumberDialog: AlertDialog?=null
    /**
     * Whether the order already uses wallet points, copied from the order info in validateViews.
     * It is read only to restore the wallet toggle once the balance is known.
     */
    private var isPointSelected:Boolean=false
    /**
     * Current state of the wallet toggle. Whenever a payment method is picked or re-sent, it is
     * sent as usePoints "1" when true and "0" when false.
     */
    var isPointChecked:Boolean = false
    /**
     * Id of the last payment whose paid status has already placed an order. It stops a repeated
     * paid value carrying the same id from placing the order a second time.
     */
    private var mPaymentId: String? = null
    private lateinit var mLifeCycleOwner: LifecycleOwner
    /**
     * Sent with the place-order request. It stays "replace" until one of the three radio buttons
     * reports being checked.
     */
    private var productNotAvailableOption: String = "replace"

    private val TAG = "OrderConfirmationFragment"
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentActivity){
            mActivity = context
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the hide calls from onCreateView on every resume, so both bars are hidden again
        // when the user returns from another screen or activity.
        mViewModel.setHideBottomCartInfo(true)
        mViewModel.setHideBottomBarScreen(true)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mBinding = ActivityOrderConfirmationBinding.inflate(inflater,container,false)
        mViewModel.setHideBottomBarScreen(true)
        mViewModel.setHideBottomCartInfo(true)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The owner is the fragment itself, not its view lifecycle owner, so the paymentStatus
        // observer added later follows the fragment's lifecycle.
        mLifeCycleOwner = this
        // initViews only starts an asynchronous request, and initListener attaches its listeners
        // synchronously right after. Retrofit callbacks arrive later on the main thread, so these
        // listeners are in place before any loaded data is shown.
        initViews()
        initListener()
    }

    private fun initViews() {
        /**
         * Get Order detail request
         */
        sendGetOrderInfoRequest()
    }

    private fun initListener() {
        mBinding.cardViewExecuteOrder.setOnClickListener(this)
        mBinding.materialCardViewBackNavigation.setOnClickListener(this)
        /**
         * Option applied when an ordered product is not available
         */
        mBinding.radioButtonContactMe.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                productNotAvailableOption = "contact"
            }
        }
        mBinding.radioButtonDeleteProduct.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                productNotAvailableOption = "remove"
            }
        }
        mBinding.radioButtonReplaceProduct.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                productNotAvailableOption = "replace"
            }
        }
    }

    /**
     * Click listener to send event
     * @param view
     * @see View
     */
    override fun onClick(view: View) {
        // Both checks run for every click. Each view is compared with a single binding field, so
        // at most one branch acts.
        if (view == mBinding.materialCardViewBackNavigation) {
            mActivity.onBackPressed()
        }
        if (view == mBinding.cardViewExecuteOrder){
            // A payment method must be selected in the adapter before the network or payment type
            // is checked. A null adapter, which means the methods are not loaded yet, counts as
            // nothing selected.
            if (mPaymentMethodItemAdapter!=null && mPaymentMethodItemAdapter!!.selectedPaymentIdHashSet.size != 0) {
                if (AppSharedMethods.isNetworkConnected(mActivity)){
                    // The flag was written by sendAddPaymentMethodRequest after the server
                    // accepted the chosen method. When it is true, the order needs a mobile number
                    // and a code before it can be placed.
                    val isStcPayment = DukanApp.dukanInstance.getSharedPreferences("Pref", Context.MODE_PRIVATE)
                        .getBoolean("com.aldetra.dokanjomla.EXTRA_IS_STC_PAYMENT", false)
                    if (isStcPayment){
                        /**
                         * Show Dialog to enter Mobile Number
                         */
                        showStcEnterMobileDialog()
                    }else{
                        // Direct route: both the code and the payment id are sent as empty
                        // strings.
                        sendPlaceOrderRequest("","")
                    }
                }else{
                    AppSharedMethods.showSnackBar(mActivity,mBinding.cardViewExecuteOrder,mActivity.getString(R.string.text_no_network_message))
                }
            }else {
                Toast.makeText(
                    mActivity.applicationContext,
                    mActivity.getString(R.string.msg_select_payment_method),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Starts the load chain. A successful body either opens a blocking error dialog or passes both
     * results to validateViews. A non-2xx response is only logged and a null body does nothing, so
     * in those cases the screen gets no order data.
     */
    private fun sendGetOrderInfoRequest() {
        showWaiteDialog()
        DukanApp.apiService.getOrderInfoRequestCallV2().enqueue(object:
            Callback<GetOrderInfoRequest> {
            override fun onResponse(
                call: Call<GetOrderInfoRequest>,
                response: Response<GetOrderInfoRequest>
            ) {
                // The overlay is hidden before any branch, so every outcome clears it, including
                // outcomes that show nothing else.
                hideWaiteDialog()
                if (response.isSuccessful){
                    val orderInfoResponse= response.body()
                    if (orderInfoResponse!=null){
                        Log.d(TAG,"sendGetOrderInfoRequest:onResponse ${Gson().toJson(orderInfoResponse)}")
                        val statusResponse = orderInfoResponse.statusResponse
                        if (statusResponse.isSuccess){
                            // A non-null status inside the recipe part counts as an error. Its
                            // otherTxt goes to a dialog that leaves the screen, and validateViews
                            // is never reached.
                            if (orderInfoResponse.getRecipeRequest.statusResponse!=null){
                                /**
                                 * show error
                                 */
                                showErrorAlertDialog(orderInfoResponse.getRecipeRequest.statusResponse.otherTxt)
                            }else {
                                val getOrderInfoRequestResult =
                                    orderInfoResponse.getOrderInfoRequestResult
                                val getRecipeRequestResult = orderInfoResponse.getRecipeRequest.getRecipeRequestResult
                                validateViews(getOrderInfoRequestResult, getRecipeRequestResult)
                            }
                        }else{
                            // Server-level rejection. The message text comes from the response,
                            // not from string resources.
                            Toast.makeText(mActivity.applicationContext, statusResponse.otherTxt,
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }else{
                    Log.d(TAG,"sendGetOrderInfoRequest:onResponse:Code ${response.code()}")
                }
            }

            // A transport failure only shows a toast and a log line. No retry follows, so the
            // fields below stay unfilled.
            override fun onFailure(call: Call<GetOrderInfoRequest>, t: Throwable) {
                hideWaiteDialog()
                Toast.makeText(mActivity.applicationContext,
                    mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show()
                Log.d(TAG,"sendGetOrderInfoRequest:onFailure $t")
            }
        })
    }

    /**
     * Fills the views from the order and recipe results, wires the address, note and coupon
     * inputs, and then requests the payment methods. Both results and the points flag are stored
     * before that request because its callbacks read them later.
     */
    private fun validateViews(
        getOrderInfoRequestResult: GetOrderInfoRequestResult,
        getRecipeRequestResult: GetRecipeRequestResult
    ) {
        this.getOrderInfoRequestResult = getOrderInfoRequestResult
        this.getRecipeRequestResult = getRecipeRequestResult
        // The points flag is updated only when the order carries a payment way. Otherwise it keeps
        // its previous value, which is false on a fresh fragment.
        if (getOrderInfoRequestResult.getOrderInfoPaymentWay!=null) {
            isPointSelected = getOrderInfoRequestResult.getOrderInfoPaymentWay.isUsePoints
        }
        if (getOrderInfoRequestResult.getOrderInfoAddress!=null) {
            val getOrderInfoAddress = getOrderInfoRequestResult.getOrderInfoAddress
            // Uses "lat,longt" when there is no address name. For lat "1.5" and longt "2.5", both
            // labels read "1.5,2.5". The map is drawn from the coordinates in either case.
            if (getOrderInfoAddress!!.addressName != null && getOrderInfoAddress.addressName.isNotEmpty()) {
                mBinding.textViewDeliveryOrderLocation.text = getOrderInfoAddress.addressName
                mBinding.textViewDeliveryUserLocation.text = getOrderInfoAddress.addressName
            } else {
                mBinding.textViewDeliveryOrderLocation.text =
                    TextUtils.concat(getOrderInfoAddress.lat, ",", getOrderInfoAddress.longt)
                mBinding.textViewDeliveryUserLocation.text =
                    TextUtils.concat(getOrderInfoAddress.lat, ",", getOrderInfoAddress.longt)
            }
            setUserLocationOnMap(getOrderInfoAddress.lat, getOrderInfoAddress.longt)
        }
        // Set here rather than in initListener, so the address picker can be opened only after the
        // order info has loaded.
        mBinding.linearLayoutChangeLocation.setOnClickListener {
            sendGetLocationAddressRequest()
        }
        // Only a non-null saved note is written into the field. A null note leaves whatever text
        // the field already had.
        if (getOrderInfoRequestResult.orderNotes!=null){
            mBinding.editTextNotes.setText(getOrderInfoRequestResult.orderNotes)
        }
        // Sends the whole note text each time the keyboard action fires. There is no change check,
        // so the same note can be sent more than once. Returning false leaves the event
        // unconsumed, so the editor still performs its default action.
        mBinding.editTextNotes.setOnEditorActionListener { v, actionId, event ->
            /**
             * Send Note request method
             */
            sendAddNoteRequest(mBinding.editTextNotes.text.toString())
            return@setOnEditorActionListener false
        }

        // The saved code is written before the TextWatcher below is attached. Restoring it
        // therefore schedules no verify-button update, and the button keeps its initial state
        // until the user edits the field.
        if (getOrderInfoRequestResult.couponCode!=null){
            mBinding.editTextCoupon.text = getOrderInfoRequestResult.couponCode!!.toEditable()
        }
        mBinding.editTextCoupon.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s!=null){
                    // Each edit posts its own runnable 500 ms later, and none is cancelled.
                    // Because s is the live Editable, every runnable reads the text as it is when
                    // it runs, so after a burst of typing the button ends up matching the final
                    // text.
                    val handler = Handler()
                    // Enable the verify button only when a coupon code is entered
                    handler.postDelayed(Runnable {
                        if (s.toString().isNotEmpty()) {
                            enableVerifyCodeButton()
                        } else {
                            disableVerifyCodeButton()
                        }
                    },500)
                }
            }
        })

        // Shown as received, without any formatting.
        mBinding.textViewDeliveryTime.text = getOrderInfoRequestResult.availableTimes
        // Each amount is rounded to two places with HALF_UP and then converted back to a Double
        // for display, which drops trailing zeros. For example, 2.125 shows as "2.13" and 10 shows
        // as "10.0". The same pattern is used for the four amounts below.
        mBinding.textViewOrderPrice.text = BigDecimal(getRecipeRequestResult.price)
            .setScale(2,RoundingMode.HALF_UP)
            .toDouble().toString()
        // One currency value from the recipe labels all seven amount rows.
        mBinding.textViewOrderPriceCurrency.text = getRecipeRequestResult.currency
        mBinding.textViewDeliveryPriceCurrency.text = getRecipeRequestResult.currency
        mBinding.textViewDiscountCurrency.text = getRecipeRequestResult.currency
        mBinding.textViewTaxPriceCurrency.text = getRecipeRequestResult.currency
        mBinding.textViewTotalPriceCurrency.text = getRecipeRequestResult.currency
        mBinding.textViewUsedWalletBalancePriceCurrency.text = getRecipeRequestResult.currency
        mBinding.textViewTotalWalletBalanceCurrency.text = getRecipeRequestResult.currency
        mBinding.textViewDeliveryPrice.text = BigDecimal(getRecipeRequestResult.deliveryPrice)
            .setScale(2,RoundingMode.HALF_UP)
            .toDouble().toString()
        mBinding.textViewDiscountPrice.text = BigDecimal(getRecipeRequestResult.couponDiscount)
            .setScale(2,RoundingMode.HALF_UP)
            .toDouble().toString()
        mBinding.textViewTaxPrice.text = BigDecimal(getRecipeRequestResult.tax)
            .setScale(2,RoundingMode.HALF_UP)
            .toDouble().toString()
        mBinding.textViewTotalPrice.text = BigDecimal(getRecipeRequestResult.totalPrice)
            .setScale(2,RoundingMode.HALF_UP)
            .toDouble().toString()
        // Used points are shown with a plain toString, without the two-place rounding above. A
        // null value shows "0".
        if (getRecipeRequestResult.toUsePoints!=null){
            mBinding.textViewUsedWalletBalancePrice.text = getRecipeRequestResult.toUsePoints.toString()
        }else{
            mBinding.textViewUsedWalletBalancePrice.text = "0"
        }
        // Chained here so the payment methods load only after the fields above are set, including
        // getOrderInfoRequestResult and isPointSelected.
        sendGetPaymentMethodRequest()
    }

    /**
     * Builds the payment list and the wallet toggle from one response. Enabling and restoring the
     * toggle depends on isPointSelected, which validateViews set before calling this method.
     */
    private fun sendGetPaymentMethodRequest() {
        showWaiteDialog()
        DukanApp.apiService.getPaymentWayRequestCall().enqueue(object : Callback<GetPaymentWayRequest> {
            override fun onResponse(call: Call<GetPaymentWayRequest>, response: Response<GetPaymentWayRequest>) {
                hideWaiteDialog()
                if (response.isSuccessful){
                    val getPaymentWayRequest= response.body()
                    if (getPaymentWayRequest!=null){
                        Log.d(TAG,"sendGetPaymentMethodRequest:onResponse ${Gson().toJson(getPaymentWayRequest)}")
                        val statusResponse = getPaymentWayRequest.statusResponse
                        if (statusResponse.isSuccess){
                            // The list is built before the wallet toggle is wired, so the toggle's
                            // listener can already find a preselected method in the adapter.
                            initPaymentMethodRecyclerView(getPaymentWayRequest.paymentWayRequestResultArrayList)
                            val currentPoint = getPaymentWayRequest.currentPoints
                            mBinding.textViewTotalWalletBalance.text = currentPoint.toString()
                            // A balance of zero or less disables the toggle and attaches no
                            // listener, so in that case isPointChecked keeps its current value.
                            if (currentPoint>0){
                                mBinding.btnToUseWallet.isEnabled = true
                                // The saved state is applied before the listener is attached, so
                                // restoring it sends no add-payment request.
                                if (isPointSelected){
                                     mBinding.btnToUseWallet.isChecked = isPointSelected
                                    isPointChecked = isPointSelected
                                }
                                // Toggling re-sends the currently selected method with the new
                                // points flag, using the first id in the adapter's set. With
                                // nothing selected, the toggle only updates isPointChecked, and
                                // the flag is applied later when a method is tapped.
                                mBinding.btnToUseWallet.setOnCheckedChangeListener { _, isChecked ->
                                    isPointChecked = isChecked
                                    val adapter = mPaymentMethodItemAdapter
                                    if (adapter != null && adapter.selectedPaymentIdHashSet.size != 0) {
                                        sendAddPaymentMethodRequest(adapter.selectedPaymentIdHashSet.first().toString(),if (isChecked) "1" else "0","",false)
                                    }
                                }
                            }else{
                                mBinding.btnToUseWallet.isEnabled = false
                            }
                        }else{
                            Toast.makeText(mActivity.applicationContext, statusResponse.otherTxt,
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }else{
                    Log.d(TAG,"sendGetPaymentMethodRequest:onResponse:Code ${response.code()}")
                }
            }

            override fun onFailure(call: Call<GetPaymentWayRequest>, t: Throwable) {
                hideWaiteDialog()
                Toast.makeText(mActivity.applicationContext,
                    mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show()
                Log.d(TAG,"sendGetPaymentMethodRequest:onFailure $t")
            }
        })
    }

    /**
     * Chooses the submit control from the EXTRA_IS_VISA_PAYMENT flag. When the flag is set, the
     * execute card is hidden, a pay button presents the view model's payment sheet, and a paid
     * status then places the order. Otherwise the execute card is shown. It is called on first
     * load and after every accepted payment-method change.
     */
    private fun validateShowOrHideTabPayment() {
        val isVisaPayment = DukanApp.dukanInstance.getSharedPreferences("Pref", Context.MODE_PRIVATE)
            .getBoolean("com.aldetra.dokanjomla.EXTRA_IS_VISA_PAYMENT", false)
        // Any earlier observer from this owner is removed first. Without this, each call would add
        // another observer, and one paid status would reach all of them.
        mViewModel.paymentStatus.removeObservers(mLifeCycleOwner)
        if (isVisaPayment) {
            // LiveData delivers its current value to a new active observer, so a paid status that
            // is already stored can arrive at once. The mPaymentId check ensures that a given
            // payment id places an order at most once per fragment instance.
            mViewModel.paymentStatus.observe(mLifeCycleOwner, Observer { payment ->
                if (payment != null) {
                    Log.d(TAG, "validateShowOrHideTabPayment:payment: $payment")
                    when (payment.status) {
                        "paid" -> {
                            if (payment.id != mPaymentId) {
                                mPaymentId = payment.id
                                sendPlaceOrderRequest("", payment.id)
                            }
                        }
                        "failed" -> {
                            // A failed payment is only logged, with the message read from the
                            // payment's source map and cast to String. The UI is not changed.
                            Log.e(TAG, "validateShowOrHideTabPayment:payment: ${payment.source["message"] as String}")
                        }
                    }
                }
            })
            mBinding.cardViewExecuteOrder.visibility = View.GONE
            mBinding.payButtonId.setOnClickListener {
                // present() runs only if the view model already holds a sheet. When the value is
                // null, the tap does nothing.
                mViewModel.paymentSheet.value?.present()
            }
            mBinding.payButtonId.visibility = View.VISIBLE
        } else {
            Log.d(TAG, "validateViews:isVisaPayment:false")
            mBinding.cardViewExecuteOrder.visibility = View.VISIBLE
            // INVISIBLE keeps the pay button's space in the layout, unlike the GONE used for the
            // execute card in the other branch.
            mBinding.payButtonId.visibility = View.INVISIBLE
        }
    }
    /**
     * Builds the payment list. Tapping a method sends its id with the current wallet flag. The
     * method then preselects the order's saved method and refreshes the submit control.
     */
    private fun initPaymentMethodRecyclerView(getPaymentWayRequestResultArrayList: kotlin.collections.ArrayList<GetPaymentWayRequestResult>) {
        val onPaymentMethodClickListener: PaymentMethodItemAdapter.OnPaymentMethodClickListener =
            PaymentMethodItemAdapter.OnPaymentMethodClickListener { getPaymentWayRequestResult ->
                sendAddPaymentMethodRequest(getPaymentWayRequestResult.id.toString(),if (isPointChecked) "1" else "0",getPaymentWayRequestResult.name,false)
            }
        mPaymentMethodItemAdapter = PaymentMethodItemAdapter(mActivity,getPaymentWayRequestResultArrayList,onPaymentMethodClickListener)
        mBinding.recyclerViewPaymentMethods.adapter = mPaymentMethodItemAdapter
        mBinding.recyclerViewPaymentMethods.setHasFixedSize(true)
        mBinding.recyclerViewPaymentMethods.layoutManager = LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false)
        if (getOrderInfoRequestResult!=null) {
                if (getOrderInfoRequestResult!!.getOrderInfoPaymentWay!=null){
                    // Linear search by id that stops at the first match. For example, a saved id
                    // of 3 with list ids 1, 3, 5 calls setPaymentMethod(1). If no id matches, or
                    // the order has no payment way, nothing is preselected.
                    for (i in 0 until  getPaymentWayRequestResultArrayList.size){
                        if (getPaymentWayRequestResultArrayList[i].id == getOrderInfoRequestResult!!.getOrderInfoPaymentWay.id){
                            mPaymentMethodItemAdapter!!.setPaymentMethod(i)
                            break
                        }
                    }
            }
        }
        // Runs even when nothing was preselected, so on first load the submit control follows the
        // flags stored by the last accepted selection.
        validateShowOrHideTabPayment()
    }

    /**
     * Tells the server the payment method and whether to use points. On an accepted status it
     * rewrites the two payment-type flags and refreshes the submit control. On a rejected status
     * the preferences stay as they were. The server's otherTxt is shown as a toast in both cases.
     */
    fun sendAddPaymentMethodRequest(paymentWayId:String,usePoints:String,paymentName:String,isBankRequest:Boolean) {
        /**
         * Add payment method request at here
         */
        showWaiteDialog()
        DukanApp.apiService.addPaymentWayRequestCall(paymentWayId,usePoints).enqueue(object: Callback<StatusRequest>{
            override fun onResponse(call: Call<StatusRequest>, response: Response<StatusRequest>) {
                hideWaiteDialog()
                if (response.isSuccessful){
                    val statusRequest= response.body()
                    if (statusRequest!=null){
                        val statusResponse = statusRequest.getStatusResponse
                        if (statusResponse.isSuccess){
                            // Every accepted branch writes both flags, so at most one is true. Id
                            // "4" sets EXTRA_IS_STC_PAYMENT, id "2" sets EXTRA_IS_VISA_PAYMENT,
                            // and any other id clears both.
                            if (paymentWayId  == "4") {
                                DukanApp.dukanInstance.getSharedPreferences(
                                    "Pref", Context.MODE_PRIVATE
                                ).edit()
                                    .putBoolean("com.aldetra.dokanjomla.EXTRA_IS_STC_PAYMENT", true)
                                    .putBoolean("com.aldetra.dokanjomla.EXTRA_IS_VISA_PAYMENT", false)
                                    .apply()
                            } else if (paymentWayId  == "2") {
                                DukanApp.dukanInstance.getSharedPreferences("Pref",
                                    Context.MODE_PRIVATE)
                                    .edit().putBoolean("com.aldetra.dokanjomla.EXTRA_IS_VISA_PAYMENT",true)
                                    .putBoolean("com.aldetra.dokanjomla.EXTRA_IS_STC_PAYMENT",false)
                                    .apply()
                            }else{
                                DukanApp.dukanInstance.getSharedPreferences("Pref",
                                    Context.MODE_PRIVATE)
                                    .edit().putBoolean("com.aldetra.dokanjomla.EXTRA_IS_STC_PAYMENT",false)
                                    .apply()
                                DukanApp.dukanInstance.getSharedPreferences("Pref",
                                    Context.MODE_PRIVATE)
                                    .edit().putBoolean("com.aldetra.dokanjomla.EXTRA_IS_VISA_PAYMENT",false)
                                    .apply()
                            }
                            // apply() updates the in-memory preferences immediately, so the read
                            // inside validateShowOrHideTabPayment already sees the flags written
                            // above.
                            validateShowOrHideTabPayment()
                        }
                        Toast.makeText(mActivity.applicationContext, statusResponse.otherTxt,
                            Toast.LENGTH_LONG).show()
                    }
                }else{
                    Log.d(TAG,"sendAddPaymentMethodRequest:onResponse:Code ${response.code()}")
                }
            }

            override fun onFailure(call: Call<StatusRequest>, t: Throwable) {
                hideWaiteDialog()
                Toast.makeText(mActivity.applicationContext,
                    mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show()
                Log.d(TAG,"sendAddPaymentMethodRequest:onFailure $t")
            }
        })
    }

    /**
     * Fetches the saved addresses and opens the picker with them. A rejected status gives a toast,
     * a non-2xx response only a log line, and a null body does nothing.
     */
    fun sendGetLocationAddressRequest() {
        showWaiteDialog()
        DukanApp.apiService.getAvailableAddressRequestCall().enqueue(object: Callback<GetAvailableAddressRequest>{
            override fun onResponse(call: Call<GetAvailableAddressRequest>, response: Response<GetAvailableAddressRequest>) {
                hideWaiteDialog()
                if (response.isSuccessful){
                    val getAvailableAddressRequest= response.body()
                    if (getAvailableAddressRequest!=null){
                        Log.d(TAG,"sendGetLocationAddressRequest:onResponse ${Gson().toJson(getAvailableAddressRequest)}")
                        val statusResponse = getAvailableAddressRequest.statusResponse
                        if (statusResponse.isSuccess){
                            // The list can be null here. showChooseLocationDialog handles that
                            // case the same way as an empty list.
                            showChooseLocationDialog(getAvailableAddressRequest.getAvailableAddressRequestResultArrayList)

                        }else{
                            Toast.makeText(mActivity.applicationContext, statusResponse.otherTxt,
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }else{
                    Log.d(TAG,"sendGetLocationAddressRequest:onResponse:Code ${response.code()}")
                }
            }

            override fun onFailure(call: Call<GetAvailableAddressRequest>, t: Throwable) {
                hideWaiteDialog()
                Toast.makeText(mActivity.applicationContext,
                    mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show()
                Log.d(TAG,"sendGetLocationAddressRequest:onFailure $t")
            }
        })
    }

    /**
     * Builds a full-width address picker anchored to the bottom of the screen. With a null or
     * empty list it shows only the no-saved-address text and the add-new link. Otherwise its save
     * button sends the selected address through sendUpdateOrderAddressRequest.
     */
    private fun showChooseLocationDialog(getAvailableAddressRequestResultArrayList: java.util.ArrayList<GetAvailableAddressRequestResult>?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(mActivity, 0)
        val inflater = LayoutInflater.from(mActivity)
        val view: View = inflater.inflate(R.layout.dialog_change_location, null)
        builder.setView(view)
        mLocationAlertDialog = builder.create()
        mViewModel.setHideBottomCartInfo(true)
        mViewModel.setHideBottomBarScreen(true)
        /**
         * Cast all views
         */
        val imageViewCancel: ImageView = view.findViewById(R.id.imageView_cancel)
        val recyclerViewAddress: RecyclerView = view.findViewById(R.id.recyclerView_address)
        val noBookedTitle: TextView = view.findViewById(R.id.textView_no_bookmarked_address)
        val addButton: Button = view.findViewById(R.id.button_save)
        val addNewLocation: TextView = view.findViewById(R.id.textView_add_new_address)
        // Adding a new address goes through MyLocationActivity with request code 1010. The result
        // is handled in onActivityResult, which also closes this dialog.
        addNewLocation.setOnClickListener {
            val intent = MyLocationActivity.newInstance(mActivity)
            intent.putExtra("com.aldetra.dokanjomla.IS_ADD_ADDRESS",true)
            startActivityForResult(intent,1010)
        }
        if (getAvailableAddressRequestResultArrayList != null && getAvailableAddressRequestResultArrayList.size != 0) {
            recyclerViewAddress.visibility = View.VISIBLE
            addButton.visibility = View.VISIBLE
            noBookedTitle.visibility = View.GONE
            // Stored in a field because sendUpdateOrderAddressRequest later reads this adapter's
            // selected lat/long set.
            mChangeLocationItemAdapter =
                ChangeLocationItemAdapter(mActivity, getAvailableAddressRequestResultArrayList)
            recyclerViewAddress.adapter = mChangeLocationItemAdapter
            recyclerViewAddress.setHasFixedSize(true)
            recyclerViewAddress.layoutManager =
                LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
            addButton.setOnClickListener {
                if (AppSharedMethods.isNetworkConnected(mActivity)) {
                    // The network is checked before the selection. With no address selected, only
                    // a toast is shown and no request is sent.
                    if (mChangeLocationItemAdapter!!.selectedAddressIDHashSet.size == 0) {
                        Toast.makeText(
                            mActivity.applicationContext,
                            mActivity.getString(R.string.text_msg_please_select_location),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // Joins every selected id, and separately every selected name, with no
                        // separator. With one selection, each string is just that value; for
                        // example, a set holding 17 gives "17".
                        val updatedAddressID = StringBuilder()
                        for (itemID in mChangeLocationItemAdapter!!.selectedAddressIDHashSet) {
                            updatedAddressID.append(itemID)
                        }

                        val updatedAddressName = StringBuilder()
                        for (item in mChangeLocationItemAdapter!!.selectedAddressNameHashSet) {
                            updatedAddressName.append(item)
                        }
                        Log.d(TAG,"updatedAddressID: $updatedAddressID UpdatedAddressName $updatedAddressName")
                        sendUpdateOrderAddressRequest(updatedAddressID.toString(),updatedAddressName.toString())
                    }
                } else {
                    AppSharedMethods.showSnackBar(
                        mActivity,
                        addButton,
                        mActivity.getString(R.string.text_no_network_message)
                    )
                }
            }
        }else{
            recyclerViewAddress.visibility = View.GONE
            addButton.visibility = View.GONE
            noBookedTitle.visibility = View.VISIBLE
        }
        // Cancels the dialog without sending anything, so the current address stays as it was.
        imageViewCancel.setOnClickListener {
            mLocationAlertDialog!!.cancel()
        }
        // Tapping outside cancels this picker. The mobile-number, code and error dialogs turn that
        // behaviour off.
        mLocationAlertDialog!!.setCanceledOnTouchOutside(true)
        mLocationAlertDialog!!.show()
        if (mLocationAlertDialog!!.window != null) {
            mLocationAlertDialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A transparent window background with BOTTOM gravity, together with the full-width
            // layout above, places the dialog along the lower edge of the screen.
            mLocationAlertDialog!!.window!!.setBackgroundDrawableResource(R.color.colorTrans)
            val lp = mLocationAlertDialog!!.window!!.attributes
            lp.gravity = Gravity.BOTTOM;
            mLocationAlertDialog!!.window!!.attributes = lp
        }
    }

    /**
     * Handles only RESULT_OK for request 1010. It reads the lat/long and title that the location
     * screen left in preferences and updates the map and both labels. The lat/long is expected as
     * "lat,long"; for example, "1.5,2.5" splits into "1.5" and "2.5".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode== Activity.RESULT_OK){
            when(requestCode){
                1010->{
                    // The picker is closed because the new address was chosen on the other screen.
                    // It may be null if the dialog was never created.
                    if (mLocationAlertDialog!=null){
                        mLocationAlertDialog!!.dismiss()
                    }
                    val pref = mActivity.getSharedPreferences("Pref", Context.MODE_PRIVATE)
                    val lat_long_string = pref.getString("com.aldetra.dokanjomla.SELECTED_LAT_LONG", "")
                    setUserLocationOnMap(lat_long_string!!.split(",").get(0),lat_long_string.split(",").get(1))
                    mBinding.textViewDeliveryOrderLocation.text = pref.getString("PREF_ADDRESS_ID_TITLE", "")
                    mBinding.textViewDeliveryUserLocation.text = pref.getString("PREF_ADDRESS_ID_TITLE", "")
                }
            }
        }
    }

    /**
     * Sends the chosen address id. On an accepted status it saves the first lat/long from the
     * adapter's set, together with the given name, under the same keys onActivityResult reads,
     * then updates both labels and the map. The toast and the dismissal happen for any non-null
     * body.
     */
    private fun sendUpdateOrderAddressRequest(addressId: String, addressName: String) {
        showWaiteDialog()
        DukanApp.apiService.updateOrderAddressRequestCall(addressId).enqueue(object : Callback<StatusRequest> {
            override fun onResponse(call: Call<StatusRequest>, response: Response<StatusRequest>) {
                hideWaiteDialog()
                if (response.isSuccessful){
                    val statusRequest= response.body()
                    if (statusRequest!=null){
                        Log.d(TAG,"sendUpdateOrderAddressRequest:onResponse ${Gson().toJson(statusRequest)}")
                        val statusResponse = statusRequest.getStatusResponse
                        if (statusResponse.isSuccess){
                            val selectedAddressLatLongHashSet = mChangeLocationItemAdapter!!.selectedAddressLatLongHashSet
                            // lat_long and the loop's single pass both take the first element from
                            // iterators over the same unchanged set, so the stored value and the
                            // drawn map agree.
                            val lat_long = selectedAddressLatLongHashSet.iterator().next()
                            for (userLatLong in selectedAddressLatLongHashSet) {
                                val sharedPreferences = DukanApp.dukanInstance.getSharedPreferences(
                                    "Pref",
                                    Context.MODE_PRIVATE
                                )
                                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                                editor.putString("com.aldetra.dokanjomla.SELECTED_LAT_LONG", userLatLong)
                                editor.putString("PREF_ADDRESS_ID_TITLE", addressName)
                                editor.apply()
                                break
                            }


                            mBinding.textViewDeliveryOrderLocation.text = addressName
                            mBinding.textViewDeliveryUserLocation.text = addressName
                            setUserLocationOnMap(lat_long.split(",")[0],lat_long.split(",")[1])
                        }
                        Toast.makeText(mActivity.applicationContext, statusResponse.otherTxt,
                            Toast.LENGTH_LONG).show()
                        // Closed whatever the status, so a rejected update also closes the picker.
                        // The server text in the toast is the only feedback.
                        mLocationAlertDialog!!.dismiss()
                    }
                }else{
                    Log.d(TAG,"sendUpdateOrderAddressRequest:onResponse:Code ${response.code()}")
                }
            }

            override fun onFailure(call: Call<StatusRequest>, t: Throwable) {
                hideWaiteDialog()
                Toast.makeText(mActivity.applicationContext,
                    mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show()
                Log.d(TAG,"sendUpdateOrderAddressRequest:onFailure $t")
            }
        })
    }

    /**
     * Loads a static map image centred on the given coordinates, at the zoom set by
     * AppConstants.Current_Location_ZOOM, into imageViewMap. A spinner and a marker overlay track
     * the load.
     */
    private fun setUserLocationOnMap(lat: String, longt: String) {
        val mapUrl = "https://maps.googleapis.com/maps/api/staticmap?center=$lat,$longt&zoom=${AppConstants.Current_Location_ZOOM}&size=1080x400&maptype=normal&key=YOUR_MAPS_API_KEY"
        // Logs the URL cut off before "&key=", so that parameter and anything after it are not
        // written to the log.
        Log.d("TAG", "bind: ${mapUrl.substringBefore("&key=")}")

        GlideApp.with(mActivity)
            .load(mapUrl)
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the spinner is hidden but the marker stays hidden. Returning
                    // false in both callbacks lets Glide continue its normal handling of the
                    // target.
                    mBinding.circularProgressBar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    mBinding.circularProgressBar.visibility = View.GONE
                    // The marker is shown only once an image is ready, so it never sits over an
                    // empty map.
                    mBinding.imageViewFullLocationMarker.visibility = View.VISIBLE
                    return false
                }
            })
            .into(mBinding.imageViewMap)

    }

    /**
     * Saves the order note. For any non-null body the server's otherTxt is shown as a toast, and
     * nothing else on screen changes, even on success.
     */
    private fun sendAddNoteRequest(note:String) {
        showWaiteDialog()
        DukanApp.apiService.addOrderNotesRequestCall(note).enqueue(object : Callback<StatusRequest> {
            override fun onResponse(call: Call<StatusRequest>, response: Response<StatusRequest>) {
                hideWaiteDialog()
                if (response.isSuccessful){
                    val statusRequest= response.body()
                    if (statusRequest!=null){
                        Log.d(TAG,"sendAddNoteRequest:onResponse ${Gson().toJson(statusRequest)}")
                        val statusResponse = statusRequest.getStatusResponse
                        if (statusResponse.isSuccess){

                        }
                        Toast.makeText(mActivity.applicationContext, statusRequest.getStatusResponse.otherTxt,
                            Toast.LENGTH_LONG).show()
                    }
                }else{
                    Log.d(TAG,"sendAddNoteRequest:onResponse:Code ${response.code()}")
                }
            }

            override fun onFailure(call: Call<StatusRequest>, t: Throwable) {
                hideWaiteDialog()
                Toast.makeText(mActivity.applicationContext,
                    mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show()
                Log.d(TAG,"sendAddNoteRequest:onFailure $t")
            }
        })
    }


    /**
     * Colours the verify card green with white text and attaches a click listener. The listener
     * sends the coupon text as it is at the moment of the tap, not when the button was enabled.
     */
    internal fun enableVerifyCodeButton() {
        mBinding.materialCardViewVerifyCode.isEnabled = true
        mBinding.materialCardViewVerifyCode.setCardBackgroundColor(
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    mActivity.resources,
                    R.color.colorGreen34,
                    null
                )
            )
        )
        mBinding.textViewVerifyCode.setTextColor(
            ResourcesCompat.getColor(
                mActivity.resources,
                R.color.colorWhite,
                null
            )
        )
        // Re-attached on every enable. Each call replaces the previous listener, so only one
        // listener is active.
        mBinding.materialCardViewVerifyCode.setOnClickListener {
            sendAddCouponRequest(mBinding.editTextCoupon.text.toString())
        }

    }

    /**
     * Greys the card out and sets isEnabled to false. The click listener stays attached, but a
     * disabled view does not deliver clicks.
     */
    internal fun disableVerifyCodeButton() {
        mBinding.materialCardViewVerifyCode.isEnabled = false
        mBinding.materialCardViewVerifyCode.setCardBackgroundColor(
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    mActivity.resources,
                    R.color.colorDisabledButton,
                    null
                )
            )
        )
        mBinding.textViewVerifyCode.setTextColor(
            ResourcesCompat.getColor(
                mActivity.resources,
                R.color.colorGrayAE,
                null
            )
        )

    }

    /**
     * Applies a coupon. On success it replaces the five amounts using the same two-place rounding
     * as validateViews. The currency labels and the used-points row are left unchanged. The
     * server's text is shown as a toast for any non-null body.
     */
    private fun sendAddCouponRequest(coupon:String) {
        showWaiteDialog()
        DukanApp.apiService.addCouponRequestCall(coupon).enqueue(object : Callback<AddCouponRequest> {
            override fun onResponse(call: Call<AddCouponRequest>, response: Response<AddCouponRequest>) {
                hideWaiteDialog()
                if (response.isSuccessful){
                    val addCouponRequest= response.body()
                    if (addCouponRequest!=null){
                        Log.d(TAG,"sendAddCouponRequest:onResponse ${Gson().toJson(addCouponRequest)}")
                        val statusResponse = addCouponRequest.statusResponse
                        if (statusResponse.isSuccess){
                            mBinding.textViewTotalPrice.text =
                                BigDecimal(addCouponRequest.addCouponRequestResult.totalPrice)
                                    .setScale(2, RoundingMode.HALF_UP)
                                    .toDouble().toString()
                            mBinding.textViewDiscountPrice.text =
                                BigDecimal(addCouponRequest.addCouponRequestResult.couponDiscount)
                                    .setScale(2,RoundingMode.HALF_UP)
                                    .toDouble().toString()
                            mBinding.textViewTaxPrice.text =
                                BigDecimal(addCouponRequest.addCouponRequestResult.tax)
                                    .setScale(2,RoundingMode.HALF_UP)
                                    .toDouble().toString()
                            mBinding.textViewDeliveryPrice.text =
                                BigDecimal(addCouponRequest.addCouponRequestResult.deliveryPrice)
                                    .setScale(2,RoundingMode.HALF_UP)
                                    .toDouble().toString()
                            mBinding.textViewOrderPrice.text =
                                BigDecimal(addCouponRequest.addCouponRequestResult.price)
                                    .setScale(2,RoundingMode.HALF_UP)
                                    .toDouble().toString()
                        }
                        Toast.makeText(mActivity.applicationContext, statusResponse.otherTxt,
                            Toast.LENGTH_LONG).show()
                    }
                }else{
                    Log.d(TAG,"sendAddCouponRequest:onResponse:Code ${response.code()}")
                }
            }

            override fun onFailure(call: Call<AddCouponRequest>, t: Throwable) {
                hideWaiteDialog()
                Toast.makeText(mActivity.applicationContext,
                    mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show()
                Log.d(TAG,"sendAddCouponRequest:onFailure $t")
            }
        })
    }
    /**
     * First step of the mobile-number route. It collects a number, checks it, and sends it for
     * authorization. The dialog is stored in mAddStcNumberDialog so the authorize callback can
     * dismiss it. Tapping outside does not close it.
     */
    fun showStcEnterMobileDialog(){
        val builder: AlertDialog.Builder = AlertDialog.Builder(mActivity, 0)
        val inflater = LayoutInflater.from(mActivity)
        val view: View = inflater.inflate(R.layout.dialog_stc_enter_mobile, null)
        builder.setView(view)
        mAddStcNumberDialog = builder.create()
        val stcDialogCloseRelativeLayout = view.findViewById<RelativeLayout>(R.id.relativeLayout_close)
        val editTextMobileNumber = view.findViewById<EditText>(R.id.editText_phone)
        val buttonAgreePayment = view.findViewById<Button>(R.id.button_agree_payment)
        buttonAgreePayment.setOnClickListener {
            if (AppSharedMethods.isNetworkConnected(mActivity)){
                // The checks run in order: network first, then empty input, then exact length.
                // Only the first failing check shows its message.
                if (editTextMobileNumber.text.toString().isEmpty()) {
                    AppSharedMethods.showSnackBar(
                        mActivity,
                        buttonAgreePayment,
                        mActivity.getString(R.string.msg_enter_mobile_number)
                    )
                } else {
                    // Exactly nine characters are required, counted as text characters. The value
                    // sent is "966" followed by them, so valid input always produces a
                    // 12-character string.
                    if (editTextMobileNumber.text.length != 9) {
                        AppSharedMethods.showSnackBar(
                            mActivity,
                            buttonAgreePayment,
                            mActivity.getString(R.string.msg_invalid_mobile_number)
                        )
                    } else {
                        /**
                         * Send authorize Stc payment request
                         */
                        sendAuthorizeStcPaymentRequest(buildString {
                            append("966")
                            append(editTextMobileNumber.text.toString())
                        })
                    }
                }
            }else{
                AppSharedMethods.showSnackBar(
                    mActivity,
                    buttonAgreePayment,
                    mActivity.getString(R.string.text_no_network_message)
                )
            }
        }
        // Cancelling only closes the dialog. No order is placed, and the execute card can start
        // the route again.
        stcDialogCloseRelativeLayout.setOnClickListener { mAddStcNumberDialog!!.cancel() }
        mAddStcNumberDialog!!.setCanceledOnTouchOutside(false)
        mAddStcNumberDialog!!.show()
        if (mAddStcNumberDialog!!.window != null) {
            mAddStcNumberDialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mAddStcNumberDialog!!.window!!.setBackgroundDrawableResource(R.color.colorTrans)
            val lp = mAddStcNumberDialog!!.window!!.attributes
            lp.gravity = Gravity.BOTTOM;
            mAddStcNumberDialog!!.window!!.attributes = lp
        }

    }

    /**
     * Second step of the mobile-number route. It collects the code and places the order with the
     * code as otp and an empty payment id. The dialog is local, so no other method can close it;
     * only its close control cancels it.
     */
    fun showStcEnterCodeDialog(){
        val builder: AlertDialog.Builder = AlertDialog.Builder(mActivity, 0)
        val inflater = LayoutInflater.from(mActivity)
        val view: View = inflater.inflate(R.layout.dialog_stc_confirm_mobile, null)
        builder.setView(view)
        val alertDialog = builder.create()
        val stcDialogCloseRelativeLayout = view.findViewById<RelativeLayout>(R.id.relativeLayout_close)
        val editTextConfirmationcodeCode = view.findViewById<EditText>(R.id.editText_confirmation_code)
        val buttonConfirmPayment = view.findViewById<Button>(R.id.button_confirm_payment)
        buttonConfirmPayment.setOnClickListener {
            if (AppSharedMethods.isNetworkConnected(mActivity)){
                // Only emptiness is checked here. There is no length rule, unlike the mobile
                // number.
                if (editTextConfirmationcodeCode.text.toString().isEmpty()) {
                    AppSharedMethods.showSnackBar(
                        mActivity,
                        buttonConfirmPayment,
                        mActivity.getString(R.string.msg_enter_otp)
                    )
                } else {
                   /**
                    * Send place order request
                    */
                    sendPlaceOrderRequest(editTextConfirmationcodeCode.text.toString(),"")
                }
            }else{
                AppSharedMethods.showSnackBar(
                    mActivity,
                    buttonConfirmPayment,
                    mActivity.getString(R.string.text_no_network_message)
                )
            }
        }
        stcDialogCloseRelativeLayout.setOnClickListener { alertDialog.cancel() }
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        if (alertDialog.window != null) {
            alertDialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            alertDialog.window!!.setBackgroundDrawableResource(R.color.colorTrans)
            val lp = alertDialog.window!!.attributes
            lp.gravity = Gravity.BOTTOM;
            alertDialog.window!!.attributes = lp
        }

    }



    /**
     * On an accepted status, swaps the number dialog for the code dialog. A rejected status shows
     * the server's text and leaves the number dialog open so the user can retry.
     */
    private fun sendAuthorizeStcPaymentRequest(mobile:String) {
        showWaiteDialog()
        DukanApp.apiService.paymentAuthorizeRequest(mobile).enqueue(object : Callback<StatusRequest> {
            override fun onResponse(call: Call<StatusRequest>, response: Response<StatusRequest>) {
                hideWaiteDialog()
                Log.d(TAG,"sendAuthorizeStcPaymentRequest:onResponse called")
                if (response.isSuccessful){
                    val statusRequest= response.body()
                    if (statusRequest!=null){
                        Log.d(TAG,"sendAuthorizeStcPaymentRequest:onResponse ${Gson().toJson(statusRequest)}")
                        val statusResponse = statusRequest.getStatusResponse
                        if (statusResponse.isSuccess){
                            mAddStcNumberDialog!!.dismiss()
                            showStcEnterCodeDialog()
                        }else{
                            Toast.makeText(mActivity.applicationContext, statusResponse.otherTxt,
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }else{
                    // A 402 response carries a JSON error body whose status.otherTxt is shown in
                    // the upgrade-from-guest dialog. Any other error code, a missing body, or a
                    // parse failure falls back to a generic toast.
                    if (response.code() == 402) {
                        Log.d(TAG, "sendAuthorizeStcPaymentRequest:onError Called")
                        if (response.errorBody() != null) {
                            try {
                                // The error body can be read only once, so its string is kept and
                                // all parsing works from that copy.
                                val errorBodyInString = response.errorBody()!!.string()
                                val errorObject = JSONObject(errorBodyInString)
                                Log.d(
                                    TAG,
                                    "sendAuthorizeStcPaymentRequest:onError $errorObject"
                                )
                                val statusJsonObject = errorObject.getJSONObject("status")

                                // optString does not throw when otherTxt is missing. getJSONObject
                                // above does throw when "status" is missing, which leads to the
                                // catch branch.
                                val otherTxt = statusJsonObject.optString("otherTxt")
                                showUpgradeFromGuestDialog(otherTxt)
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

            override fun onFailure(call: Call<StatusRequest>, t: Throwable) {
                hideWaiteDialog()
                Toast.makeText(mActivity.applicationContext,
                    mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show()
                Log.d(TAG,"sendAuthorizeStcPaymentRequest:onFailure $t")
            }
        })
    }

    /**
     * Final step of all three routes: direct with ("",""), code dialog with (code,""), and paid
     * status with ("", id). It sends productNotAvailableOption with a null third argument. On
     * success it resets the stored cart count, opens the order detail screen as a fresh task, and
     * finishes the host activity. Errors are handled as in sendAuthorizeStcPaymentRequest.
     */
    private fun sendPlaceOrderRequest(otp: String,paymentId:String) {
        showWaiteDialog()
        DukanApp.apiService.placeOrderRequestCallV2(otp, paymentId, null, productNotAvailableOption).enqueue(object : Callback<PlaceOrderRequest> {
            override fun onResponse(call: Call<PlaceOrderRequest>, response: Response<PlaceOrderRequest>) {
                hideWaiteDialog()
                Log.d(TAG,"sendPlaceOrderRequest:onResponse called")
                if (response.isSuccessful){
                    val getSendOtpRequest= response.body()
                    if (getSendOtpRequest!=null){
                        Log.d(TAG,"sendPlaceOrderRequest:onResponse ${Gson().toJson(getSendOtpRequest)}")
                        val statusResponse = getSendOtpRequest.statusResponse
                        // Only an accepted status leaves the screen. A rejected status shows the
                        // server's text and keeps the checkout open, together with any dialog that
                        // is showing.
                        if (statusResponse.isSuccess){
                            /**
                             * Reset at here the cart items number now
                             */
                            val pref = mActivity.getSharedPreferences("Pref", Context.MODE_PRIVATE)
                            val editor: SharedPreferences.Editor = pref.edit()
                            editor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", 0)
                            editor.apply()
                            val intent = OrderDetailActivity.newInstance(mActivity)
                            // The order id is passed as a string extra, whatever its type in the
                            // response.
                            intent.putExtra("com.aldetra.dokanjomla.ORDER_ID",getSendOtpRequest.placeOrderRequestResult.orderId.toString())
                            // CLEAR_TASK together with NEW_TASK replaces the current task, so Back
                            // from the order detail cannot return to this checkout. finish() also
                            // ends the host activity.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            mActivity.finish()
                        }else{
                            Toast.makeText(mActivity.applicationContext, statusResponse.otherTxt,
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }else{
                    // The same 402 handling as the authorize request: the server text goes to the
                    // upgrade-from-guest dialog, and every other error shows the generic toast.
                    if (response.code() == 402) {
                        Log.d(TAG, "sendPlaceOrderRequest:onError Called")
                        if (response.errorBody() != null) {
                            try {
                                val errorBodyInString = response.errorBody()!!.string()
                                val errorObject = JSONObject(errorBodyInString)
                                Log.d(
                                    TAG,
                                    "sendPlaceOrderRequest:onError $errorObject"
                                )
                                val statusJsonObject = errorObject.getJSONObject("status")

                                val otherTxt = statusJsonObject.optString("otherTxt")
                                showUpgradeFromGuestDialog(otherTxt)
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

            override fun onFailure(call: Call<PlaceOrderRequest>, t: Throwable) {
                hideWaiteDialog()
                Toast.makeText(mActivity.applicationContext,
                    mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show()
                Log.d(TAG,"sendPlaceOrderRequest:onFailure $t")
                if (paymentId.isNotEmpty()){
                }
            }
        })
    }

    /**
     * Shows the server message with a confirm button that opens LoginActivity flagged with
     * UPGRADE_GUEST_USER. The dialog is not dismissed when confirm opens the login screen. Only
     * the cross icon cancels it, because tapping outside is turned off.
     */
    private fun showUpgradeFromGuestDialog(message:String){
        val builder: AlertDialog.Builder = AlertDialog.Builder(mActivity, 0)
        val inflater = LayoutInflater.from(mActivity)
        val view: View = inflater.inflate(R.layout.dialog_upgrade_from_guest, null)
        builder.setView(view)
        val alertDialog: AlertDialog = builder.create()
        val terminateSubscription = view.findViewById<Button>(R.id.button_confirm)
        val imageViewCross = view.findViewById<ImageView>(R.id.imageView_cancel)
        val subscriptionMessage = view.findViewById<TextView>(R.id.textView_dialog_message)
        subscriptionMessage.text = message
        imageViewCross.setOnClickListener { alertDialog.cancel() }
        terminateSubscription.setOnClickListener {
            val intent = LoginActivity.newInstance(mActivity)
            intent.putExtra("com.aldetra.dokanjomla.UPGRADE_GUEST_USER",true)
            startActivity(intent)
        }
        alertDialog.setCanceledOnTouchOutside(false)
        if (alertDialog.window != null) {
            alertDialog.window!!.setBackgroundDrawableResource(R.color.colorTrans)
        }
        alertDialog.show()
    }

    /**
     * One shared overlay with no counter. The first callback to finish hides it, even if another
     * request is still running.
     */
    private fun showWaiteDialog(){
        mBinding.circularProgressBarScreen.visibility = View.VISIBLE
    }
    private fun hideWaiteDialog(){
        mBinding.circularProgressBarScreen.visibility = View.GONE
    }

    /**
     * show error and finish screen
     */
    private fun showErrorAlertDialog(message : String){
        // Reuses the sign-out confirmation layout, using its title as the message. Confirm and the
        // close icon both dismiss the dialog and then send the host back, so the user leaves this
        // screen either way.
        val builder: AlertDialog.Builder = AlertDialog.Builder(mActivity, 0)
        val inflater = LayoutInflater.from(mActivity)
        val view: View = inflater.inflate(R.layout.dialog_confirm_signout, null)
        builder.setView(view)
        val alertDialog: AlertDialog = builder.create()

        /**
         * cast all views
         */

        val buttonConfirm = view.findViewById<Button>(R.id.button_confirm)
        val buttonCancel = view.findViewById<Button>(R.id.button_cancel)
        val imageViewCross = view.findViewById<ImageView>(R.id.imageView_cancel)
        val textViewTitle = view.findViewById<TextView>(R.id.textView_dialog_title)




        //set data on views
      textViewTitle.text = message

        // Logic for clicks
        buttonConfirm.setOnClickListener {
            alertDialog.dismiss()
            mActivity.onBackPressed()
        }
        imageViewCross.setOnClickListener {
            alertDialog.dismiss()
            mActivity.onBackPressed()
        }

        // With cancel hidden, leaving the screen is the only way to close this dialog.
        buttonCancel.visibility = View.GONE

        // dialog set properties and show
        alertDialog.setCanceledOnTouchOutside(false)
        // Together with the line above, blocks both outside taps and the back key. Only the two
        // buttons can close the dialog.
        alertDialog.setCancelable(false)
        if (alertDialog.window != null) {
            alertDialog.window!!.setBackgroundDrawableResource(R.color.colorTrans)
        }
        alertDialog.show()
    }

}
