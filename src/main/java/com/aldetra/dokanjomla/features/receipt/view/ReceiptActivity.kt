/*
 * Shows an order's price breakdown fetched from the server and lets the user place the order by
 * one of three routes: a direct send, an Stc mobile-number-and-OTP flow, or a card payment sheet
 * whose payment id is sent with the order. On creation it shows either the receipt layout or, when
 * offline, a NoNetworkFragment. The receipt layout binds the views, hides the order block and
 * fires the receipt request; a successful reply fills the prices, picks the visible action button
 * and reveals the block. Two boolean flags in the "Pref" shared preferences choose the route, and
 * all three requests share one waiting dialog. Some network failures pass a status number to
 * NoNetworkFragment so that onNetworkConnected can repeat the failed step, and a 402 reply while
 * placing or authorizing leads the user toward LoginActivity through an upgrade dialog.
 */
package com.aldetra.dokanjomla.features.receipt.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.gson.Gson
import com.aldetra.dokanjomla.R
import com.aldetra.dokanjomla.data.gson.GetRecipeRequest
import com.aldetra.dokanjomla.data.gson.GetRecipeRequestResult
import com.aldetra.dokanjomla.data.gson.PlaceOrderRequest
import com.aldetra.dokanjomla.data.gson.StatusRequest
import com.aldetra.dokanjomla.features.login.view.LoginActivity
import com.aldetra.dokanjomla.features.orderCompleted.view.OrderCompletedActivity
import com.aldetra.dokanjomla.features.shared.NoNetworkFragment
import com.aldetra.dokanjomla.utils.AppSharedMethods
import com.aldetra.dokanjomla.utils.DukanApp
import com.aldetra.dokanjomla.utils.MyContextWrapper
import com.aldetra.dokanjomla.utils.WaitingDialog
import com.aldetra.dokanjomla.utils.showPaymentGateWay
import com.beldedor.android.sdk.payment.models.Payment

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.jvm.JvmStatic

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for the back, change-info and send views, and as the reconnect
 * callback whose status number selects which step to repeat.
 */
class ReceiptActivity : AppCompatActivity(), View.OnClickListener, NoNetworkFragment.OnNetworkConnected {

    @BindView(R.id.imageView_back_navigation)
    lateinit var mBackNavigationImageView: ImageView
    @BindView(R.id.textView_change_order_info)
    lateinit var mChangeOrderInfoTextView: TextView
    @BindView(R.id.linearLayout_order_information)
    lateinit var mOrderInformationLinearLayout: LinearLayout
    @BindView(R.id.textView_order_price)
    lateinit var mOrderPriceTextView: TextView
    @BindView(R.id.textView_delivery_price)
    lateinit var mOrderDeliveryPriceTextView: TextView
    @BindView(R.id.textView_discount_price)
    lateinit var mDiscountPriceTextView: TextView
    @BindView(R.id.textView_tax_price)
    lateinit var mTaxPriceTextView: TextView
    @BindView(R.id.textView_total_price)
    lateinit var mTotalPriceTextView: TextView
    @BindView(R.id.textView_use_points)
    lateinit var mToUsePointsTextView: TextView
    @BindView(R.id.button_send)
    lateinit var mSendButton: Button
    /**
     * Shown in place of mSendButton for card payments. Its click listener is attached only inside
     * validateViews, after a receipt has loaded.
     */
    @BindView(R.id.payButtonId)
    lateinit var mPayButtonView : CardView

    private val TAG = "ReceiptActivity"
    companion object {
        @JvmStatic
        fun newInstance(mActivity: Activity): Intent {
            return Intent(mActivity, ReceiptActivity::class.java)
        }
    }

