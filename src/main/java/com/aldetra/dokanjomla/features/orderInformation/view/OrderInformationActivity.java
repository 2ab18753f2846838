/*
 * Shows an order summary and lets the user change the location, time, payment, coupon and notes
 * before confirming. onCreate checks the network first. Without it, a no-network dialog opens with
 * value 0 and the layout is built only after reconnecting. With it, the layout, presenter, views
 * and listeners are set up in that order, and the order info is requested. The presenter calls
 * back through the view interface methods, each of which fills one row and switches its icon and
 * change button to a filled style. Address lookups from a background service arrive through a
 * result receiver that is attached only while the activity is resumed.
 */
package com.aldetra.dokanjomla.features.orderInformation.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetOrderInfoAddress;
import com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest;
import com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult;
import com.aldetra.dokanjomla.data.services.FetchAddressIntentService;
import com.aldetra.dokanjomla.data.services.MyResultIntentReceiver;
import com.aldetra.dokanjomla.features.orderInformation.presenter.OrderInformationPresenter;
import com.aldetra.dokanjomla.features.receipt.view.ReceiptActivity;
import com.aldetra.dokanjomla.features.shared.NoNetworkFragment;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.MyContextWrapper;

import java.util.Date;

public class OrderInformationActivity extends AppCompatActivity implements View.OnClickListener,
                                        NoNetworkFragment.OnNetworkConnected,
                                        MyResultIntentReceiver.Receiver, OrderInformationViewInterface {
    private final String TAG = OrderInformationActivity.class.getSimpleName();
    @BindView(R.id.linearLayout_order_information)
    LinearLayout mMainLinearLayout;
    @BindView(R.id.textView_order_item_numbers)
    TextView mOrderItemNumbersTextView;
    @BindView(R.id.textView_change_order_info)
    TextView mChangeOrderInfoTextView;
    @BindView(R.id.textView_order_location)
    TextView mOrderLocationTextView;
    @BindView(R.id.textView_change_order_location)
    TextView mChangeOrderLocationTextView;
    @BindView(R.id.textView_order_time)
    TextView mOrderTimeTextView;
    @BindView(R.id.textView_change_order_time)
    TextView mChangeOrderTimeTextView;
    @BindView(R.id.textView_order_payment_method)
    TextView mOrderPaymentMethodTextView;
    @BindView(R.id.textView_change_order_payment)
    TextView mChangeOrderPaymentTextView;
    @BindView(R.id.textView_order_coupon)
    TextView mOrderCouponTextView;
    @BindView(R.id.textView_change_coupon)
    TextView mChangeOrderCouponTextView;
    @BindView(R.id.textView_order_notes)
    TextView mOrderNotesTextView;
    @BindView(R.id.textView_change_notes)
    TextView mChangeOrderNotesTextView;
    @BindView(R.id.imageView_order_time)
    ImageView mOrderTimeImageView;
    @BindView(R.id.imageView_order_payment_type)
    ImageView mOrderPaymentTypeImageView;
    @BindView(R.id.imageView_order_coupon)
    ImageView mOrderCouponImageView;
    @BindView(R.id.imageView_order_note)
    ImageView mOrderNoteImageView;
    @BindView(R.id.imageView_back_navigation)
    ImageView mBackNavigationImageView;
    @BindView(R.id.button_confirm)
    Button mConfirmButton;
    private OrderInformationPresenter mPresenter;
    private MyResultIntentReceiver mResultReceiver;
    private long mCurrentPaymentMethodId = 0;

    /**
     * Returns a bare intent with no extras; the caller starts it.
     */
    public static Intent newInstance(Activity activity) {
        return new Intent(activity, OrderInformationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hideStatusBar();
        super.onCreate(savedInstanceState);
        // With no connection the dialog gets value 0, so a later successful retry in
        // onNetworkConnected builds the whole layout instead of only resending the request.
        if (!AppSharedMethods.isNetworkConnected(this)) {
            showNoNetworkLayout(0);
        } else {
            showCartLayout();
        }
    }

    /**
     * Only sets the status bar colour to the primary colour through the shared helper.
     */
    private void hideStatusBar() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
    }

    /**
     * The order matters: the content view must exist before initViews binds the views, and the
     * presenter must exist before initViews sends the request and before any listener can reach
     * it.
     */
    private void showCartLayout() {
        setContentView(R.layout.activity_order_information);
        initPresenter();
        initViews();
        initListener();
    }

    private void initPresenter() {
        mPresenter = new OrderInformationPresenter(this, this);

        // The receiver is created only once, even if this method runs again after a reconnect. It
        // is attached at once only when the activity is already resumed; otherwise onResume
        // attaches it.
        if (mResultReceiver == null) {
            mResultReceiver = new MyResultIntentReceiver(new Handler());
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                mResultReceiver.setReceiver(this);
            }
        }
    }

    private void initViews() {
        ButterKnife.bind(this);
        // Hidden with INVISIBLE, which keeps its space, until validateViews fills it from the
        // response and shows it.
        hideMainLayout();
        mPresenter.sendGetOrderInfoRequest();
    }

    private void showMainLayout() {
        mMainLinearLayout.setVisibility(View.VISIBLE);
    }

    private void hideMainLayout() {
        mMainLinearLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Prefers the address name; otherwise it parses the lat and longt strings with Double.valueOf,
     * which throws on non-numeric text, and shows the formatted address. A null address leaves the
     * location row as it was.
     */
    private void validateViews(GetOrderInfoRequest getOrderInfoRequest) {
        GetOrderInfoRequestResult requestResult = getOrderInfoRequest.getGetOrderInfoRequestResult();
        mOrderItemNumbersTextView.setText(requestResult.getOrderInfo());

        GetOrderInfoAddress locationAddress = requestResult.getGetOrderInfoAddress();
        if (locationAddress != null) {
            if (locationAddress.getAddressName() != null)
                mOrderLocationTextView.setText(locationAddress.getAddressName());
            else
                mOrderLocationTextView.setText(AppSharedMethods.setFormattedAddress(
                        Double.valueOf(locationAddress.getLat()),
                        Double.valueOf(locationAddress.getLongt())));
        }

        showMainLayout();
    }

    private void initListener() {
        mBackNavigationImageView.setOnClickListener(this);
        mChangeOrderInfoTextView.setOnClickListener(this);
        mChangeOrderLocationTextView.setOnClickListener(this);
        mChangeOrderTimeTextView.setOnClickListener(this);
        mChangeOrderPaymentTextView.setOnClickListener(this);
        mChangeOrderCouponTextView.setOnClickListener(this);
        mChangeOrderNotesTextView.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // These are separate ifs, but v equals at most one view, so only one branch runs; back and
        // change-order-info both just close the screen.
        if (v == mBackNavigationImageView) finish();

        if (v == mChangeOrderInfoTextView) {
            finish();
        }

        // Each change action first checks the network and shows the same snackbar when it is down,
        // so no presenter request starts offline.
        if (v == mChangeOrderLocationTextView) {
            if (AppSharedMethods.isNetworkConnected(this)) {
                mPresenter.sendGetLocationAddressRequest();
            } else
                AppSharedMethods.showSnackBar(this, mConfirmButton,
                        getString(R.string.text_no_network_message));
        }

        if (v == mChangeOrderTimeTextView) {
            if (AppSharedMethods.isNetworkConnected(this)) {
                // Available times are requested for today's date from the shared helper.
                Date date = AppSharedMethods.getCurrentDate();
                mPresenter.sendGetAvailableTimeRequest(date);
            } else {
                AppSharedMethods.showSnackBar(this, mConfirmButton,
                        getString(R.string.text_no_network_message));
            }
        }

        if (v == mChangeOrderPaymentTextView) {
            if (AppSharedMethods.isNetworkConnected(this)) {
                // Passes the payment text currently shown, which is empty until a method has been
                // set.
                mPresenter.sendGetPaymentMethodRequest(mOrderPaymentMethodTextView.getText().toString());
            } else {
                AppSharedMethods.showSnackBar(this, mConfirmButton,
                        getString(R.string.text_no_network_message));
            }
        }

        if (v == mChangeOrderCouponTextView) {
            if (AppSharedMethods.isNetworkConnected(this)) {
                mPresenter.showAddCouponDialog();
            } else {
                AppSharedMethods.showSnackBar(this, mConfirmButton,
                        getString(R.string.text_no_network_message));
            }
        }

        if (v == mChangeOrderNotesTextView) {
            if (AppSharedMethods.isNetworkConnected(this)) {
                mPresenter.showAddNoteDialog(mOrderNotesTextView.getText().toString());
            } else {
                AppSharedMethods.showSnackBar(this, mConfirmButton,
                        getString(R.string.text_no_network_message));
            }
        }

        if(v==mConfirmButton){
            if (AppSharedMethods.isNetworkConnected(this)) {
                // Checks the time before the payment, each with its own snackbar. Only when both
                // texts are non-empty does it open the receipt, passing the order item text as
                // "orderId".
                if(mOrderTimeTextView.getText().toString().isEmpty())
                    AppSharedMethods.showSnackBar(this, mConfirmButton,
                            getString(R.string.msg_select_order_time));
                else if(mOrderPaymentMethodTextView.getText().toString().isEmpty())
                    AppSharedMethods.showSnackBar(this, mConfirmButton,
                            getString(R.string.msg_select_order_payment));
                else
                    startActivity(ReceiptActivity.newInstance(this).putExtra("orderId", mOrderItemNumbersTextView.getText().toString()));
            } else {
                AppSharedMethods.showSnackBar(this, mConfirmButton,
                        getString(R.string.text_no_network_message));
            }
        }
    }

    /**
     * Sends the receiver and the LatLng to the address service under these keys; replies reach
     * onReceiveResult only while onResume has attached the receiver.
     */
    protected void startIntentService(LatLng latLng) {
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        intent.putExtra("com.aldetra.dokanjomla.RECEIVER", mResultReceiver);
        intent.putExtra("com.aldetra.dokanjomla.EXTRA_LOCATION_DATA_EXTRA", latLng);
        startService(intent);
    }

    /**
     * Each call creates and shows a new dialog fragment and stores the value on it through
     * setNoNetworkDialogStatus.
     */
    private void showNoNetworkLayout(int value) {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        NoNetworkFragment mNoNetworkFragment = new NoNetworkFragment();
        mNoNetworkFragment.setNoNetworkDialogStatus(value);
        mNoNetworkFragment.show(mFragmentManager, mNoNetworkFragment.getClass().getSimpleName());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MyContextWrapper.wrap(newBase, ""));
    }

    /**
     * With value 0, the order layout is set up and loaded; any other value sends the order info
     * request again. If there is still no network, the dialog reopens with the same value.
     */
    @Override
    public void onNetworkConnected(int value) {
        // When the connection is still missing, the dialog is reopened with the same value and a
        // toast is also shown.
        if (AppSharedMethods.isNetworkConnected(this)) {
            if (value == 0) showCartLayout();
            else mPresenter.sendGetOrderInfoRequest();
        } else {
            showNoNetworkLayout(value);
            Toast.makeText(getApplicationContext(), getString(R.string.text_no_network_message),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attached here and detached in onPause, so service results never update the views while
        // the activity is not in front.
        if (mResultReceiver != null) mResultReceiver.setReceiver(this);
        // The presenter is only created once the layout was shown with a network connection
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaching on pause stops results from reaching the activity while it is not in front.
        if (mResultReceiver != null) mResultReceiver.setReceiver(null);
    }

    @Override
    public void onReceiveResult(int i, Bundle bundle) {
        // A null bundle has no address to read, so the row shows the network-issue message
        // instead.
        if (bundle == null) {
            mOrderLocationTextView.setVisibility(View.VISIBLE);
            mOrderLocationTextView.setText(getString(R.string.msg_address_location_network_issue));
            return;
        }

        String mAddressOutput = bundle.getString("com.aldetra.dokanjomla.EXTRA_RESULT_DATA_KEY");
        // Result codes 0 and 1 both show the returned text; any other code leaves the location row
        // unchanged.
        switch (i) {
            case 0: {
                mOrderLocationTextView.setVisibility(View.VISIBLE);
                mOrderLocationTextView.setText(mAddressOutput);
                break;
            }
            case 1: {
                mOrderLocationTextView.setVisibility(View.VISIBLE);
                mOrderLocationTextView.setText(mAddressOutput);
                break;
            }
        }
    }

    @Override
    public void setResult(GetOrderInfoRequest request) {
        validateViews(request);
    }

    @Override
    public void updateAddressName(String addressName) {
        mOrderLocationTextView.setText(addressName);
    }

    /**
     * Fills the time row and switches its icon and button to the filled style, which also makes
     * the confirm check for a time pass.
     */
    @Override
    public void setTime(String selectedTimeName) {
        Log.d(TAG, "setTime:selectedTimeName "+selectedTimeName);
        mOrderTimeTextView.setText(selectedTimeName);
        mOrderTimeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_order_time_filled));
        mChangeOrderTimeTextView.setBackground(getResources().getDrawable(R.drawable.custom_rectangle_order_info_filled));
        mChangeOrderTimeTextView.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    @Override
    public void setPaymentMethod(String paymentMethod) {
        validatePaymentMethodViews(paymentMethod);
    }

    private void validatePaymentMethodViews(String paymentMethod) {
        mOrderPaymentMethodTextView.setText(paymentMethod);
        // The payment row reuses the filled time icon, not a payment-specific one.
        mOrderPaymentTypeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_order_time_filled));
        mChangeOrderPaymentTextView.setBackground(getResources().getDrawable(R.drawable.custom_rectangle_order_info_filled));
        mChangeOrderPaymentTextView.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    @Override
    public void setCoupon(String coupon) {
        validateCouponView(coupon);
    }

    @Override
    public void setNote(String note) {
        validateNoteView(note);
    }

    @Override
    public void showNoNetworkLayout() {
        // Value 1 marks that the layout already exists, so a successful retry only resends the
        // order info request.
        showNoNetworkLayout(1);
    }

    /**
     * Like the other validate methods, it sets the text and then switches the icon, button
     * background and text colour to the filled style.
     */
    private void validateCouponView(String couponName){
        mOrderCouponTextView.setText(couponName);
        mOrderCouponImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_order_coupon_filled));
        mChangeOrderCouponTextView.setBackground(getResources().getDrawable(R.drawable.custom_rectangle_order_info_filled));
        mChangeOrderCouponTextView.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    private void validateNoteView(String note){
        mOrderNotesTextView.setText(note);
        mOrderNoteImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_order_note_filled));
        mChangeOrderNotesTextView.setBackground(getResources().getDrawable(R.drawable.custom_rectangle_order_info_filled));
        mChangeOrderNotesTextView.setTextColor(getResources().getColor(R.color.colorBlack));
    }

}
