/*
 * Shows a list of orders in a RecyclerView, filling each row from a GetOrderRequestResult and
 * choosing its colours, buttons and click actions by the order's status number. Each ViewHolder
 * also runs its row's network flows through Volley on the shared MySingleton queue. A click first
 * fetches a reason list with sendGetComplaintType and stores it in the adapter field
 * getReportRequest. showPopUp then builds a dialog from that list, and its confirm button posts
 * the choice with sendReportRequest. After a successful cancel, sendUpdateOrdersRequest reloads
 * the list and redraws the rows; the waiting dialog and the report dialog live in adapter fields,
 * so all holders share them.
 */
package com.aldetra.dokanjomla.features.order.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetOrderRequest;
import com.aldetra.dokanjomla.data.gson.GetOrderRequestResult;
import com.aldetra.dokanjomla.data.gson.GetReportRequest;
import com.aldetra.dokanjomla.data.gson.StatusRequest;
import com.aldetra.dokanjomla.data.gson.StatusResponse;
import com.aldetra.dokanjomla.features.orderDetail.view.OrderDetailActivity;
import com.aldetra.dokanjomla.utils.AppSharedData;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.Json;
import com.aldetra.dokanjomla.utils.MySingleton;
import com.aldetra.dokanjomla.utils.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderItemNewAdapter extends RecyclerView.Adapter<OrderItemNewAdapter.ViewHolder> {

    /**
     * -1 means no issue is selected; it is reset to -1 when the report dialog's close icon is
     * tapped.
     */
    int mSelectedIssue = -1;
    private final String TAG = "OrderItemNewAdapter";
    /**
     * Holds the most recently built report or cancel dialog, so sendReportRequest can dismiss it
     * after a successful post.
     */
    private Dialog mReportDialog;
    private WaitingDialog mWaitingDialog;
    /**
     * Written by sendGetComplaintType's response handler and read by showPopUp, so the popup must
     * only be built after that assignment.
     */
    GetReportRequest getReportRequest;
    /**
     * May be null, which getItemCount treats as zero rows; setData and sendUpdateOrdersRequest
     * replace it by reference.
     */
    private ArrayList<GetOrderRequestResult> getOrderRequestResultArrayList;
    /**
     * Supplies strings, drawables and colours, inflates the dialogs, starts the detail and dialer
     * activities, and obtains the request queue.
     */
    private Activity mActivity;

    /**
     * Stores the given list reference as the new data and redraws every row; a null list shows
     * zero rows.
     */
    public void setData(ArrayList<GetOrderRequestResult> getOrderRequestResultArrayList) {
        this.getOrderRequestResultArrayList = getOrderRequestResultArrayList;
        notifyDataSetChanged();
    }

    /**
     * orderList may be null until setData is called, because getItemCount guards against null.
     */
    public OrderItemNewAdapter(Activity activity, ArrayList<GetOrderRequestResult> orderList) {
        this.mActivity = activity;
        this.getOrderRequestResultArrayList = orderList;
    }

    @NonNull
    @Override
    public OrderItemNewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_new, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderItemNewAdapter.ViewHolder holder, int position) {
        // All binding and click wiring lives in the holder, which reads the row's data from the
        // adapter list by position.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return getOrderRequestResultArrayList != null
                ? getOrderRequestResultArrayList.size()
                : 0;
    }

    /**
     * Besides holding the row's views, the holder runs the cancel, report and refresh network
     * calls for its row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.linearLayout_item_order)
        LinearLayout mItemOrderLinearLayout;
        @BindView(R.id.textView_order_item_numbers)
        TextView mItemNumberTextView;
        @BindView(R.id.textView_order_number)
        TextView mOrderNumberTextView;
        @BindView(R.id.imageView_order_status)
        ImageView mOrderStatusImageView;
        @BindView(R.id.textView_order_status)
        TextView mOrderStatusTextView;
        @BindView(R.id.textView_order_price)
        TextView mOrderPriceTextView;
        @BindView(R.id.textView_order_date)
        TextView mOrderDateTextView;
        @BindView(R.id.cardView_cancel_order)
        CardView mCancelOrderCardView;
        @BindView(R.id.textView_cancel_order)
        TextView mCancelOrderTextView;
        @BindView(R.id.linearLayout_send_report)
        LinearLayout mOrderDetailLinearLayout;
        @BindView(R.id.cardView_send_report)
        CardView mSendReportCardView;
        @BindView(R.id.linearLayout_button)
        LinearLayout mButtonLinearLayout;
        @BindView(R.id.linearLayout_order_status)
        LinearLayout mOrderStatusLinearLayout;
        @BindView(R.id.textView_send_report)
        TextView mOrderDetailTextView;
        @BindView(R.id.imageView_order_action)
        ImageView mOrderActionImageView;
        @BindView(R.id.imageView_order_detail)
        ImageView mOrderDetailImageView;
        LinearLayout.LayoutParams mSendReportLayoutParams;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the next line, because mSendReportCardView is only assigned by this
            // binding.
            ButterKnife.bind(this, itemView);
            // Keeps a copy of the report card's inflated layout params as a template. Statuses 4
            // and 5 change the card's live params in place, so every bind restores from this copy.
            mSendReportLayoutParams = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) mSendReportCardView.getLayoutParams());
        }

        /**
         * Shared parts are reset first (button row shown, action card hidden with its icon shown,
         * report card at its inflated size, detail link shown and labelled), because holders are
         * reused across rows. The status switch then applies per-status state.
         */
        private void bind(int position) {
            // The position comes from onBindViewHolder, so it is within the list's bounds for that
            // bind.
            GetOrderRequestResult mGetOrderRequestResult = getOrderRequestResultArrayList.get(position);

            // Prefixes the id with "#", e.g. id 42 shows as "#42".
            mOrderNumberTextView.setText(TextUtils.concat("#", "",
                    String.valueOf(mGetOrderRequestResult.getId())));
            mOrderStatusTextView.setText(mGetOrderRequestResult.getStatusText());
            // Shows the total's String.valueOf text, then a space, then the currency text.
            mOrderPriceTextView.setText(TextUtils.concat(String.valueOf(mGetOrderRequestResult.getTotalPrice()),
                    " ", mGetOrderRequestResult.getCurrency()));
            // e.g. an item count of 3 shows "3 " followed by the R.string.text_products text.
            mItemNumberTextView.setText(TextUtils.concat(String.valueOf(mGetOrderRequestResult.getItemCount()),
                    " ", mActivity.getString(R.string.text_products)));
            mOrderDateTextView.setText(mGetOrderRequestResult.getDate());
            // These resets undo whatever the status branch set for the previous order this holder
            // showed: the button row is shown, the cancel card is hidden and the action icon is
            // visible.
            mButtonLinearLayout.setVisibility(View.VISIBLE);
            mCancelOrderCardView.setVisibility(View.GONE);
            mOrderActionImageView.setVisibility(View.VISIBLE);
            // A fresh copy of the template is set each time, so the in-place edits that statuses 4
            // and 5 make never reach the template itself.
            mSendReportCardView.setLayoutParams(new LinearLayout.LayoutParams(mSendReportLayoutParams));

            mOrderDetailLinearLayout.setVisibility(View.VISIBLE);
            mOrderDetailTextView.setText(mActivity.getString(R.string.text_order_detail));
            mOrderDetailLinearLayout.setOnClickListener(this);
            mOrderDetailImageView.setVisibility(View.GONE);

            // Each known status sets the status strip's background and icon tint. Any status
            // outside 1 to 6 keeps the reset state above, with only the detail link in the button
            // row.
            switch (mGetOrderRequestResult.getStatus()) {
                case 1:
                    mOrderStatusLinearLayout.setBackground(mActivity.getResources()
                            .getDrawable(R.drawable.custom_order_rectangle_sent));
                    ImageViewCompat.setImageTintList(mOrderStatusImageView,
                            AppCompatResources.getColorStateList(mActivity, R.color.colorOrderStatusdSent));

                    mCancelOrderCardView.setVisibility(View.VISIBLE);
                    mCancelOrderCardView.setOnClickListener(this);
                    mOrderActionImageView.setImageResource(R.drawable.ic_order_cancel);
                    mCancelOrderTextView.setText(mActivity.getString(R.string.text_cancel_order));
                    // On click, if the network is up, this fetches the cancel-reason list for the
                    // order at the holder's current adapter position; otherwise it shows a
                    // no-network snackbar anchored to the card's text.
                    mCancelOrderCardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppSharedMethods.isNetworkConnected(mActivity)) {
                                sendGetComplaintType(1,
                                        getOrderRequestResultArrayList.get(getAdapterPosition()).getId());
                            } else {
                                AppSharedMethods.showSnackBar(mActivity,
                                        mCancelOrderTextView,
                                        mActivity.getString(R.string.text_no_network_message));
                            }
                        }
                    });
                    break;
                case 2:
                    mOrderStatusLinearLayout.setBackground(mActivity.getResources()
                            .getDrawable(R.drawable.custom_order_rectangle_under_process));
                    ImageViewCompat.setImageTintList(mOrderStatusImageView,
                            AppCompatResources.getColorStateList(mActivity, R.color.colorOrderStatusUnderProcess));
                    // Status 2 gives the same cancel action as status 1 but uses the under-process
                    // background and tint.
                    mCancelOrderCardView.setVisibility(View.VISIBLE);
                    mOrderActionImageView.setImageResource(R.drawable.ic_order_cancel);
                    mCancelOrderTextView.setText(mActivity.getString(R.string.text_cancel_order));
                    mCancelOrderCardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppSharedMethods.isNetworkConnected(mActivity)) {
                                sendGetComplaintType(1,
                                        getOrderRequestResultArrayList.get(getAdapterPosition()).getId());
                            } else {
                                AppSharedMethods.showSnackBar(mActivity,
                                        mCancelOrderTextView,
                                        mActivity.getString(R.string.text_no_network_message));
                            }
                        }
                    });
                    break;
                case 5:
                    mOrderStatusLinearLayout.setBackground(mActivity.getResources()
                            .getDrawable(R.drawable.custom_order_rectangle_cancled));
                    ImageViewCompat.setImageTintList(mOrderStatusImageView,
                            AppCompatResources.getColorStateList(mActivity, R.color.colorOrderStatusCanceled));

                    // These are the params just set from the template, so zeroing the margins and
                    // setting weight 2 affects only this bind. The cancel card stays hidden from
                    // the reset, so the report card takes its place in the row.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSendReportCardView.getLayoutParams();
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(0);
                    layoutParams.weight = 2;
                    mSendReportCardView.setLayoutParams(layoutParams);
                    break;
                case 3:
                    mOrderStatusLinearLayout.setBackground(mActivity.getResources()
                            .getDrawable(R.drawable.custom_order_rectangle_completed));
                    ImageViewCompat.setImageTintList(mOrderStatusImageView,
                            AppCompatResources.getColorStateList(mActivity, R.color.colorOrderStatusCompleted));
                    mCancelOrderCardView.setVisibility(View.VISIBLE);
                    // For status 3 the card holds the contact-driver label and icon rather than a
                    // cancel action.
                    mCancelOrderTextView.setText(mActivity.getString(R.string.text_contact_driver));
                    mCancelOrderCardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The phone is read from the order captured at bind time. A null phone
                            // makes the tap do nothing, and any other value opens the dialer, e.g.
                            // phone "555" becomes "tel:555".
                            if (mGetOrderRequestResult.getDriverPhone() != null) {
                                Intent dialPhoneIntent = new Intent(Intent.ACTION_DIAL);
                                dialPhoneIntent.setData(Uri.parse("tel:" + mGetOrderRequestResult.getDriverPhone()));
                                mActivity.startActivity(dialPhoneIntent);
                            }
                        }
                    });
                    mOrderActionImageView.setImageResource(R.drawable.ic_contact_driver);
                    break;
                case 4:
                    mOrderStatusLinearLayout.setBackground(mActivity.getResources()
                            .getDrawable(R.drawable.custom_order_rectangle_rejected));
                    ImageViewCompat.setImageTintList(mOrderStatusImageView,
                            AppCompatResources.getColorStateList(mActivity, R.color.colorOrderStatusRejected));

                    // Same widening as status 5: the template copy gets zero margins and weight 2
                    // while the cancel card stays hidden.
                    LinearLayout.LayoutParams reportLayoutParams = (LinearLayout.LayoutParams) mSendReportCardView.getLayoutParams();
                    reportLayoutParams.setMarginStart(0);
                    reportLayoutParams.setMarginEnd(0);
                    reportLayoutParams.weight = 2;
                    mSendReportCardView.setLayoutParams(reportLayoutParams);
                    break;
                case 6:
                    mButtonLinearLayout.setVisibility(View.VISIBLE);
                    mOrderStatusLinearLayout.setBackground(mActivity.getResources()
                            .getDrawable(R.drawable.custom_order_rectangle_sent));
                    ImageViewCompat.setImageTintList(mOrderStatusImageView,
                            AppCompatResources.getColorStateList(mActivity, R.color.colorOrderStatusdSent));
                    // Status 6 reuses the cancel card as a send-report button with its action icon
                    // hidden.
                    mCancelOrderTextView.setText(mActivity.getString(R.string.text_send_report));
                    mCancelOrderCardView.setVisibility(View.VISIBLE);
                    mOrderActionImageView.setVisibility(View.GONE);
                    mCancelOrderCardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppSharedMethods.isNetworkConnected(mActivity)) {
                                // The value 0 selects the complaint-type list rather than cancel
                                // reasons, and later the complaint endpoint when the choice is
                                // posted.
                                sendGetComplaintType(0,
                                        getOrderRequestResultArrayList.get(getAdapterPosition()).getId());
                            } else {
                                AppSharedMethods.showSnackBar(mActivity,
                                        mCancelOrderTextView,
                                        mActivity.getString(R.string.text_no_network_message));
                            }
                        }
                    });

                    // The detail link is relabelled to reorder with its icon shown. Its listener
                    // only shows a toast, and the status check below stops it being replaced by
                    // the detail listener.
                    mOrderDetailImageView.setVisibility(View.VISIBLE);
                    mOrderDetailImageView.setImageResource(R.drawable.ic_reorder);
                    mOrderDetailTextView.setText(mActivity.getString(R.string.text_reorder));
                    mOrderDetailLinearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(mActivity.getApplicationContext(),
                                    "Call ReOrder",
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                    break;
                default:
                    break;
            }

            // Opens the detail screen for the row's current order; status 6 keeps its Reorder
            // listener. The id is sent as a String extra, e.g. 42 becomes "42".
            if (mGetOrderRequestResult.getStatus() != 6) mOrderDetailLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetOrderRequestResult getOrderRequestResult = getOrderRequestResultArrayList.get(getAdapterPosition());
                    Intent intent = OrderDetailActivity.newInstance(mActivity);
                    intent.putExtra("com.aldetra.dokanjomla.ORDER_ID", "" + getOrderRequestResult.getId());
                    mActivity.startActivity(intent);
                }
            });
        }

        @Override
        public void onClick(View v) {

        }

        // isReport: 0 loads complaint types, anything else loads cancel reasons
        private void sendGetComplaintType(final int isReport, final long orderId) {
            // Shown before queuing; the success handler and the error listener each hide it.
            showWaiteDialog();
            String url = isReport == 0 ? AppSharedData.GET_REPORT_CONSTANT
                    : AppSharedData.GET_CANCEL_ORDER_CONSTANT;

            Log.d(TAG, "sendGetComplaintType:url " + url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            hideWaiteDialog();
                            Log.d(TAG, "sendGetComplaintType:response " + response);
                            try {
                                // The parsed result is kept in the adapter field because showPopUp
                                // builds its list from it. A null result hides the waiting dialog
                                // and shows nothing else.
                                getReportRequest = Json.deSerialize(response, GetReportRequest.class);
                                if (getReportRequest != null) {
                                    StatusResponse mStatusResponse = getReportRequest.getStatusResponse();
                                    // On success the dialog opens with the same isReport value and
                                    // order id; otherwise the server's message is shown as a
                                    // toast.
                                    if (mStatusResponse.isSuccess()) {
                                        showPopUp(isReport, orderId);
                                    } else {
                                        Toast.makeText(mActivity.getApplicationContext(),
                                                mStatusResponse.getOtherTxt(),
                                                Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                                hideWaiteDialog();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideWaiteDialog();
                    error.printStackTrace();
                    Toast.makeText(mActivity.getApplicationContext(),
                            AppSharedMethods.handleVolleyError(mActivity, error),
                            Toast.LENGTH_LONG).show();
                }
            }) {
                // Each request carries the app's auth header map; only the header names are
                // logged.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = DukanApp.getAuthHeader();
                    Log.d(TAG, "sendGetComplaintType:header " + headers.keySet());
                    return headers;
                }
            };
            // Volley delivers the listener callbacks on the main thread, so they can touch views
            // and dialogs directly.
            MySingleton.getInstance(mActivity).addToRequestQueue(stringRequest);
        }

        /**
         * Refetches the whole order list. It replaces the adapter's data only when the response
         * parses, reports success and holds a non-null list; otherwise the current rows stay.
         */
        private void sendUpdateOrdersRequest() {
            showWaiteDialog();
            Log.d(TAG, "sendUpdateOrdersRequest:url " + AppSharedData.GET_ORDER);
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    AppSharedData.GET_ORDER,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            hideWaiteDialog();
                            Log.d(TAG, "sendUpdateOrdersRequest:response " + response);
                            try {
                                GetOrderRequest mGetOrderRequest = Json.deSerialize(response, GetOrderRequest.class);
                                if (mGetOrderRequest != null && mGetOrderRequest.getStatusResponse().isSuccess() &&
                                        mGetOrderRequest.getGetOrderRequestResultArrayList() != null) {
                                    // The list from the response replaces the adapter's list by
                                    // reference, and every row is then rebound.
                                    getOrderRequestResultArrayList = mGetOrderRequest.getGetOrderRequestResultArrayList();
                                    notifyDataSetChanged();
                                }
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                                hideWaiteDialog();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideWaiteDialog();
                    error.printStackTrace();
                    Toast.makeText(mActivity.getApplicationContext(),
                            AppSharedMethods.handleVolleyError(mActivity, error),
                            Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = DukanApp.getAuthHeader();
                    Log.d(TAG, "sendUpdateOrdersRequest:header " + headers.keySet());
                    return headers;
                }
            };
            MySingleton.getInstance(mActivity).addToRequestQueue(stringRequest);
        }

        // isComplaint: 1 shows the cancel-order dialog, anything else the report dialog
        private void showPopUp(final int isComplaint, final long orderId) {
            // Theme 0 makes the builder use the activity's default alert-dialog theme.
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, 0);
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            View reportView = inflater.inflate(R.layout.dialog_send_report, null);
            builder.setView(reportView);
            // Stored in the shared field so the close icon and sendReportRequest can cancel or
            // dismiss this dialog.
            mReportDialog = builder.create();
            TextView mDialogTitleTextView = reportView.findViewById(R.id.textView_dialog_title);
            Button mConfirmButton = reportView.findViewById(R.id.button_send_order);
            ImageView mTypeImageView = reportView.findViewById(R.id.imageView_type);
            if (isComplaint == 1) {
                mDialogTitleTextView.setText(mActivity.getString(R.string.text_cancel_order));
                mConfirmButton.setText(mActivity.getString(R.string.text_send_order));
                mTypeImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_cancel_order));
            } else {
                mDialogTitleTextView.setText(mActivity.getString(R.string.text_send_report));
                mConfirmButton.setText(mActivity.getString(R.string.text_send_report));
                mTypeImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_send_report));
            }

            ImageView mCancelImageView = reportView.findViewById(R.id.imageView_cancel);
            RecyclerView mReportRecyclerView = reportView.findViewById(R.id.recyclerView_reports);
            EditText mCommentEditText = reportView.findViewById(R.id.editText_comment);


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity,
                    RecyclerView.VERTICAL, false);
            mReportRecyclerView.setLayoutManager(linearLayoutManager);
            // Built from the list stored by the preceding sendGetComplaintType response; the
            // adapter collects the reason ids the user selects.
            final ReportAdapter mReportAdapter =
                    new ReportAdapter(mActivity,
                            getReportRequest.getGetReportResponseArrayList());
            mReportRecyclerView.setAdapter(mReportAdapter);
            mReportRecyclerView.setHasFixedSize(true);

            // Closing clears the selection marker and cancels the dialog without sending anything.
            mCancelImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedIssue = -1;
                    mReportDialog.cancel();
                }
            });
            mConfirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppSharedMethods.isNetworkConnected(mActivity)) {
                        // A null or empty selection only shows the please-select snackbar and
                        // leaves the dialog open.
                        if (mReportAdapter.getmReportIdHashSet() == null || mReportAdapter.getmReportIdHashSet().isEmpty()) {
                            AppSharedMethods.showSnackBar(mActivity, mConfirmButton,
                                    mActivity.getString(R.string.msg_please_select_reason));
                        } else {
                            // Selected ids are appended as digits with no separator, in the set's
                            // iteration order, e.g. a single selected id 12 gives "12".
                            StringBuilder reasonBuilder = new StringBuilder();
                            for (Long reasonId : mReportAdapter.getmReportIdHashSet()) {
                                reasonBuilder.append(reasonId.longValue());
                            }
                            sendReportRequest(isComplaint, orderId, reasonBuilder.toString(),
                                    mCommentEditText.getText().toString());
                        }
                    } else {
                        AppSharedMethods.showSnackBar(mActivity, mConfirmButton,
                                mActivity.getString(R.string.text_no_network_message));
                    }
                }
            });

            // Touches outside the dialog do not close it, so the close icon or a successful post
            // closes it.
            mReportDialog.setCanceledOnTouchOutside(false);
            // The window can be null, so its background is only replaced with the colorTrans
            // resource when a window exists.
            if (mReportDialog.getWindow() != null)
                mReportDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            mReportDialog.show();
        }

        // isReport: 0 sends a complaint, anything else cancels the order
        private void sendReportRequest(final int isReport, final long orderId,
                                       final String reportId, final String comment) {
            showWaiteDialog();
            // The POST goes to the complaint endpoint for 0 and to the cancel endpoint otherwise;
            // the same value later picks the id parameter's key.
            String url = isReport == 0 ? AppSharedData.ORDER_SEND_COMPLIANT
                    : AppSharedData.CANCEL_ORDER;
            Log.d(TAG, "sendReportRequest:url " + url);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            hideWaiteDialog();
                            Log.d(TAG, "sendReportRequest:response " + response);
                            try {
                                StatusRequest statusRequest = Json.deSerialize(response, StatusRequest.class);
                                if (statusRequest != null) {
                                    StatusResponse mStatusResponse = statusRequest.getGetStatusResponse();
                                    // Success dismisses the dialog, and for cancels also reloads
                                    // the list so the row shows the new status. The server's
                                    // message is shown as a toast whether or not the post
                                    // succeeded, while a failure leaves the dialog open.
                                    if (mStatusResponse.isSuccess()) {
                                        mReportDialog.dismiss();
                                        if (isReport != 0) {
                                            sendUpdateOrdersRequest();
                                        }
                                    }
                                    Toast.makeText(mActivity.getApplicationContext(),
                                            mStatusResponse.getOtherTxt(),
                                            Toast.LENGTH_LONG).show();
                                }
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                                hideWaiteDialog();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideWaiteDialog();
                    error.printStackTrace();
                    Toast.makeText(mActivity.getApplicationContext(),
                            AppSharedMethods.handleVolleyError(mActivity, error),
                            Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("orderId", String.valueOf(orderId));
                    params.put("text", comment);
                    if (isReport == 0) {
                        params.put("complaintId", reportId);
                    } else {
                        params.put("cancelReasonId", reportId);
                    }
                    Log.d(TAG, "sendReportRequest:params " + params.toString());
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = DukanApp.getAuthHeader();
                    Log.d(TAG, "sendReportRequest:header " + headers.keySet());
                    return headers;
                }
            };
            MySingleton.getInstance(mActivity).addToRequestQueue(stringRequest);
        }

        private void showWaiteDialog() {
            // Created on first use and kept in the adapter field, so every holder reuses one
            // waiting dialog.
            if (mWaitingDialog == null) {
                mWaitingDialog = new WaitingDialog(mActivity);
            }
            mWaitingDialog.showDialog();
        }

        private void hideWaiteDialog() {
            // Does nothing if no waiting dialog has been created yet.
            if (mWaitingDialog != null) {
                mWaitingDialog.dismissDialog();
            }
        }
    }
}