    /**
     * Holds the result of the last successful receipt load and stays null until the first one
     * arrives.
     */
    private var getRecipeRequestResult: GetRecipeRequestResult? = null
    private var mWaitingDialog: WaitingDialog? = null
    /**
     * Kept as a field, unlike the code dialog, because the authorize callback has to dismiss it
     * once the server accepts the number.
     */
    private var mAddStcNumberDialog: AlertDialog? = null
    /**
     * Set only when the payment sheet reports "paid". Reconnect status 2 reads it so that a retry
     * reuses the same payment id.
     */
    private var mPaymentId : String? = null


    /**
     * Starting offline uses status 0, so a later reconnect calls showReceiptLayout and builds the
     * whole screen at that point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        hideStatusBar()
        super.onCreate(savedInstanceState)
        //
        // check if network is available
        //
        if (!AppSharedMethods.isNetworkConnected(this)) showNoNetworkLayout(0) else showReceiptLayout()
    }

    private fun hideStatusBar() {
        AppSharedMethods.changeStatusBarColor(this, resources.getColor(R.color.colorPrimary))
    }

    /**
     * Order matters here. setContentView must come before initView, whose bind call looks up views
     * in this layout, and initListener needs the bound fields. A reconnect with status 0 runs this
     * again and sends a new receipt request.
     */
    private fun showReceiptLayout() {
        setContentView(R.layout.activity_receipt)

        initView()
        initListener()
    }

    private fun initView() {
        //
        // binding views to the instant of the activity with ButterKnife
        //
        ButterKnife.bind(this)
        // The order block stays invisible until validateViews fills it, so all prices appear
        // together.
        hideHomeLayout()
        sendGetReceiptRequest()

    }

