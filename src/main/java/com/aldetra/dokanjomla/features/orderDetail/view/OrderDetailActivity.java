/*
 * Fetches one order by the id in the launching intent and fills a detail screen from the reply.
 * onCreate sets the layout, binds the views, shows a waiting dialog and enqueues the request, then
 * hooks up the back arrow. The Retrofit callback hides the dialog and, for a successful reply with
 * a success status, passes the order to validateData. validateData sets the status header and
 * progress steps from the status code, then the delivery window, the item list and the price rows,
 * and finally scrolls to the top. Back navigation, from the arrow or the system, either pops
 * normally or restarts the main screen when this activity is the root of its task.
 */
package com.aldetra.dokanjomla.features.orderDetail.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetOrderByIdRequest;
import com.aldetra.dokanjomla.data.gson.GetOrderRequestResult;
import com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.features.orderDetail.presenter.OrderDetailItemAdapter;
import com.aldetra.dokanjomla.utils.AppSharedMethodsKt;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.MyContextWrapper;
import com.aldetra.dokanjomla.utils.WaitingDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = OrderDetailActivity.class.getSimpleName();
    /**
     * Created on the first showWaiteDialog call and reused for every later show and hide.
     */
    private WaitingDialog mWaitingDialog;
    @BindView(R.id.imageView_back_navigation)
    ImageView mBackNavigationImageView;
    @BindView(R.id.nestedScroll_order_detail)
    NestedScrollView mOrderDetailNestedScrollView;
    @BindView(R.id.textView_order_status)
    TextView mOrderStatusTextView;
    @BindView(R.id.textView_order_status_message)
    TextView mOrderStatusMessageTextView;
    @BindView(R.id.textView_status_01)
    TextView mFirstOrderStatusTextView;
    @BindView(R.id.textView_status_02)
    TextView mSecondOrderStatusTextView;
    @BindView(R.id.textView_status_03)
    TextView mThirdOrderStatusTextView;
    @BindView(R.id.textView_status_04)
    TextView mFourthOrderStatusTextView;
    /**
     * These three step icons and the three dividers below are restyled by validateData as the
     * status code rises; status 1 leaves them at their layout defaults.
     */
    @BindView(R.id.imageView_under_processing)
    ImageView mUnderProcessingImageView;
    @BindView(R.id.imageView_in_delivery)
    ImageView mInDeliveryImageView;
    @BindView(R.id.imageView_delivered)
    ImageView mDeliveredImageView;
    @BindView(R.id.view_divider_under_processing)
    View mUnderProcessingDividerView;
    @BindView(R.id.view_divider_in_delivery)
    View mInDeliveryDividerView;
    @BindView(R.id.view_divider_delivered)
    View mDeliveredDividerView;
    /**
     * This card is shown only when the order has no start time; otherwise it is hidden and the
     * time range is shown instead.
     */
    @BindView(R.id.cardView_order_delivery_time_message)
    CardView mDeliveryTimeMessageCardView;
    @BindView(R.id.textView_order_no)
    TextView mOrderNumberTextView;
    @BindView(R.id.textView_order_date)
    TextView mOrderDateTextView;
    @BindView(R.id.textView_order_time)
    TextView mOrderTimeTextView;
    @BindView(R.id.textView_order_delivery_time_message)
    TextView mOrderDeliveryTimeMessageTextView;
    @BindView(R.id.recyclerView_order_items)
    RecyclerView mOrderItemsRecyclerView;
    @BindView(R.id.textView_order_price)
    TextView mOrderPriceTextView;
    @BindView(R.id.textView_delivery_price)
    TextView mOrderDeliveryPriceTextView;
    @BindView(R.id.textView_tax_price)
    TextView mOrderTaxPriceTextView;
    @BindView(R.id.textView_discount_price)
    TextView mOrderDiscountPriceTextView;
    @BindView(R.id.textView_total_price)
    TextView mOrderTotalPriceTextView;
    /**
     * validateData gives each of these five currency labels the same currency string from the
     * order.
     */
    @BindView(R.id.textView_order_price_currency)
    TextView mOrderPriceCurrencyTextView;
    @BindView(R.id.textView_delivery_price_currency)
    TextView mOrderDeliveryPriceCurrencyTextView;
    @BindView(R.id.textView_tax_price_currency)
    TextView mOrderTaxPriceCurrencyTextView;
    @BindView(R.id.textView_discount_currency)
    TextView mOrderDiscountPriceCurrencyTextView;
    @BindView(R.id.textView_total_currency)
    TextView mOrderTotalPriceCurrencyTextView;
    @BindView(R.id.textView_used_point)
    TextView mUsedPointsTextView;

    /**
     * The returned intent has no order id. The caller must add the
     * "com.aldetra.dokanjomla.ORDER_ID" string extra that getOrderByIdRequest reads.
     */
    public static Intent newInstance(Activity activity) {
        return new Intent(activity, OrderDetailActivity.class);
    }

    /**
     * When this activity is the root of its task, back starts MainNewActivity with NEW_TASK and
     * CLEAR_TASK, which removes this task's activities, and then finishes this one. Otherwise
     * normal back navigation applies.
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed:called");
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainNewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * The order matters here: setContentView must come before binding, and the views must be bound
     * before the response callback can touch them. Setting the listener after enqueueing is
     * harmless because Retrofit on Android delivers the callback on the main thread, which is only
     * after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        initPresenter();
        initView();
        getOrderByIdRequest();
        initListener();
    }

    @Override
    public OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
        return super.getOnBackInvokedDispatcher();
    }

    private void initPresenter() {
    }

    @SuppressLint("RestrictedApi")
    private void initView() {
        // Binds every @BindView field in this activity against the content view that onCreate set.
        ButterKnife.bind(this);
    }

    private void initListener() {
        mBackNavigationImageView.setOnClickListener(this);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void validateData(GetOrderRequestResult mGetOrderRequestResult) {
        if (mGetOrderRequestResult != null) {
            mOrderNumberTextView.setText(String.valueOf(mGetOrderRequestResult.getId()));
            mOrderStatusTextView.setText(mGetOrderRequestResult.getStatusText());
            switch (mGetOrderRequestResult.getStatus()) {
                case 1:
                    mFirstOrderStatusTextView.setText(mGetOrderRequestResult.getStatusText());
                    mOrderStatusTextView.setBackground(getResources().getDrawable(R.drawable.custom_order_rectangle_sent));
                    mOrderStatusMessageTextView.setText(getString(R.string.text_order_received));
                    break;
                case 2:
                    mUnderProcessingImageView.setImageResource(R.drawable.ic_order_phase_current);
                    mSecondOrderStatusTextView.setText(mGetOrderRequestResult.getStatusText());
                    mOrderStatusTextView.setBackground(getResources().getDrawable(R.drawable.custom_order_rectangle_under_process));
                    mUnderProcessingDividerView.setBackgroundColor(getResources().getColor(R.color.colorOrderContact));
                    // Layout-params height is in raw pixels, so a highlighted divider is 6 px
                    // tall.
                    mUnderProcessingDividerView.getLayoutParams().height = 6;
                    mOrderStatusMessageTextView.setText(getString(R.string.text_we_are_preparing_the_order));
                    break;
                case 3:
                    // Status 3 marks the first step completed and the second current, and
                    // highlights the first two dividers.
                    mUnderProcessingImageView.setImageResource(R.drawable.ic_order_phase_completed);
                    mInDeliveryImageView.setImageResource(R.drawable.ic_order_phase_current);
                    mThirdOrderStatusTextView.setText(mGetOrderRequestResult.getStatusText());
                    mOrderStatusTextView.setBackground(getResources().getDrawable(R.drawable.custom_order_rectangle_completed));
                    mUnderProcessingDividerView.setBackgroundColor(getResources().getColor(R.color.colorOrderContact));
                    mUnderProcessingDividerView.getLayoutParams().height = 6;
                    mInDeliveryDividerView.setBackgroundColor(getResources().getColor(R.color.colorOrderContact));
                    mInDeliveryDividerView.getLayoutParams().height = 6;
                    mOrderStatusMessageTextView.setText(getString(R.string.text_we_are_now_delivering_the_order));
                    break;
                case 4:
                    mFourthOrderStatusTextView.setText(mGetOrderRequestResult.getStatusText());
                    mOrderStatusTextView.setBackground(getResources().getDrawable(R.drawable.custom_order_rectangle_rejected));
                    mOrderStatusMessageTextView.setText(mGetOrderRequestResult.getStatusText());
                    break;
                case 5:
                    mFourthOrderStatusTextView.setText(mGetOrderRequestResult.getStatusText());
                    mOrderStatusTextView.setBackground(getResources().getDrawable(R.drawable.custom_order_rectangle_cancled));
                    mOrderStatusMessageTextView.setText(mGetOrderRequestResult.getStatusText());
                    break;
                case 6:
                    mFourthOrderStatusTextView.setText(mGetOrderRequestResult.getStatusText());
                    // Status 6 marks all three steps completed and highlights all three dividers,
                    // but leaves the badge background at its layout default.
                    mUnderProcessingImageView.setImageResource(R.drawable.ic_order_phase_completed);
                    mInDeliveryImageView.setImageResource(R.drawable.ic_order_phase_completed);
                    mDeliveredImageView.setImageResource(R.drawable.ic_order_phase_completed);
                    mUnderProcessingDividerView.setBackgroundColor(getResources().getColor(R.color.colorOrderContact));
                    mUnderProcessingDividerView.getLayoutParams().height = 6;
                    mInDeliveryDividerView.setBackgroundColor(getResources().getColor(R.color.colorOrderContact));
                    mInDeliveryDividerView.getLayoutParams().height = 6;
                    mDeliveredDividerView.setBackgroundColor(getResources().getColor(R.color.colorOrderContact));
                    mDeliveredDividerView.getLayoutParams().height = 6;
                    mOrderStatusMessageTextView.setText(getString(R.string.text_the_order_has_been_delivered));
                    break;
                default:
                    mOrderStatusMessageTextView.setText(mGetOrderRequestResult.getStatusText());
                    break;
            }
            mOrderDateTextView.setText(mGetOrderRequestResult.getDate());
            // A non-null start time hides the no-time card and shows the window; for example,
            // "10:00" and "12:00" give "10:00-12:00". With no start time the card is shown and the
            // time text is hidden.
            if (mGetOrderRequestResult.getFromTime() != null) {
                mDeliveryTimeMessageCardView.setVisibility(View.GONE);
                mOrderTimeTextView.setText(TextUtils.concat(mGetOrderRequestResult.getFromTime(), "-", mGetOrderRequestResult.getToTime()));
            } else {
                mDeliveryTimeMessageCardView.setVisibility(View.VISIBLE);
                mOrderTimeTextView.setVisibility(View.GONE);
            }
            // A new adapter is built on each call, and a null item list gives zero rows.
            initOrderDetailItemsRecyclerView(mGetOrderRequestResult.getGetOrderRequestResultDetailArrayList());
            // Each amount goes through String.valueOf, so it is shown in the default string form
            // of whatever type its getter returns.
            mOrderPriceTextView.setText(String.valueOf(mGetOrderRequestResult.getPrice()));
            mOrderDeliveryPriceTextView.setText(String.valueOf(mGetOrderRequestResult.getDeliveryPrice()));
            mOrderTaxPriceTextView.setText(String.valueOf(mGetOrderRequestResult.getTax()));
            mOrderDiscountPriceTextView.setText(String.valueOf(mGetOrderRequestResult.getCouponDiscount()));
            mOrderTotalPriceTextView.setText(String.valueOf(mGetOrderRequestResult.getTotalPrice()));
            mOrderPriceCurrencyTextView.setText(mGetOrderRequestResult.getCurrency());
            mOrderDeliveryPriceCurrencyTextView.setText(mGetOrderRequestResult.getCurrency());
            mOrderTaxPriceCurrencyTextView.setText(mGetOrderRequestResult.getCurrency());
            mOrderDiscountPriceCurrencyTextView.setText(mGetOrderRequestResult.getCurrency());
            mOrderTotalPriceCurrencyTextView.setText(mGetOrderRequestResult.getCurrency());
            mUsedPointsTextView.setText(String.valueOf(mGetOrderRequestResult.getUsedPoints()));
            // Posting the scroll makes it run after the messages already queued on the main
            // thread, including the layout of the views just filled in.
            mOrderDetailNestedScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mOrderDetailNestedScrollView.scrollTo(0, 0);
                }
            });
        }
    }

    /**
     * The list is vertical and not reversed. setHasFixedSize(true) tells RecyclerView that changes
     * to the adapter's contents will not change the RecyclerView's own size.
     */
    private void initOrderDetailItemsRecyclerView(ArrayList<GetOrderRequestResultDetail> mGetOrderRequestResultDetailArrayList) {
        OrderDetailItemAdapter mOrderDetailItemAdapter = new OrderDetailItemAdapter(mGetOrderRequestResultDetailArrayList);
        mOrderItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mOrderItemsRecyclerView.setHasFixedSize(true);
        mOrderItemsRecyclerView.setAdapter(mOrderDetailItemAdapter);
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow registers this listener, and it reuses the task-root handling in
        // onBackPressed.
        if (view == mBackNavigationImageView) {
            onBackPressed();
        }
    }

    private void getOrderByIdRequest() {
        // The order id comes from the "com.aldetra.dokanjomla.ORDER_ID" extra. The dialog is shown
        // before enqueueing and both callbacks hide it, so it closes on every reply and every
        // failure.
        showWaiteDialog();
        //noinspection DataFlowIssue
        Call<GetOrderByIdRequest> mGetOrderByIdRequestCall = DukanApp.getApiService().getOrderByIdRequestCall(getIntent().getStringExtra("com.aldetra.dokanjomla.ORDER_ID"));
        mGetOrderByIdRequestCall.enqueue(new Callback<GetOrderByIdRequest>() {
            @Override
            public void onResponse(Call<GetOrderByIdRequest> call, Response<GetOrderByIdRequest> response) {
                hideWaiteDialog();
                // Only a 2xx reply with a non-null body goes further; in any other case closing
                // the dialog is the only effect.
                if (response.isSuccessful()) {
                    GetOrderByIdRequest mGetOrderByIdRequest = response.body();
                    if (mGetOrderByIdRequest != null) {
                        if (mGetOrderByIdRequest.getStatusResponse().isSuccess()) {
                            validateData(mGetOrderByIdRequest.getGetOrderRequestResult());
                        } else {
                            // A body whose status is not a success shows its other text as a long
                            // toast.
                            Toast.makeText(getApplicationContext(), mGetOrderByIdRequest.getStatusResponse().getOtherTxt(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetOrderByIdRequest> call, Throwable throwable) {
                hideWaiteDialog();
                // Failures where no HTTP reply was received are passed to the shared
                // handleNetworkError, with this activity as the context.
                AppSharedMethodsKt.handleNetworkError(OrderDetailActivity.this, throwable);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by MyContextWrapper before it is attached, so this
        // activity's resource and string lookups go through the wrapped context.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, ""));
    }

    private void showWaiteDialog() {
        // Lazily creates the single dialog that all later calls reuse.
        if (mWaitingDialog == null)
            mWaitingDialog = new WaitingDialog(this);
        mWaitingDialog.showDialog();
    }

    private void hideWaiteDialog() {
        // Does nothing if the dialog was never created.
        if (mWaitingDialog != null)
            mWaitingDialog.dismissDialog();
    }
}