    /**
     * Runs only after a receipt reply with a success status. Each amount is rounded to two
     * decimals with HALF_UP through BigDecimal and then turned back into a Double for display,
     * which drops trailing zeros: 10.5 becomes 10.50 and is shown as "10.5". If the result inside
     * the reply is null, nothing runs and the order block stays hidden.
     */
    private fun validateViews(getRecipeRequest: GetRecipeRequest) {
        getRecipeRequestResult = getRecipeRequest.getRecipeRequestResult

        getRecipeRequestResult?.let {
            val decimalPrice = BigDecimal(it.price).setScale(2, RoundingMode.HALF_UP).toDouble()
            mOrderPriceTextView.text = (decimalPrice).toString()
            val decimalDeliveryPrice = BigDecimal(it.deliveryPrice).setScale(2, RoundingMode.HALF_UP).toDouble()
            mOrderDeliveryPriceTextView.text = (decimalDeliveryPrice).toString()

            val decimalDiscountPrice = BigDecimal(it.couponDiscount).setScale(2, RoundingMode.HALF_UP).toDouble()
            mDiscountPriceTextView.text = (decimalDiscountPrice).toString()
            val decimalTax = BigDecimal(it.tax).setScale(2, RoundingMode.HALF_UP).toDouble()
            mTaxPriceTextView.text = (decimalTax).toString()
            val decimalTotalPrice = BigDecimal(it.totalPrice).setScale(2, RoundingMode.HALF_UP).toDouble()
            mTotalPriceTextView.text = (decimalTotalPrice).toString()
            mToUsePointsTextView.text = it.toUsePoints.toString()
            // Read on every receipt load, so a changed flag applies at the next load. A missing
            // key counts as false.
            val isVisaPayment: Boolean = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE)!!
                .getBoolean("com.aldetra.dokanjomla.EXTRA_IS_VISA_PAYMENT", false)

            // The card button replaces the send button only when card payment is chosen and there
            // is an amount to charge. A total that rounds to 0.00 always falls back to the send
            // button, even with the flag set.
            if(decimalTotalPrice != 0.0 && isVisaPayment){

                mSendButton.visibility = View.GONE

                    mPayButtonView.visibility = View.VISIBLE




            }else{
                Log.d(TAG,"validateViews:isVisaPayment:false")
                mSendButton.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the card button's space in the layout.
                mPayButtonView.visibility = View.INVISIBLE
            }
            val orderId = intent.getStringExtra("orderId") ?: "123"
            // The amount comes from the displayed total text, in hundredths: "45.68" gives 45.68 ×
            // 100 = 4568.0, which rounds to 4568. Rounding instead of truncating matters because a
            // double product can fall just below the whole number. The sheet is built on both
            // button paths, but only the card button presents it.
            val sheet =
                showPaymentGateWay(Math.round(mTotalPriceTextView.text.toString().toDouble() * 100).toInt(), orderId) { anyAmount: Payment ->

                    val status = anyAmount.status
                    // Only "paid" and "failed" are handled; any other status has no effect. On
                    // "paid", the id is stored before the order request is sent, so
                    // onNetworkConnected can resend it if that request fails on the network.
                    when {
                        status == "paid"          -> {
                            mPaymentId = anyAmount.id
                            sendPlaceOrderRequest("",anyAmount.id)

                        }
                        status == "failed"        -> {
                            // The failure message is read from the payment's source map and is
                            // only logged.
                            val errorMessagePayment = anyAmount.source["message"] as String?

                            Log.e("errorMessagePayment", errorMessagePayment ?: "")


                        }
                    }
                }
            // when clicking on the pay button
            mPayButtonView.setOnClickListener {
                // Each receipt load replaces this listener with one bound to the newly built
                // sheet.
                sheet.present()
            }

            showHomeLayout()
        }

    }

    /**
     * mPayButtonView is not included here because its listener depends on the sheet built in
     * validateViews.
     */
    private fun initListener() {
        mBackNavigationImageView.setOnClickListener(this)
        mChangeOrderInfoTextView.setOnClickListener(this)
        mSendButton.setOnClickListener(this)
    }

    /**
     * Views are matched by identity against the bound fields. The back arrow and the
     * change-order-info text both just close this screen.
     */
    override fun onClick(view: View) {
        if (view === mBackNavigationImageView) {
            finish()
        }
        if (view === mChangeOrderInfoTextView) {
            finish()
        }
        if (view === mSendButton) {
            if (!AppSharedMethods.isNetworkConnected(this)) {
                AppSharedMethods.showSnackBar(this, mSendButton, getString(R.string.text_no_network_message))
                return
            }
            // The Stc flag chooses between the two-dialog Stc flow and a direct order with an
            // empty OTP and an empty payment id.
            val isStcPayment: Boolean = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE)!!
                .getBoolean("com.aldetra.dokanjomla.EXTRA_IS_STC_PAYMENT", false)
            if (isStcPayment)
                showStcEnterMobileDialog()
            else
                sendPlaceOrderRequest("","")
        }
    }

    /**
     * Has three kinds of caller. The send button and the Stc OTP dialog pass an empty payment id;
     * the payment sheet and reconnect status 2 pass the card payment id. A success status opens
     * OrderCompletedActivity with the returned order id, and this activity is not finished.
     */
    private fun sendPlaceOrderRequest(otp:String,paymentId:String?) {
        showWaiteDialog()
        val mCall = DukanApp.getApiService().placeOrderRequestCall(otp,paymentId)
        mCall.enqueue(object : Callback<PlaceOrderRequest?> {
            override fun onResponse(call: Call<PlaceOrderRequest?>, response: Response<PlaceOrderRequest?>) {
                hideWaiteDialog()
                Log.d(TAG, "sendPlaceOrderRequest:onResponse called")
                if (response.isSuccessful) {
                    val placeOrderRequest = response.body()
                    if (placeOrderRequest != null) {
                        Log.d(TAG, "sendPlaceOrderRequest:onResponse " + Gson().toJson(placeOrderRequest))
                        val statusResponse = placeOrderRequest.statusResponse
                        // A reply with a failure status shows the server's text as a toast, and
                        // the user stays on the receipt.
                        if (!statusResponse.isSuccess) {
                            Toast.makeText(applicationContext, statusResponse.otherTxt, Toast.LENGTH_LONG).show()
                        } else {
                            val intent = OrderCompletedActivity.newInstance(this@ReceiptActivity)
                            intent.putExtra("com.aldetra.dokanjomla.ORDER_ID", placeOrderRequest.placeOrderRequestResult.orderId)
                            startActivity(intent)
                        }
                    }
                } else if (response.code() == 402) {
                    // the server asks the guest user to upgrade the account
                    Log.d(TAG, "sendPlaceOrderRequest:onError Called")
                    // The error body is a stream that can be read once, so it is read into a
                    // string a single time and then parsed. A body without a "status" object
                    // throws and ends in the generic-error toast. A missing "otherTxt" gives an
                    // empty dialog message.
                    val response1 = response.errorBody()
                    if (response1 != null) {
                        try {
                            val jsonObject1 = JSONObject(response1.string())
                            Log.d(TAG, "sendPlaceOrderRequest:onError $jsonObject1")
                            val statusObject = jsonObject1.getJSONObject("status")
                            showUpgradeFromGuestDialog(statusObject.optString("otherTxt"))
                        } catch (e: java.lang.Exception) {
                            Toast.makeText(applicationContext, getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show()
                        }
                    } else Toast.makeText(applicationContext, getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(applicationContext, getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<PlaceOrderRequest?>, t: Throwable) {

                hideWaiteDialog()
                Toast.makeText(applicationContext, getString(R.string.msg_network_error), Toast.LENGTH_LONG).show()
                Log.d(TAG, "sendPlaceOrderRequest:onFailure $t")
                // The reconnect retry is offered only when a payment id was passed, meaning a card
                // payment. Other failures show only the toast.
                if(paymentId!!.isNotEmpty()){
                    showNoNetworkLayout(2)
                }
            }
        })
    }

    /**
     * Shows the server's message. The confirm button starts LoginActivity with the upgrade flag
     * set to true and leaves this activity running; the cancel icon only cancels the dialog.
     */
    private fun showUpgradeFromGuestDialog(message: String) {
        val builder = AlertDialog.Builder(this, 0)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_upgrade_from_guest, null)
        builder.setView(view)

        val dialog: AlertDialog = builder.create()
        val mConfirmButton: Button = view.findViewById(R.id.button_confirm)
        val mCancelButton = view.findViewById<ImageView>(R.id.imageView_cancel)
        val mDialogMessageTextView = view.findViewById<TextView>(R.id.textView_dialog_message)
        mDialogMessageTextView.text = message
        mCancelButton.setOnClickListener { dialog.cancel() }
        mConfirmButton.setOnClickListener {
            val intent = LoginActivity.newInstance(this@ReceiptActivity)
            intent.putExtra("com.aldetra.dokanjomla.UPGRADE_GUEST_USER", true)
            startActivity(intent)
        }
        // Touching outside does not close the dialog, but back still does, because setCancelable
        // is not turned off here, unlike in showErrorAlertDialog.
        dialog.setCanceledOnTouchOutside(false)
        if (dialog.window != null)
            dialog.window!!.setBackgroundDrawableResource(R.color.colorTrans)
        dialog.show()
    }


    /**
     * Runs on the first layout and again on reconnect status 1. A success status fills the views,
     * and the server can request an extra toast through isShowMessage. A failure status shows a
     * dialog that closes the screen and disables both action buttons.
     */
    private fun sendGetReceiptRequest() {
        showWaiteDialog()
        val mCall = DukanApp.getApiService().getRecipeRequestCall()
        mCall.enqueue(object : Callback<GetRecipeRequest?> {
            override fun onResponse(call: Call<GetRecipeRequest?>, response: Response<GetRecipeRequest?>) {
                hideWaiteDialog()
                if (response.isSuccessful) {
                    val getRecipeRequest = response.body()
                    if (getRecipeRequest != null) {
                        Log.d(TAG, "sendGetReceiptRequest:onResponse " + Gson().toJson(getRecipeRequest))
                        val statusResponse = getRecipeRequest.statusResponse
                        if (statusResponse.isSuccess) {
                            validateViews(getRecipeRequest)
                            if (statusResponse.isShowMessage) {
                                Toast.makeText(applicationContext, statusResponse.otherTxt, Toast.LENGTH_LONG).show()
                            }
                        } else {
                            showErrorAlertDialog(statusResponse.otherTxt)
                            disablePayButton()
                        }
                    }
                } else {
                    // A non-2xx reply is only logged. The waiting dialog is hidden, and the order
                    // block stays invisible because only validateViews reveals it.
                    Log.d(TAG, "sendGetReceiptRequest:onResponse:Code " + response.code())
                }
            }

            override fun onFailure(call: Call<GetRecipeRequest?>, t: Throwable) {
                hideWaiteDialog()
                Toast.makeText(applicationContext, getString(R.string.msg_network_error), Toast.LENGTH_LONG).show()
                // Status 1 makes a reconnect repeat only this request rather than rebuilding the
                // layout.
                showNoNetworkLayout(1)
                Log.d(TAG, "sendGetReceiptRequest:onFailure $t")
            }
        })
    }

    /**
     * Reuses the sign-out confirmation layout: the message goes in its title and the cancel button
     * is hidden. The confirm button and the close icon both dismiss the dialog and finish the
     * activity. Since outside touches and back are both disabled, leaving the screen is the only
     * way out.
     */
    private fun showErrorAlertDialog(message: String) {


            val builder = AlertDialog.Builder(this, 0)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_signout, null)
            builder.setView(view)


            val dialog: AlertDialog = builder.create()

            val mConfirmButton: Button = view.findViewById(R.id.button_confirm)
            val mCancelButton = view.findViewById<Button>(R.id.button_cancel)
        val mCancelImageButton: ImageView = view.findViewById(R.id.imageView_cancel);


            val mDialogTitleTextView = view.findViewById<TextView>(R.id.textView_dialog_title)
            mDialogTitleTextView.text = message

            mConfirmButton.setOnClickListener {
                dialog.dismiss()
                finish()
            }

            mCancelImageButton.setOnClickListener {
                dialog.dismiss()
                finish()
            }

            mCancelButton.visibility = View.GONE

            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            if (dialog.window != null)
                dialog.window!!.setBackgroundDrawableResource(R.color.colorTrans)
            dialog.show()

    }

    /**
     * Both buttons are disabled because either one can be the visible action.
     */
    private fun disablePayButton() {
        mPayButtonView.isEnabled = false
        mSendButton.isEnabled = false
    }

    /**
     * First step of the Stc flow. The number must be non-empty and exactly nine characters long
     * before it is prefixed and sent for authorization. The dialog is stored in
     * mAddStcNumberDialog so the authorize callback can close it, and it is laid out full width at
     * the bottom of the screen.
     */
    fun showStcEnterMobileDialog() {
        val builder = AlertDialog.Builder(this, 0)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_stc_enter_mobile, null)
        builder.setView(view)
        mAddStcNumberDialog = builder.create()
        val mClosePaymentButton = view.findViewById<RelativeLayout>(R.id.relativeLayout_close)
        val stcMobileNumberEditText = view.findViewById<EditText>(R.id.editText_phone)
        val mAgreePaymentButton = view.findViewById<Button>(R.id.button_agree_payment)
        mAgreePaymentButton.setOnClickListener {
            if (!AppSharedMethods.isNetworkConnected(this@ReceiptActivity)) {
                AppSharedMethods.showSnackBar(this@ReceiptActivity, mAgreePaymentButton, getString(R.string.text_no_network_message))
                return@setOnClickListener
            }
            if (stcMobileNumberEditText.text.toString().isEmpty()) {
                AppSharedMethods.showSnackBar(this@ReceiptActivity, mAgreePaymentButton, getString(R.string.msg_enter_mobile_number))
                return@setOnClickListener
            }
            // Only the length is checked: 9 characters pass, while 8 or 10 show the invalid-number
            // message.
            if (stcMobileNumberEditText.text.length != 9) {
                AppSharedMethods.showSnackBar(this@ReceiptActivity, mAgreePaymentButton, getString(R.string.msg_invalid_mobile_number))
                return@setOnClickListener
            }
            // prefix the local number with the country code
            sendAuthorizeStcPaymentRequest(TextUtils.concat("966", stcMobileNumberEditText.text.toString()).toString())
        }
        mClosePaymentButton.setOnClickListener { mAddStcNumberDialog!!.cancel() }
        mAddStcNumberDialog!!.setCanceledOnTouchOutside(false)
        mAddStcNumberDialog!!.show()
        if (mAddStcNumberDialog!!.window != null) {
            mAddStcNumberDialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            mAddStcNumberDialog!!.window!!.setBackgroundDrawableResource(R.color.colorTrans)
            val layoutParams = mAddStcNumberDialog!!.window!!.attributes
            layoutParams.gravity = Gravity.BOTTOM
            mAddStcNumberDialog!!.window!!.attributes = layoutParams
        }
    }

    /**
     * Second step of the Stc flow, opened only after a successful authorize reply. Any non-empty
     * OTP goes to sendPlaceOrderRequest with an empty payment id, so a network failure there
     * offers no reconnect retry. The dialog is local and is not dismissed when the order succeeds.
     */
    fun showStcEnterCodeDialog() {
        val builder = AlertDialog.Builder(this, 0)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_stc_confirm_mobile, null)
        builder.setView(view)
        val mAddStcCodeDialog: AlertDialog = builder.create()
        val mClosePaymentButton = view.findViewById<RelativeLayout>(R.id.relativeLayout_close)
        val stcOtpEditText = view.findViewById<EditText>(R.id.editText_confirmation_code)
        val mConfirmPaymentButton = view.findViewById<Button>(R.id.button_confirm_payment)
        mConfirmPaymentButton.setOnClickListener {
            if (!AppSharedMethods.isNetworkConnected(this@ReceiptActivity)) {
                AppSharedMethods.showSnackBar(this@ReceiptActivity, mConfirmPaymentButton, getString(R.string.text_no_network_message))
                return@setOnClickListener
            }
            if (stcOtpEditText.text.toString().isEmpty()) {
                AppSharedMethods.showSnackBar(this@ReceiptActivity, mConfirmPaymentButton, getString(R.string.msg_enter_otp))
                return@setOnClickListener
            }
            sendPlaceOrderRequest(stcOtpEditText.text.toString(),"")
        }
        mClosePaymentButton.setOnClickListener { mAddStcCodeDialog.cancel() }
        mAddStcCodeDialog.setCanceledOnTouchOutside(false)
        mAddStcCodeDialog.show()
        if (mAddStcCodeDialog.window != null) {
            mAddStcCodeDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            mAddStcCodeDialog.window!!.setBackgroundDrawableResource(R.color.colorTrans)
            val layoutParams = mAddStcCodeDialog.window!!.attributes
            layoutParams.gravity = Gravity.BOTTOM
            mAddStcCodeDialog.window!!.attributes = layoutParams
        }
    }

    /**
     * Sends the prefixed number. A success status swaps the number dialog for the code dialog; a
     * failure status shows a toast and leaves the number dialog open. A 402 reply is handled the
     * same way as in sendPlaceOrderRequest, and a network failure only shows a toast, with no
     * reconnect status.
     */
    private fun sendAuthorizeStcPaymentRequest(mobile: String) {
        showWaiteDialog()
        val mCall = com.aldetra.dokanjomla.utils.DukanApp.getApiService().paymentAuthorizeRequest(mobile)
        mCall.enqueue(object : Callback<StatusRequest?> {
            override fun onResponse(call: Call<StatusRequest?>, response: Response<StatusRequest?>) {
                hideWaiteDialog()
                Log.d(TAG, "sendAuthorizeStcPaymentRequest:onResponse called")
                if (response.isSuccessful) {
                    val stcPayRequest = response.body()
                    if (stcPayRequest != null) {
                        Log.d(TAG, "sendAuthorizeStcPaymentRequest:onResponse " + Gson().toJson(stcPayRequest))
                        val statusResponse = stcPayRequest.getStatusResponse
                        if (!statusResponse.isSuccess) {
                            Toast.makeText(applicationContext, statusResponse.otherTxt, Toast.LENGTH_LONG).show()
                        } else {
                            // mAddStcNumberDialog is always set here, because this request is sent
                            // only from that dialog's agree button.
                            mAddStcNumberDialog!!.dismiss()
                            showStcEnterCodeDialog()
                        }
                    }
                } else if (response.code() == 402) {
                    // the server asks the guest user to upgrade the account
                    Log.d(TAG, "sendAuthorizeStcPaymentRequest:onError Called")
                    val response1 = response.errorBody()
                    if (response1 != null) {
                        try {
                            val jsonObject1 = JSONObject(response1.string())
                            Log.d(TAG, "sendAuthorizeStcPaymentRequest:onError $jsonObject1")
                            val statusObject = jsonObject1.getJSONObject("status")
                            showUpgradeFromGuestDialog(statusObject.optString("otherTxt"))
                        } catch (e: java.lang.Exception) {
                            Toast.makeText(applicationContext, getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show()
                        }
                    } else Toast.makeText(applicationContext, getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(applicationContext, getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<StatusRequest?>, t: Throwable) {
                hideWaiteDialog()
                Toast.makeText(applicationContext, getString(R.string.msg_network_error), Toast.LENGTH_LONG).show()
                Log.d(TAG, "sendAuthorizeStcPaymentRequest:onFailure $t")
            }
        })
    }

    private fun hideHomeLayout() {
        mOrderInformationLinearLayout.visibility = View.INVISIBLE
    }
    private fun showHomeLayout() {
        mOrderInformationLinearLayout.visibility = View.VISIBLE
    }

    /**
     * The dialog is created once, on first use, and every request reuses it.
     */
    private fun showWaiteDialog() {
        if (mWaitingDialog == null) mWaitingDialog = WaitingDialog(this)
        mWaitingDialog!!.showDialog()
    }

    private fun hideWaiteDialog() {
        if (mWaitingDialog != null) mWaitingDialog!!.dismissDialog()
    }

    /**
     * A new fragment is shown on each call, and the status passed in is the one onNetworkConnected
     * later switches on.
     */
    private fun showNoNetworkLayout(reconnectStatus: Int) {
        val noNetworkFragment = NoNetworkFragment()
        noNetworkFragment.setNoNetworkDialogStatus(reconnectStatus)
        noNetworkFragment.show(supportFragmentManager, noNetworkFragment.javaClass.simpleName)
    }

    // reconnectStatus: 0 reloads the layout, 1 the receipt, 2 retries placing the paid order
    override fun onNetworkConnected(reconnectStatus: Int) {
        // The connection is checked again here. If the device is still offline, the fragment is
        // reopened with the same status, so the retry target is kept.
        if (AppSharedMethods.isNetworkConnected(this)) {
            when (reconnectStatus) {
                0 -> showReceiptLayout()
                1 -> sendGetReceiptRequest()
                2 -> {
                    // mPaymentId holds the id stored when the sheet reported "paid", so the order
                    // is resent with the same payment.
                    sendPlaceOrderRequest("",mPaymentId)
                }
            }
        } else {
            showNoNetworkLayout(reconnectStatus)
            Toast.makeText(applicationContext, getString(R.string.text_no_network_message), Toast.LENGTH_LONG).show()
        }
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        super.onPointerCaptureChanged(hasCapture)
    }

    /**
     * The base context is replaced by what MyContextWrapper.wrap returns before the activity uses
     * it, so this activity's resources and strings resolve through the wrapped context.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(MyContextWrapper.wrap(newBase, ""))
    }
}
