/*
 * Runs the order-details screen: it fetches the order summary and lets the user change the
 * delivery address, delivery time, payment method (list, bank account, points), coupon and note
 * through bottom-sheet dialogs. Each change is a Retrofit call through DukanApp.getApiService().
 * Every call shows the shared waiting dialog first and hides it in both callbacks. A successful
 * server status pushes the new value to OrderInformationViewInterface; otherwise the server's text
 * is shown in a toast. State shared between dialogs and save requests lives in fields (mDate,
 * isNow, isPointSelected, isBankAccountSelected, the cached bank list). The "Pref" shared
 * preferences carry the selected lat/long from an address save into later time queries, and hold
 * the payment flags written after a payment save.
 */
package com.aldetra.dokanjomla.features.orderInformation.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.AddCouponRequest;
import com.aldetra.dokanjomla.data.gson.GetAvailableAddressRequest;
import com.aldetra.dokanjomla.data.gson.GetAvailableAddressRequestResult;
import com.aldetra.dokanjomla.data.gson.GetAvailableTimesRequest;
import com.aldetra.dokanjomla.data.gson.GetAvailableTimesRequestResult;
import com.aldetra.dokanjomla.data.gson.GetBankAccountRequest;
import com.aldetra.dokanjomla.data.gson.GetBankAccountResult;
import com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest;
import com.aldetra.dokanjomla.data.gson.GetPaymentWayRequest;
import com.aldetra.dokanjomla.data.gson.GetPaymentWayRequestResult;
import com.aldetra.dokanjomla.data.gson.StatusRequest;
import com.aldetra.dokanjomla.data.gson.StatusResponse;
import com.aldetra.dokanjomla.features.location.view.MyLocationActivity;
import com.aldetra.dokanjomla.features.orderInformation.adapter.BankAccountItemAdapter;
import com.aldetra.dokanjomla.features.orderInformation.adapter.ChangeLocationItemAdapter;
import com.aldetra.dokanjomla.features.orderInformation.adapter.PaymentMethodItemAdapter;
import com.aldetra.dokanjomla.features.orderInformation.adapter.PickTimeItemAdapter;
import com.aldetra.dokanjomla.features.orderInformation.view.OrderInformationViewInterface;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.WaitingDialog;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The presenter is its own date-picker callback: showChooseTimeDialog passes this instance to the
 * spinner picker, so a picked date arrives in onDateSet below and drives a new time query.
 */
public class OrderInformationPresenter implements DatePickerDialog.OnDateSetListener{

    /**
     * Tag for every Log.d call in this class, so all its request and click traces can be filtered
     * together.
     */
    private final String TAG = OrderInformationPresenter.class.getSimpleName();

    /**
     * Receives each successful result (order info, address name, time, payment method, coupon,
     * note) and is asked to show its no-network layout when the order-info call fails.
     */
    private OrderInformationViewInterface mView;
    /**
     * Used as the Context for every dialog, inflater, string lookup, toast, snackbar and network
     * check, and to start the address activity.
     */
    private AppCompatActivity mActivity;

    /**
     * Created lazily by showWaiteDialog on the first request and reused by all later requests.
     */
    private WaitingDialog mWaitingDialog;

    /**
     * Kept so onResume can tell whether the address sheet is open and so the address-update
     * response can dismiss it.
     */
    private AlertDialog mLocationAlertDialog;
    /**
     * Kept after the sheet is built because the address-update callback reads the selected
     * lat/long from this adapter's selection sets.
     */
    private ChangeLocationItemAdapter mChangeLocationItemAdapter;

    /**
     * Replaced each time a time sheet is built. It is dismissed before a new sheet is built, and
     * the add-time callback cancels it.
     */
    private AlertDialog mTimeAlertDialog;
    private AlertDialog mDiscountCouponAlertDialog;
    private AlertDialog mNoteAlertDialog;
    private AlertDialog mPaymentMethodAlertDialog;
    private AlertDialog mChooseBankAccountDialog;
    /**
     * Cache of bank accounts. It is filled by the first successful bank request, and later
     * bank-button taps reuse it instead of calling the server again.
     */
    private List<GetBankAccountResult> mGetBankAccountResultList;

    /**
     * Day the time sheet is showing. It is set by sendGetAvailableTimeRequest, the arrow buttons
     * and onDateSet, and formatted with formatDate when a time is saved.
     */
    private Date mDate;
    /**
     * 1 while the "service now" box is checked, 0 for a picked slot. It is sent to the server as
     * "1" or "0" and decides whether a slot is required on save.
     */
    private int isNow;
    /**
     * Points flag sent with every payment save, from both the payment sheet and the bank sheet. It
     * starts at 1, becomes 0 when the user has no points, and otherwise follows the points
     * checkbox.
     */
    private int isPointSelected=1;
    /**
     * True after the last successful payment save came from the bank sheet. When the payment sheet
     * is built next, this clears the list selection so the bank choice is not shown as a list
     * item.
     */
    private boolean isBankAccountSelected=false;

    /**
     * The views from here to mPickTimeItemAdapter belong to the most recently built time sheet.
     * They are reassigned by every showChooseTimeDialog, and the time callback, arrows and
     * onDateSet write into them, so they are only valid after a sheet has been built.
     */
    private TextView mNoTimeTextView;
    private TextView mPickTimeTextView;
    private TextView mPickTimeDayTextView;
    private TextView mPickTimeDayNextTextView;
    private TextView mPickTimeDayPreviousTextView;
    private RecyclerView mServiceTimeRecyclerView;
    /**
     * Non-null only while a time sheet is open; both cancel paths set it to null.
     * sendGetAvailableTimeRequest uses this to choose between building a new sheet and refreshing
     * the open one.
     */
    private PickTimeItemAdapter mPickTimeItemAdapter;


    /**
     * Only stores the activity and view; no request is sent until a public method is called.
     */
    public OrderInformationPresenter(AppCompatActivity activity, OrderInformationViewInterface orderInformationView) {
        this.mActivity = activity;
        this.mView = orderInformationView;
    }


    //API Calls
    public void sendGetOrderInfoRequest(){
        // Loads the order summary and hands it to the view on a successful server status. Only
        // this request's network failure also asks the view for its no-network layout. A non-2xx
        // code is only logged, and a null body is ignored with no message.
        showWaiteDialog();
        DukanApp.getApiService().getOrderInfoRequestCall().enqueue(new Callback<GetOrderInfoRequest>() {
            @Override
            public void onResponse(@NonNull Call<GetOrderInfoRequest> call, @NonNull Response<GetOrderInfoRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()){
                    GetOrderInfoRequest getOrderInfoRequest = response.body();
                    if (getOrderInfoRequest!=null){
                        Log.d(TAG,"sendGetOrderInfoRequest:onResponse "+new Gson().toJson(getOrderInfoRequest));
                        StatusResponse statusResponse = getOrderInfoRequest.getStatusResponse();
                        // The server reports its own status inside a 2xx body, so both outcomes
                        // are checked here. A false status shows the server's text instead of
                        // updating the view.
                        if (statusResponse.isSuccess()){
                            mView.setResult(getOrderInfoRequest);
                        }else {
                            Toast.makeText(mActivity.getApplicationContext(),statusResponse.getOtherTxt(),Toast.LENGTH_LONG).show();
                        }
                    }
                }else {
                    Log.d(TAG,"sendGetOrderInfoRequest:onResponse:Code "+response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetOrderInfoRequest> call, @NonNull Throwable t) {
                hideWaiteDialog();
                // Covers transport errors such as no connection or a timeout: Retrofit calls
                // onFailure when no HTTP response was received.
                Toast.makeText(mActivity.getApplicationContext(),mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show();
                mView.showNoNetworkLayout();
                Log.d(TAG,"sendGetOrderInfoRequest:onFailure "+t.toString());
            }
        });
    }

    public void sendGetLocationAddressRequest(){
        // Fetches the saved addresses and, on success, opens a new address sheet with them. Each
        // call builds a fresh dialog and replaces mLocationAlertDialog, which is how onResume
        // refreshes the list.
        showWaiteDialog();
        DukanApp.getApiService().getAvailableAddressRequestCall().enqueue(new Callback<GetAvailableAddressRequest>() {
            @Override
            public void onResponse(@NonNull Call<GetAvailableAddressRequest> call, @NonNull Response<GetAvailableAddressRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()){
                    GetAvailableAddressRequest getAvailableAddressRequest = response.body();
                    if (getAvailableAddressRequest!=null){
                        Log.d(TAG,"sendGetLocationAddressRequest:onResponse "+new Gson().toJson(getAvailableAddressRequest));
                        StatusResponse statusResponse = getAvailableAddressRequest.getStatusResponse();
                        if (statusResponse.isSuccess()){
                            // The list may be null or empty here; showChooseLocationDialog then
                            // shows its no-bookmark text instead of the list.
                            showChooseLocationDialog(getAvailableAddressRequest.getGetAvailableAddressRequestResultArrayList());
                        }else {
                            Toast.makeText(mActivity.getApplicationContext(),statusResponse.getOtherTxt(),Toast.LENGTH_LONG).show();
                        }
                    }
                }else {
                    Log.d(TAG,"sendGetLocationAddressRequest:onResponse:Code "+response.code());
                }

            }

            @Override
            public void onFailure(@NonNull Call<GetAvailableAddressRequest> call, @NonNull Throwable t) {
                hideWaiteDialog();
                Toast.makeText(mActivity.getApplicationContext(),mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show();
                Log.d(TAG,"sendGetLocationAddressRequest:onFailure "+t.toString());
            }

        });
    }

    public void sendGetBankAccountRequest(String paymentName){
        // Loads the bank accounts and opens the bank sheet. paymentName is forwarded so the sheet
        // can preselect the account whose bank name matches the current method.
        showWaiteDialog();
        DukanApp.getApiService().getBankAccountRequest().enqueue(new Callback<GetBankAccountRequest>() {
            @Override
            public void onResponse(@NonNull Call<GetBankAccountRequest> call, @NonNull Response<GetBankAccountRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()){
                    GetBankAccountRequest getBankAccountRequest = response.body();
                    if (getBankAccountRequest!=null){
                        Log.d(TAG,"sendGetBankAccountRequest:onResponse "+new Gson().toJson(getBankAccountRequest));
                        StatusResponse statusResponse = getBankAccountRequest.getStatusResponse();
                        if (statusResponse.isSuccess()){
                            // Cached before the sheet opens, so the payment sheet's bank button
                            // uses this list from now on and skips this request.
                            mGetBankAccountResultList = getBankAccountRequest.getGetBankAccountResultList();
                            showBankAccountDialog(mGetBankAccountResultList,paymentName);
                        }else {
                            Toast.makeText(mActivity.getApplicationContext(),statusResponse.getOtherTxt(),Toast.LENGTH_LONG).show();
                        }
                    }
                }else {
                    Log.d(TAG,"sendGetBankAccountRequest:onResponse:Code "+response.code());
                }

            }

            @Override
            public void onFailure(@NonNull Call<GetBankAccountRequest> call, @NonNull Throwable t) {
                hideWaiteDialog();
                Toast.makeText(mActivity.getApplicationContext(),mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show();
                Log.d(TAG,"sendGetBankAccountRequest:onFailure "+t.toString());
            }

        });
    }

    //Addresses
    private void showChooseLocationDialog(ArrayList<GetAvailableAddressRequestResult> getAddressList){
        // Builds the address picker as a full-width sheet at the bottom of the screen. The list,
        // the save button and their listener are set up only when addresses exist. The sheet stays
        // open until a successful-or-failed update response with a body dismisses it, or the user
        // cancels it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, 0);
        View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.dialog_change_location, null);
        builder.setView(view);

        mLocationAlertDialog = builder.create();

        ImageView mCancelImageView = view.findViewById(R.id.imageView_cancel);
        RecyclerView mAddressRecyclerView = view.findViewById(R.id.recyclerView_address);
        TextView mNoBookmarkedAddress = view.findViewById(R.id.textView_no_bookmarked_address);
        Button mSaveButton = view.findViewById(R.id.button_save);
        TextView mAddNewAddressTextView = view.findViewById(R.id.textView_add_new_address);

            // Opens the location screen in add mode without closing this sheet. When the activity
            // comes back, onResume sees the sheet still showing, closes it and requests the list
            // again, so the new address appears.
            mAddNewAddressTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = MyLocationActivity.newInstance(mActivity);
                    intent.putExtra("com.aldetra.dokanjomla.IS_ADD_ADDRESS",true);
                    mActivity.startActivity(intent);
                }
            });

        // With a null or empty list, the list and save button are hidden and the no-bookmark text
        // is shown. No save listener is attached, so nothing can be sent.
        if (getAddressList != null && getAddressList.size() !=0) {
            mAddressRecyclerView.setVisibility(View.VISIBLE);
            mSaveButton.setVisibility(View.VISIBLE);
            mNoBookmarkedAddress.setVisibility(View.GONE);
            mChangeLocationItemAdapter = new ChangeLocationItemAdapter(mActivity, getAddressList);
            mAddressRecyclerView.setAdapter(mChangeLocationItemAdapter);
            mAddressRecyclerView.setHasFixedSize(true);
            mAddressRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));


            mSaveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The connection is checked before the selection, so when offline a snackbar
                    // is shown even if nothing is selected.
                    if (AppSharedMethods.isNetworkConnected(mActivity)){

                        // An empty selection set shows a toast and sends nothing.
                        if (mChangeLocationItemAdapter.getSelectedAddressIDHashSet().size()==0){
                            Toast.makeText(mActivity.getApplicationContext(),mActivity.getString(R.string.text_msg_please_select_location),Toast.LENGTH_LONG).show();
                        }else {

                            // Appends each selected id with no separator; a single selected id 17
                            // yields the string "17" sent as the address id.
                            StringBuilder updatedAddressID = new StringBuilder();
                            for (Long id : mChangeLocationItemAdapter.getSelectedAddressIDHashSet()) {
                                updatedAddressID.append(id);
                            }

                            // Names are joined the same way. The result is passed along only for
                            // display and reaches the view after the server accepts the update.
                            StringBuilder UpdatedAddressName = new StringBuilder();
                            for (String name : mChangeLocationItemAdapter.getSelectedAddressNameHashSet()) {
                                UpdatedAddressName.append(name);
                            }

                            Log.d(TAG,"updatedAddressID: " + updatedAddressID.toString() + " UpdatedAddressName "+UpdatedAddressName.toString());

                            sendUpdateOrderAddressRequest(updatedAddressID.toString(),UpdatedAddressName.toString());

                        }
                    }else {
                        AppSharedMethods.showSnackBar(mActivity,mSaveButton,mActivity.getString(R.string.text_no_network_message));
                    }
                }
            });

        } else {
            mAddressRecyclerView.setVisibility(View.GONE);
            mSaveButton.setVisibility(View.GONE);
            mNoBookmarkedAddress.setVisibility(View.VISIBLE);
        }

        mCancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLocationAlertDialog.cancel();
            }
        });


        // The address sheet, unlike the other sheets here, can be closed by touching outside it.
        mLocationAlertDialog.setCanceledOnTouchOutside(true);
        mLocationAlertDialog.show();
        // Window size, background and gravity are set after show(), so they replace the default
        // size the dialog gets when shown: full width, content height, at the bottom.
        if (mLocationAlertDialog.getWindow() != null) {
            mLocationAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            mLocationAlertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            WindowManager.LayoutParams windowParams = mLocationAlertDialog.getWindow().getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            mLocationAlertDialog.getWindow().setAttributes(windowParams);
        }



    }

    /**
     * While the address dialog is showing, a resume closes it and fetches the addresses
     * again. On success a new dialog opens, so an address added in MyLocationActivity shows up in
     * it.
     */
    public void onResume() {
        if (mLocationAlertDialog != null && mLocationAlertDialog.isShowing()) {
            mLocationAlertDialog.dismiss();
            sendGetLocationAddressRequest();
        }
    }

    private void sendUpdateOrderAddressRequest(String addressIds, final String addressName){
        // Sends the chosen address ids. On success it saves one selected lat/long to preferences
        // and updates the view's address name. When a body arrives, the server's message is shown
        // and the sheet is closed whether or not the status was a success.
        showWaiteDialog();
        DukanApp.getApiService().updateOrderAddressRequestCall(addressIds).enqueue(new Callback<StatusRequest>() {
            @Override
            public void onResponse(@NonNull Call<StatusRequest> call, @NonNull Response<StatusRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()){
                    StatusRequest statusRequest = response.body();
                    if (statusRequest!=null){
                        Log.d(TAG,"sendUpdateOrderAddressRequest:onResponse "+new Gson().toJson(statusRequest));
                        StatusResponse statusResponse = statusRequest.getGetStatusResponse();
                        if (statusResponse.isSuccess()){
                            // Store the lat/long of the first selected address
                            for (String latLong : mChangeLocationItemAdapter.getSelectedAddressLatLongHashSet()){
                                // The stored string is later split on "," by
                                // sendGetAvailableTimeRequest, which reads parts 0 and 1, so a
                                // saved value must hold a comma-separated latitude and longitude
                                // pair.
                                SharedPreferences.Editor editor = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                                editor.putString("com.aldetra.dokanjomla.SELECTED_LAT_LONG",latLong);
                                editor.apply();
                                break;
                            }
                            mView.updateAddressName(addressName);
                        }
                        // Shown for both outcomes, so the user also sees the server's confirmation
                        // text on success.
                        Toast.makeText(mActivity.getApplicationContext(),statusResponse.getOtherTxt(),Toast.LENGTH_LONG).show();
                        // Runs after a refused update too, so the user must reopen the sheet to
                        // try again.
                        mLocationAlertDialog.dismiss();
                    }
                }else {
                    Log.d(TAG,"sendUpdateOrderAddressRequest:onResponse:Code "+response.code());
                }

            }

            @Override
            public void onFailure(@NonNull Call<StatusRequest> call, @NonNull Throwable t) {
                hideWaiteDialog();
                Toast.makeText(mActivity.getApplicationContext(),mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show();
                Log.d(TAG,"sendUpdateOrderAddressRequest:onFailure "+t.toString());
            }

        });
    }


    //Time
    public void sendGetAvailableTimeRequest(Date date){
        // Recorded before the request so the save button and arrow buttons work from the date
        // being queried, even if the response fails.
        mDate =date;
        Log.d(TAG,"sendGetAvailableTimeRequest:FormatDate "+AppSharedMethods.formatHeaderDate(date));

        showWaiteDialog();

        // Reads the coordinates saved by the last successful address update and uses them to ask
        // for the slots of that location.
        SharedPreferences preferences = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE);
        String defaultLatLong = preferences.getString("com.aldetra.dokanjomla.SELECTED_LAT_LONG","");
        String [] selectedLatitudeLongitude;
        // A stored value is split into [latitude, longitude]. A value without a comma would give
        // one part, and index 1 below would throw, so writers must keep the pair format.
        if (defaultLatLong!=null&&!defaultLatLong.isEmpty()){
            selectedLatitudeLongitude = defaultLatLong.split(",");
        }else {
            // Used when no address has been saved yet, so the query always has two coordinates.
            selectedLatitudeLongitude = new String[]{"24.7136","46.6753"};
        }

        // The query uses formatHeaderDate, while the save request formats the same mDate with
        // formatDate. The two formats are separate and must not be swapped.
        DukanApp.getApiService().getAvailableTimesRequestCall(AppSharedMethods.formatHeaderDate(date),selectedLatitudeLongitude[0],selectedLatitudeLongitude[1]).enqueue(new Callback<GetAvailableTimesRequest>() {
            @Override
            public void onResponse(@NonNull Call<GetAvailableTimesRequest> call, @NonNull Response<GetAvailableTimesRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()){
                    GetAvailableTimesRequest getAvailableTimesRequest = response.body();
                    Log.d(TAG,"sendGetAvailableTimeRequest:onResponse "+new Gson().toJson(getAvailableTimesRequest));
                    if (getAvailableTimesRequest!=null){
                        StatusResponse statusResponse = getAvailableTimesRequest.getStatusResponse();
                        // A false status only shows the server text; the code still goes on to
                        // build or refresh the sheet with whatever result the body holds.
                        if (!statusResponse.isSuccess()){
                            Toast.makeText(mActivity.getApplicationContext(),statusResponse.getOtherTxt(),Toast.LENGTH_LONG).show();
                        }

                        // With no open sheet, any previous time dialog is dismissed and a new
                        // sheet is built. With one open, only its list and no-time message are
                        // updated, so the arrows and date picker keep the same dialog.
                        if (mPickTimeItemAdapter == null) {
                            if (mTimeAlertDialog != null) {
                                mTimeAlertDialog.dismiss();
                            }
                           showChooseTimeDialog(getAvailableTimesRequest.getGetAvailableTimesRequestResult());
                        } else {
                            Log.d(TAG,"sendGetAvailableTimeRequest:mPickTimeItemAdapter "+mPickTimeItemAdapter.toString());
                            // A null result, null list or empty list all count as "no times" and
                            // show the message in place of the list.
                            if (getAvailableTimesRequest.getGetAvailableTimesRequestResult()!=null&&getAvailableTimesRequest.getGetAvailableTimesRequestResult().getGetAvailableTimeDataArrayList()!=null&&getAvailableTimesRequest.getGetAvailableTimesRequestResult().getGetAvailableTimeDataArrayList().size() != 0) {
                                hideNoTimeAvailable();
                            } else {
                                showNoTimeAvailable();
                            }
                            // The adapter always receives a list: the result's own list, or an
                            // empty one when the result is null.
                            mPickTimeItemAdapter.setData(getAvailableTimesRequest.getGetAvailableTimesRequestResult() != null ? getAvailableTimesRequest.getGetAvailableTimesRequestResult().getGetAvailableTimeDataArrayList() : new ArrayList<>());
                        }
                    }
                }else {
                    Log.d(TAG,"sendGetAvailableTimeRequest:onResponse:Code "+response.code());
                }

            }

            @Override
            public void onFailure(@NonNull Call<GetAvailableTimesRequest> call, @NonNull Throwable t) {
                hideWaiteDialog();
                Log.d(TAG,"sendGetAvailableTimeRequest:onFailure "+t.toString());
                Toast.makeText(mActivity.getApplicationContext(),mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * INVISIBLE rather than GONE keeps the list's space in the layout, so the sheet does not
     * change height when the day has no slots.
     */
    private void showNoTimeAvailable() {
        mNoTimeTextView.setVisibility(View.VISIBLE);
        mServiceTimeRecyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Both helpers write to the current sheet's views, so they are only called after
     * showChooseTimeDialog has run.
     */
    private void hideNoTimeAvailable() {
        mNoTimeTextView.setVisibility(View.GONE);
        mServiceTimeRecyclerView.setVisibility(View.VISIBLE);
    }

    public void showChooseTimeDialog(GetAvailableTimesRequestResult getAvailableTimesRequestResult){
        // Builds the time sheet for the result of a time query and stores its views and adapter in
        // fields, so later queries for other days update this same sheet. Saving sends mDate, the
        // selected slot ids or the "now" flag, and reaches the view through
        // sendAddOrderTimeRequest.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, 0);
        View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.dialog_choose_time, null);
        builder.setView(view);

        mTimeAlertDialog = builder.create();
        // A new sheet starts in slot mode, as its "now" box starts unchecked.
        isNow = 0;

        ImageView mCancelImageView = view.findViewById(R.id.imageView_cancel);
        TextView mServiceNowTextView = view.findViewById(R.id.textView_service_now);
        CheckBox mServiceNowCheckBox = view.findViewById(R.id.checkBox_service_now);
        mPickTimeTextView = view.findViewById(R.id.textView_pick_time);
        mPickTimeDayTextView = view.findViewById(R.id.textView_pick_time_day);
        mPickTimeDayNextTextView = view.findViewById(R.id.textView_day_next);
        // The next-day label starts from the current date rather than mDate, so the sheet opens
        // labelled for today, with the previous-day label not yet set.
        mPickTimeDayNextTextView.setText(AppSharedMethods.getNextDay(AppSharedMethods.getCurrentDate()));
        mPickTimeDayNextTextView.setVisibility(View.VISIBLE);
        mPickTimeDayPreviousTextView = view.findViewById(R.id.textView_day_previous);
        ImageView mNavRightImageView = view.findViewById(R.id.imageView_nav_right);
        ImageView mNavLeftImageView = view.findViewById(R.id.imageView_nav_left);
        mServiceTimeRecyclerView = view.findViewById(R.id.recyclerView_service_time);
        RelativeLayout mServiceNowRelativeLayout = view.findViewById(R.id.relativeLayout_service_now);
        mNoTimeTextView = view.findViewById(R.id.textView_no_available_times);

        // An empty day hides both the list and the "now" row here. The check below runs
        // afterwards, and its result decides the row's final visibility.
        if (getAvailableTimesRequestResult!=null&&getAvailableTimesRequestResult.getGetAvailableTimeDataArrayList()!=null&&getAvailableTimesRequestResult.getGetAvailableTimeDataArrayList().size()!=0) {
            hideNoTimeAvailable();
        } else {
            showNoTimeAvailable();
            mServiceNowRelativeLayout.setVisibility(View.GONE);
        }

        Log.d(TAG,"");

        // The "now" row is shown only when the server flag is non-null and true, using the
        // server's text as its label.
        if (getAvailableTimesRequestResult!=null&&getAvailableTimesRequestResult.getActiveNowPrice()!=null&&getAvailableTimesRequestResult.getActiveNowPrice()) {
            mServiceNowRelativeLayout.setVisibility(View.VISIBLE);
            mServiceNowTextView.setText(getAvailableTimesRequestResult.getIsNowTex());
        }else {
            mServiceNowRelativeLayout.setVisibility(View.GONE);
        }

        Button mSaveButton = view.findViewById(R.id.button_save);

        // A null result gives an empty list, so the adapter is never built on null.
        ArrayList getAvailableTimeDataList;
        if (getAvailableTimesRequestResult==null){
            getAvailableTimeDataList = new ArrayList<>();
        }else {
            getAvailableTimeDataList = getAvailableTimesRequestResult.getGetAvailableTimeDataArrayList();
        }


        mServiceTimeRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        // Slot lists scroll sideways. The adapter's callback sets isNow back to 0, so picking a
        // slot leaves "now" mode as far as the saved value is concerned.
        mPickTimeItemAdapter = new PickTimeItemAdapter(mActivity, getAvailableTimeDataList, now -> isNow = 0);
        mServiceTimeRecyclerView.setAdapter(mPickTimeItemAdapter);
        mServiceTimeRecyclerView.setHasFixedSize(true);


        // On save, slot mode needs at least one selected slot name, while "now" mode needs none.
        // Both branches build an id string and a display name and send them with mDate.
        mSaveButton.setOnClickListener(v -> {

            if (AppSharedMethods.isNetworkConnected(mActivity)){
                Log.d(TAG,"mSaveButton:isNow: "+ isNow);
                if (isNow==0&&mPickTimeItemAdapter==null){
                    Log.d(TAG,"mSaveButton:1 ");
                    Toast.makeText(mActivity.getApplicationContext(),mActivity.getString(R.string.msg_select_time),Toast.LENGTH_LONG).show();
                }else if (isNow==0&&(mPickTimeItemAdapter.getTimeNameHashSet()==null||mPickTimeItemAdapter.getTimeNameHashSet().size()==0)){
                    Log.d(TAG,"mSaveButton:2 ");
                    Toast.makeText(mActivity.getApplicationContext(),mActivity.getString(R.string.msg_select_time),Toast.LENGTH_LONG).show();
                }else {
                    Log.d(TAG,"mSaveButton:isNow "+ isNow);
                    StringBuilder mSelectedTimeIdStringBuilder = new StringBuilder();
                    StringBuilder mSelectedTimeNameStringBuilder = new StringBuilder();
                    if (isNow==0){
                        // Selected slot ids are concatenated with no separator; one selected slot
                        // with id 8 gives "8".
                        for (Long id : mPickTimeItemAdapter.getTimeHashSet()) {
                            mSelectedTimeIdStringBuilder.append(id);
                        }

                        for (String name : mPickTimeItemAdapter.getTimeNameHashSet()) {
                            mSelectedTimeNameStringBuilder.append(name);
                        }
                    }else {
                        // In "now" mode the id sent is empty and the display name is the server's
                        // "now" text, which the view shows after success.
                        mSelectedTimeIdStringBuilder.append("");
                        mSelectedTimeNameStringBuilder.append(getAvailableTimesRequestResult.getIsNowTex());

                    }

                    Log.d(TAG,"mSaveButton:mSelectedTimeNameStringBuilder "+ mSelectedTimeNameStringBuilder.toString());
                    Log.d(TAG,"mSaveButton:mSelectedTimeIdStringBuilder "+ mSelectedTimeIdStringBuilder.toString());
                    // isNow goes out as "1" or "0", so the server can tell a "now" order from a
                    // slot order.
                    sendAddOrderTimeRequest(AppSharedMethods.formatDate(mDate),mSelectedTimeIdStringBuilder.toString(),String.valueOf(isNow),mSelectedTimeNameStringBuilder.toString());
                }

            }else {
                AppSharedMethods.showSnackBar(mActivity,mSaveButton,mActivity.getString(R.string.text_no_network_message));
            }

        });

        mPickTimeTextView.setOnClickListener(v -> {
            // The picker opens on today and forbids earlier days. Its upper limit is 1 January
            // 2040, since Calendar months are zero-based and month 0 is January. The chosen day
            // returns through onDateSet.
            Calendar calendar = Calendar.getInstance();
            SpinnerDatePickerDialogBuilder builder1 = new SpinnerDatePickerDialogBuilder()
                    .context(mActivity).callback(OrderInformationPresenter.this)
                    .spinnerTheme(R.style.NumberPickerStyle)
                    .showTitle(true)
                    .showDaySpinner(true)
                    .defaultDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                    .maxDate(2040, 0, 1)
                    .minDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            DatePickerDialog dialog = builder1.build();
            dialog.show();
        });

        // Steps back one day but never before today; days are compared by their formatDate
        // strings, so only the calendar day matters. Example: from today+2 it goes to today+1,
        // showing the date, day name and both neighbour labels. Pressed again, it reaches today
        // and shows the "today" label with the day and previous labels hidden.
        mNavLeftImageView.setOnClickListener(v -> {
            Log.d(TAG,"mNavRightImageView:currentDate "+ AppSharedMethods.formatDate(AppSharedMethods.getCurrentDate())+"mNavRightImageView:currentDate "+AppSharedMethods.formatDate(mDate));

            if (!AppSharedMethods.formatDate(AppSharedMethods.getCurrentDate()).equals(AppSharedMethods.formatDate(mDate))) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(mDate);
                cal.add(Calendar.DAY_OF_MONTH, -1);
                mDate = cal.getTime();
                if (!AppSharedMethods.formatDate(AppSharedMethods.getCurrentDate()).equals(AppSharedMethods.formatDate(mDate))) {
                    mPickTimeTextView.setText(AppSharedMethods.formatDate(mDate));
                    // Day names use the language saved under "Pref_My_Lang", falling back to "ar",
                    // so they match the app's chosen language rather than the device locale.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", new Locale(DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).getString("Pref_My_Lang", "ar")));
                    String mDayName = simpleDateFormat.format(mDate);
                    mPickTimeDayTextView.setVisibility(View.VISIBLE);
                    mPickTimeDayTextView.setText(mDayName);
                    mPickTimeDayNextTextView.setVisibility(View.VISIBLE);
                    mPickTimeDayNextTextView.setText(AppSharedMethods.getNextDay(mDate));
                    mPickTimeDayPreviousTextView.setVisibility(View.VISIBLE);
                    mPickTimeDayPreviousTextView.setText(AppSharedMethods.getPreviousDay(mDate));
                } else {
                    mPickTimeTextView.setText(mActivity.getString(R.string.text_today));
                    mPickTimeDayTextView.setVisibility(View.GONE);
                    mPickTimeDayNextTextView.setVisibility(View.VISIBLE);
                    mPickTimeDayNextTextView.setText(AppSharedMethods.getNextDay(mDate));
                    mPickTimeDayPreviousTextView.setVisibility(View.GONE);
                }
            } else {
                // Already on today: mDate is reset to the current date and time, and the query is
                // repeated for the same day.
                mDate = AppSharedMethods.getCurrentDate();
                mPickTimeTextView.setText(mActivity.getString(R.string.text_today));
                mPickTimeDayTextView.setVisibility(View.GONE);
                mPickTimeDayNextTextView.setVisibility(View.VISIBLE);
                mPickTimeDayNextTextView.setText(AppSharedMethods.getNextDay(mDate));
                mPickTimeDayPreviousTextView.setVisibility(View.GONE);
            }

            // Every press queries again, including the press that stays on today.
            sendGetAvailableTimeRequest(mDate);


        });

        // Steps forward one day with no upper limit, unlike the date picker's maximum, then
        // relabels the sheet and queries the new day.
        mNavRightImageView.setOnClickListener(v -> {

            Calendar cal = Calendar.getInstance();
            cal.setTime(mDate);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            mDate = cal.getTime();
            mPickTimeTextView.setText(AppSharedMethods.formatDate(mDate));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", new Locale(DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).getString("Pref_My_Lang", "ar")));
            String mDayName = simpleDateFormat.format(mDate);
            mPickTimeDayTextView.setVisibility(View.VISIBLE);
            mPickTimeDayTextView.setText(mDayName);
            mPickTimeDayNextTextView.setVisibility(View.VISIBLE);
            mPickTimeDayNextTextView.setText(AppSharedMethods.getNextDay(mDate));
            mPickTimeDayPreviousTextView.setVisibility(View.VISIBLE);
            mPickTimeDayPreviousTextView.setText(AppSharedMethods.getPreviousDay(mDate));
            sendGetAvailableTimeRequest(mDate);

        });

        // Checking the box switches to "now" mode and hides the slot list, keeping its space.
        // Unchecking returns to slot mode and shows the list again.
        mServiceNowCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                isNow = 1;
                mServiceTimeRecyclerView.setVisibility(View.INVISIBLE);
            } else {
                isNow = 0;
                mServiceTimeRecyclerView.setVisibility(View.VISIBLE);
            }
        });

        // Clearing the adapter first means the next time query builds a new sheet; the cancel
        // listener below clears it again on the same path.
        mCancelImageView.setOnClickListener(view1 -> {
             mPickTimeItemAdapter =( null);
            mTimeAlertDialog.cancel();
        });

        // Also runs for the back button, so every way of cancelling leaves mPickTimeItemAdapter
        // null and the next query rebuilds the sheet.
        mTimeAlertDialog.setOnCancelListener(dialogInterface -> {
            Log.d(TAG,"onCancel:Called ");
            mPickTimeItemAdapter =(null);
        });


        // The time sheet ignores outside touches, so only the cancel icon, back button or a
        // successful save closes it.
        mTimeAlertDialog.setCanceledOnTouchOutside(false);
        mTimeAlertDialog.show();
        if (mTimeAlertDialog.getWindow() != null) {
            mTimeAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            mTimeAlertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            WindowManager.LayoutParams windowParams = mTimeAlertDialog.getWindow().getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            mTimeAlertDialog.getWindow().setAttributes(windowParams);
        }

    }

    private void sendAddOrderTimeRequest(String orderDate, String selectedTimeIdStringBuilder, String isNow, final String mSelectedTimeNameStringBuilder) {
        // Saves the chosen day and slot or "now" flag. On success the view gets the display name
        // and the sheet is cancelled. The server's message is shown for both outcomes when a body
        // arrives.
        showWaiteDialog();
        DukanApp.getApiService().addAvailableTimeRequestCall(orderDate,selectedTimeIdStringBuilder,isNow).enqueue(new Callback<StatusRequest>() {
            @Override
            public void onResponse(@NonNull Call<StatusRequest> call, @NonNull Response<StatusRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()){
                    StatusRequest statusRequest = response.body();
                    if (statusRequest!=null){
                        Log.d(TAG,"sendAddOrderTimeRequest:onResponse "+new Gson().toJson(statusRequest));
                        StatusResponse statusResponse = statusRequest.getGetStatusResponse();
                        if (statusResponse.isSuccess()){
                            mView.setTime(mSelectedTimeNameStringBuilder);
                            // cancel() rather than dismiss() is used so the cancel listener clears
                            // the adapter and the next time query opens a fresh sheet.
                            mTimeAlertDialog.cancel();
                        }
                        Toast.makeText(mActivity.getApplicationContext(),statusResponse.getOtherTxt(),Toast.LENGTH_LONG).show();
                    }
                }else {
                    Log.d(TAG,"sendAddOrderTimeRequest:onResponse:Code "+response.code());
                }

            }

            @Override
            public void onFailure(@NonNull Call<StatusRequest> call, @NonNull Throwable t) {
                hideWaiteDialog();
                Toast.makeText(mActivity.getApplicationContext(),mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show();
                Log.d(TAG,"sendAddOrderTimeRequest:onFailure "+t.toString());
            }

        });
    }


    //Payment Method
    public void sendGetPaymentMethodRequest(String paymentName){
        // Loads the payment methods and the user's points, then opens the payment sheet.
        // paymentName is the method currently on the order, used for preselection.
        showWaiteDialog();
        DukanApp.getApiService().getPaymentWayRequestCall().enqueue(new Callback<GetPaymentWayRequest>() {
            @Override
            public void onResponse(@NonNull Call<GetPaymentWayRequest> call, @NonNull Response<GetPaymentWayRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()){
                    GetPaymentWayRequest getPaymentWayRequest = response.body();
                    if (getPaymentWayRequest!=null){
                        Log.d(TAG,"sendGetPaymentMethodRequest:onResponse "+new Gson().toJson(getPaymentWayRequest));
                        StatusResponse statusResponse = getPaymentWayRequest.getStatusResponse();
                        if (statusResponse.isSuccess()) {
                            // The whole response is passed on, not just the list, because the
                            // sheet also needs the current points.
                            showPaymentMethodDialog(getPaymentWayRequest,paymentName);
                        }else {
                            Toast.makeText(mActivity.getApplicationContext(),statusResponse.getOtherTxt(),Toast.LENGTH_LONG).show();
                        }
                    }
                }else {
                    Log.d(TAG,"sendGetPaymentMethodRequest:onResponse:Code "+response.code());
                }

            }

            @Override
            public void onFailure(@NonNull Call<GetPaymentWayRequest> call, @NonNull Throwable t) {
                hideWaiteDialog();
                Toast.makeText(mActivity.getApplicationContext(),mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show();
                Log.d(TAG,"sendGetPaymentMethodRequest:onFailure "+t.toString());
            }

        });
    }

    private void showBankAccountDialog(List<GetBankAccountResult> getBankAccountResultList,String bankName) {
        // Built only on the first call; later calls re-show the same dialog, so the list and bank
        // name passed then are not used again. It keeps the default dialog size, with only a
        // transparent background set.
        if (mChooseBankAccountDialog==null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, 0);
            final View view = LayoutInflater.from(mActivity)
                    .inflate(R.layout.dialog_choose_bank_account, null);
            builder.setView(view);

            mChooseBankAccountDialog = builder.create();

            ImageView mCancelImageView = view.findViewById(R.id.imageView_cancel);
            RecyclerView mBankAccountRecyclerView = view.findViewById(R.id.recyclerView_bank_account);

            BankAccountItemAdapter mBankAccountItemAdapter = new BankAccountItemAdapter(mActivity,getBankAccountResultList);
            mBankAccountRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
            mBankAccountRecyclerView.setHasFixedSize(true);
            mBankAccountRecyclerView.setAdapter(mBankAccountItemAdapter);

            // Preselects the first account whose bank name equals the given name. With no match,
            // or a null or empty name, nothing is preselected.
            if (bankName!=null && !bankName.isEmpty()) {
                for (int i = 0; i < getBankAccountResultList.size(); i++) {
                    if (getBankAccountResultList.get(i).getBankName().equals(bankName)) {
                        mBankAccountItemAdapter.setSelectedBank(i);
                        break;
                    }
                }
            }


            Button mSaveButton = view.findViewById(R.id.button_save);

            mSaveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The connection is checked before the selection; an empty selection shows a
                    // toast and sends nothing.
                    if (AppSharedMethods.isNetworkConnected(mActivity)){
                        if (mBankAccountItemAdapter.getSelectedPaymentIdHashSet().size() == 0) {
                            Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(R.string.msg_select_bank_account), Toast.LENGTH_LONG).show();
                        } else {
                            StringBuilder selectedPaymentMethodId = new StringBuilder();
                            StringBuilder mPaymentMethodNameStringBuilder = new StringBuilder();
                            for (Long id : mBankAccountItemAdapter.getSelectedPaymentIdHashSet()) {
                                selectedPaymentMethodId.append(id);
                            }

                            for (String name : mBankAccountItemAdapter.getSelectedPaymentNameHashSet()) {
                                mPaymentMethodNameStringBuilder.append(name);
                            }

                            // Sends the concatenated account ids with the points flag from the
                            // last payment sheet, marked as a bank save so isBankAccountSelected
                            // becomes true on success.
                            sendAddPaymentMethodRequest(selectedPaymentMethodId.toString(),String.valueOf(isPointSelected),mPaymentMethodNameStringBuilder.toString(),true);
                        }
                    }else {
                        AppSharedMethods.showSnackBar(mActivity,mSaveButton,mActivity.getString(R.string.text_no_network_message));
                    }
                }
            });


            mCancelImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mChooseBankAccountDialog.cancel();
                }
            });

            // Outside touches do not close the bank sheet; the cancel icon or a successful payment
            // save does.
            mChooseBankAccountDialog.setCanceledOnTouchOutside(false);
            mChooseBankAccountDialog.show();
            if (mChooseBankAccountDialog.getWindow() != null) {
                mChooseBankAccountDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            }

        }else {
            // Re-showing keeps the selection the user left in the adapter last time.
            mChooseBankAccountDialog.show();
        }
    }

    private void showPaymentMethodDialog(GetPaymentWayRequest getPaymentWayRequest,String paymentName) {
        // Builds a new payment sheet on every call: points row, bank button and method list. The
        // list's selection is restored from paymentName and the bank flag. Saving sends one method
        // id with the points flag.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, 0);
        View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.dialog_choose_payment_method, null);
        builder.setView(view);

        mPaymentMethodAlertDialog = builder.create();

        ImageView mCancelImageView = view.findViewById(R.id.imageView_cancel);
        RecyclerView mPaymentMethodRecyclerView = view.findViewById(R.id.recyclerView_payment_methods);
        TextView mNoAvailableMethod = view.findViewById(R.id.textView_no_available_times);
        ImageView mPointsImageView = view.findViewById(R.id.imageView_points);
        TextView mPointsTextView = view.findViewById(R.id.textView_points);
        CheckBox mPointsCheckBox = view.findViewById(R.id.checkBox_points);

        Button mBankAccountButton = view.findViewById(R.id.button_bank_account);

        mBankAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The first tap requests bank accounts and caches them; later taps open the
                    // bank sheet from the cache.
                    if (mGetBankAccountResultList==null){
                        sendGetBankAccountRequest(paymentName);
                    }else {
                        showBankAccountDialog(mGetBankAccountResultList,paymentName);
                    }

            }
        });

        // With points, the count is shown and the checkbox drives isPointSelected and the icon.
        // isPointSelected is not reset here, so it keeps its last value (1 at first) until the box
        // is toggled.
        if (getPaymentWayRequest.getCurrentPoints()>0) {
            mPointsTextView.setText(String.valueOf(getPaymentWayRequest.getCurrentPoints()));
            mPointsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    isPointSelected = b?1:0;
                    if (b){
                        mPointsImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_points_selected));
                    }else {
                        mPointsImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_points_unselected));
                    }
                }
            });
        }else {
            // With zero or fewer points the checkbox is disabled and the flag is forced to 0, so
            // saves from this sheet or the bank sheet never request points.
            mPointsTextView.setText(String.valueOf(0));
            mPointsCheckBox.setEnabled(false);
            isPointSelected =0;
            mPointsImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_points_unselected));

        }

        Button mSaveButton = view.findViewById(R.id.button_save);

        // The list and save button exist only when methods are returned; otherwise the no-methods
        // text is shown and nothing can be saved.
        if (getPaymentWayRequest.getPaymentWayRequestResultArrayList()!=null && getPaymentWayRequest.getPaymentWayRequestResultArrayList().size() !=0) {
            mPaymentMethodRecyclerView.setVisibility(View.VISIBLE);
            mSaveButton.setVisibility(View.VISIBLE);
            mNoAvailableMethod.setVisibility(View.GONE);



            ArrayList<GetPaymentWayRequestResult> getPaymentWayRequestResultArrayList = getPaymentWayRequest.getPaymentWayRequestResultArrayList();

            // The click callback is empty; the selection is read from the adapter's id and name
            // sets when Save is pressed.
            PaymentMethodItemAdapter mPaymentMethodItemAdapter= new PaymentMethodItemAdapter(mActivity, getPaymentWayRequestResultArrayList, new PaymentMethodItemAdapter.OnPaymentMethodClickListener() {
                @Override
                public void onPaymentMethodClick(GetPaymentWayRequestResult getPaymentWayRequestResult) {
                }
            });


            mPaymentMethodRecyclerView.setAdapter(mPaymentMethodItemAdapter);
            mPaymentMethodRecyclerView.setHasFixedSize(true);
            mPaymentMethodRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));

            boolean isSelected = false;

            // Preselects the method whose name equals paymentName. Example: paymentName matching
            // index 2 selects row 2 and marks isSelected.
            if (paymentName !=null && !paymentName.isEmpty()){
                for (int i = 0; i<getPaymentWayRequestResultArrayList.size(); i++){
                    if (getPaymentWayRequestResultArrayList.get(i).getName().equals(paymentName)){
                        mPaymentMethodItemAdapter.setPaymentMethod(i);
                        isSelected = true;
                        break;
                    }
                }
            }

            // After a bank save, the list selection is cleared with -1, so a matching name from
            // the bank side does not also appear picked in the list.
            if (isBankAccountSelected){
                mPaymentMethodItemAdapter.setPaymentMethod(-1);
            }

            // A name that matches no listed method means the current choice came from elsewhere:
            // the selection is cleared and the bank flag is reset.
            if (!isSelected && paymentName !=null && !paymentName.isEmpty()){
                mPaymentMethodItemAdapter.setPaymentMethod(-1);
                isBankAccountSelected = false;
            }



            mSaveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With a bank account already chosen and no list row picked, Save just closes
                    // the sheet and keeps the bank choice without a request.
                    if (isBankAccountSelected && mPaymentMethodItemAdapter.getSelectedPaymentIdHashSet().size()==0 ){

                        mPaymentMethodAlertDialog.cancel();

                    } else {

                        if (AppSharedMethods.isNetworkConnected(mActivity)){

                            StringBuilder selectedPaymentMethodId = new StringBuilder();
                            StringBuilder mPaymentMethodNameStringBuilder = new StringBuilder();

                            // With a row picked, its id and name are sent; ids are concatenated
                            // with no separator, as in the other sheets.
                            if (mPaymentMethodItemAdapter.getSelectedPaymentIdHashSet().size() > 0) {
                                for (Long id : mPaymentMethodItemAdapter.getSelectedPaymentIdHashSet()) {
                                    selectedPaymentMethodId.append(id);
                                }

                                for (String name : mPaymentMethodItemAdapter.getSelectedPaymentNameHashSet()) {
                                    mPaymentMethodNameStringBuilder.append(name);
                                }

                            } else {

                                    // With nothing picked, the first listed method is sent. The
                                    // list is known to be non-empty because this listener is
                                    // attached only inside the non-empty branch.
                                    selectedPaymentMethodId.append(getPaymentWayRequest.getPaymentWayRequestResultArrayList().get(0).getId());
                                    mPaymentMethodNameStringBuilder.append(getPaymentWayRequest.getPaymentWayRequestResultArrayList().get(0).getName());

                            }

                            Log.d(TAG, "selectedPaymentMethodId: " + selectedPaymentMethodId.toString() + " PaymentMethodName " + mPaymentMethodNameStringBuilder.toString());
                            // Marked as a list save, so a successful reply clears
                            // isBankAccountSelected.
                            sendAddPaymentMethodRequest(selectedPaymentMethodId.toString(), String.valueOf(isPointSelected), mPaymentMethodNameStringBuilder.toString(),false);
                        }else {
                            AppSharedMethods.showSnackBar(mActivity,mSaveButton,mActivity.getString(R.string.text_no_network_message));
                        }

                    }

                }
            });

        } else {
            // No methods: the list and save button are hidden, but the points row and bank button
            // still work.
            mPaymentMethodRecyclerView.setVisibility(View.GONE);
            mSaveButton.setVisibility(View.GONE);
            mNoAvailableMethod.setVisibility(View.VISIBLE);
        }


        mCancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPaymentMethodAlertDialog.cancel();
            }
        });

        mPaymentMethodAlertDialog.setCanceledOnTouchOutside(false);
        mPaymentMethodAlertDialog.show();
        if (mPaymentMethodAlertDialog.getWindow() != null) {
            mPaymentMethodAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            mPaymentMethodAlertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            WindowManager.LayoutParams windowParams = mPaymentMethodAlertDialog.getWindow().getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            mPaymentMethodAlertDialog.getWindow().setAttributes(windowParams);
        }

    }

    private void sendAddPaymentMethodRequest(String selectedPaymentMethodId, String isPointSelected, final String mPaymentMethodNameStringBuilder,boolean isBankRequest) {
        // Saves the method id with the points flag. On success it writes the payment flags,
        // updates the view's method name, closes the payment sheet and the bank sheet if built,
        // and records which sheet saved. The server's message is shown whenever a body arrives.
        showWaiteDialog();
        DukanApp.getApiService().addPaymentWayRequestCall(selectedPaymentMethodId,isPointSelected).enqueue(new Callback<StatusRequest>() {
            @Override
            public void onResponse(@NonNull Call<StatusRequest> call, @NonNull Response<StatusRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()){
                    StatusRequest statusRequest = response.body();
                    if (statusRequest!=null){
                        StatusResponse statusResponse = statusRequest.getGetStatusResponse();
                        if (statusResponse.isSuccess()){
                            // The id string is compared whole. "4" sets the STC flag and clears
                            // VISA, "2" sets the VISA flag and clears STC, and any other id clears
                            // both.
                            if (selectedPaymentMethodId.equals("4")) {
                                DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit().putBoolean("com.aldetra.dokanjomla.EXTRA_IS_STC_PAYMENT", true).putBoolean("com.aldetra.dokanjomla.EXTRA_IS_VISA_PAYMENT", false).apply();
                            }else if (selectedPaymentMethodId.equals("2")) {
                                DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit().putBoolean("com.aldetra.dokanjomla.EXTRA_IS_VISA_PAYMENT", true).putBoolean("com.aldetra.dokanjomla.EXTRA_IS_STC_PAYMENT", false).apply();
                            } else {
                                DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit().putBoolean("com.aldetra.dokanjomla.EXTRA_IS_STC_PAYMENT", false).apply();
                                DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit().putBoolean("com.aldetra.dokanjomla.EXTRA_IS_VISA_PAYMENT", false).apply();
                            }

                            // The payment sheet is closed even for a bank save: the bank sheet is
                            // only reachable from its button, so the payment sheet was built by
                            // then.
                            mView.setPaymentMethod(mPaymentMethodNameStringBuilder);
                            mPaymentMethodAlertDialog.cancel();
                            // Null when the bank sheet was never built, which is the case for a
                            // list save made before any bank-button tap.
                            if (mChooseBankAccountDialog!=null){
                                mChooseBankAccountDialog.cancel();
                            }

                            // Read the next time the payment sheet is built, to decide whether its
                            // list selection should be cleared.
                            if(isBankRequest){
                                isBankAccountSelected = true;
                            } else {
                                isBankAccountSelected = false;
                            }
                        }
                        // Shown for both outcomes, so a refused save also reports the server's
                        // reason.
                        Toast.makeText(mActivity.getApplicationContext(),statusResponse.getOtherTxt(),Toast.LENGTH_LONG).show();
                    }
                }else {
                    Log.d(TAG,"sendAddPaymentMethodRequest:onResponse:Code "+response.code());
                }

            }

            @Override
            public void onFailure(@NonNull Call<StatusRequest> call, @NonNull Throwable t) {
                hideWaiteDialog();
                Toast.makeText(mActivity.getApplicationContext(),mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show();
                Log.d(TAG,"sendAddPaymentMethodRequest:onFailure "+t.toString());
            }

        });
    }


    //Add Coupon
    public void showAddCouponDialog() {
        // Builds the coupon sheet with an empty field each time. Save checks the connection, then
        // the text, and sends the coupon; the sheet stays open until the server accepts it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, 0);
        View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.dialog_add_discount_coupon, null);
        builder.setView(view);

        mDiscountCouponAlertDialog = builder.create();

        ImageView mCancelImageView = view.findViewById(R.id.imageView_cancel);
        final EditText mCouponEditText = view.findViewById(R.id.editText_coupon);
        Button mSaveButton = view.findViewById(R.id.button_save);

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppSharedMethods.isNetworkConnected(mActivity)){
                    // Only an empty field is refused; the text is not trimmed, so spaces alone are
                    // sent as a coupon.
                    if (mCouponEditText.getText().toString().isEmpty()){
                        AppSharedMethods.showSnackBar(mActivity,mSaveButton,mActivity.getString(R.string.text_coupon_discount));
                    }else {
                        sendAddCouponRequest(mCouponEditText.getText().toString());
                    }
                }else {
                    AppSharedMethods.showSnackBar(mActivity,mSaveButton,mActivity.getString(R.string.text_no_network_message));
                }

            }
        });


        mCancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDiscountCouponAlertDialog.cancel();
            }
        });

        // Outside touches do not close the coupon sheet, so typed text is not lost by a stray tap.
        mDiscountCouponAlertDialog.setCanceledOnTouchOutside(false);
        mDiscountCouponAlertDialog.show();
        if (mDiscountCouponAlertDialog.getWindow() != null) {
            mDiscountCouponAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            mDiscountCouponAlertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            WindowManager.LayoutParams windowParams = mDiscountCouponAlertDialog.getWindow().getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            mDiscountCouponAlertDialog.getWindow().setAttributes(windowParams);
        }

    }

    private void sendAddCouponRequest(final String selectedCoupon) {
        // Applies the coupon. On success the view shows the entered code and the sheet is
        // cancelled; on a refused code the sheet stays open with the server's message.
        showWaiteDialog();
        DukanApp.getApiService().addCouponRequestCall(selectedCoupon).enqueue(new Callback<AddCouponRequest>() {
            @Override
            public void onResponse(@NonNull Call<AddCouponRequest> call, @NonNull Response<AddCouponRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()){
                    AddCouponRequest addCouponRequest = response.body();
                    if (addCouponRequest!=null){
                        Log.d(TAG,"sendAddCouponRequest:onResponse "+new Gson().toJson(addCouponRequest));
                        StatusResponse statusResponse = addCouponRequest.getStatusResponse();
                        if (statusResponse.isSuccess()){
                            mView.setCoupon(selectedCoupon);
                            mDiscountCouponAlertDialog.cancel();
                        }
                        Toast.makeText(mActivity.getApplicationContext(),statusResponse.getOtherTxt(),Toast.LENGTH_LONG).show();
                    }
                }else {
                    Log.d(TAG,"sendAddCouponRequest:onResponse:Code "+response.code());
                }

            }

            @Override
            public void onFailure(@NonNull Call<AddCouponRequest> call, @NonNull Throwable t) {
                hideWaiteDialog();
                Toast.makeText(mActivity.getApplicationContext(),mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show();
                Log.d(TAG,"sendAddCouponRequest:onFailure "+t.toString());
            }

        });
    }


    //Add Note
    public void showAddNoteDialog(String note) {
        // Builds the note sheet, prefilled with the current note. note must not be null, since
        // isEmpty() is called on it. Save sends the text and closes the sheet only after the
        // server accepts it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, 0);
        View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.dialog_add_note, null);
        builder.setView(view);

        mNoteAlertDialog = builder.create();

        ImageView mCancelImageView = view.findViewById(R.id.imageView_cancel);
        final EditText mNoteEditText = view.findViewById(R.id.editText_note);
        Button mSaveButton = view.findViewById(R.id.button_save);

        // The view's placeholder text is not copied into the field, so an order without a note
        // opens an empty editor.
        if (!note.isEmpty() && !note.equals(mActivity.getString(R.string.text_notes_isn_t_added))) {
            mNoteEditText.setText(note);
        }


        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppSharedMethods.isNetworkConnected(mActivity)){
                    // An empty field shows a hint snackbar instead of sending, so a note cannot be
                    // cleared to empty through this sheet.
                    if (mNoteEditText.getText().toString().isEmpty()){
                        AppSharedMethods.showSnackBar(mActivity,mSaveButton,mActivity.getString(R.string.text_enter_your_note_here));
                    }else {
                        sendAddNoteRequest(mNoteEditText.getText().toString());
                    }
                }else {
                    AppSharedMethods.showSnackBar(mActivity,mSaveButton,mActivity.getString(R.string.text_no_network_message));
                }

            }
        });


        mCancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNoteAlertDialog.cancel();
            }
        });

        mNoteAlertDialog.setCanceledOnTouchOutside(false);
        mNoteAlertDialog.show();
        if (mNoteAlertDialog.getWindow() != null) {
            mNoteAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            mNoteAlertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            WindowManager.LayoutParams windowParams = mNoteAlertDialog.getWindow().getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            mNoteAlertDialog.getWindow().setAttributes(windowParams);
        }
    }

    private void sendAddNoteRequest(final String note) {
        // Saves the note. On success the view shows the text and the sheet is cancelled. The
        // server's message is shown for both outcomes when a body arrives.
        showWaiteDialog();
        DukanApp.getApiService().addOrderNotesRequestCall(note).enqueue(new Callback<StatusRequest>() {
            @Override
            public void onResponse(@NonNull Call<StatusRequest> call, @NonNull Response<StatusRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()){
                    StatusRequest statusRequest = response.body();
                    if (statusRequest!=null){
                        Log.d(TAG,"sendAddNoteRequest:onResponse "+new Gson().toJson(statusRequest));

                        StatusResponse statusResponse = statusRequest.getGetStatusResponse();
                        if (statusResponse.isSuccess()){
                            mView.setNote(note);
                            mNoteAlertDialog.cancel();
                        }
                        // Reads the same status object as statusResponse above, so the message is
                        // the one whose success flag was just checked.
                        Toast.makeText(mActivity.getApplicationContext(),statusRequest.getGetStatusResponse().getOtherTxt(),Toast.LENGTH_LONG).show();

                    }
                }else {
                    Log.d(TAG,"sendAddNoteRequest:onResponse:Code "+response.code());
                }

            }

            @Override
            public void onFailure(@NonNull Call<StatusRequest> call, @NonNull Throwable t) {
                hideWaiteDialog();
                Toast.makeText(mActivity.getApplicationContext(),mActivity.getString(R.string.msg_network_error),Toast.LENGTH_LONG).show();
                Log.d(TAG,"sendAddNoteRequest:onFailure "+t.toString());
            }

        });
    }

    //Dialogs
    private void showWaiteDialog() {
        // One waiting dialog is created on the first request and reused by every later one; each
        // callback hides it as soon as it runs.
        if (mWaitingDialog == null)
            mWaitingDialog = new WaitingDialog(mActivity);

        mWaitingDialog.showDialog();
    }

    private void hideWaiteDialog() {
        // Guarded so a hide before any show does nothing.
        if (mWaitingDialog != null)
            mWaitingDialog.dismissDialog();
    }

    //Date PickTime Callback
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Applies a day chosen in the date picker to the open time sheet, using the same labels as
        // the arrow buttons, then queries that day. The picker's minimum is today, so mDate never
        // goes before today through this path.
        Log.d(TAG,"onDateSet:called");
        mDate = AppSharedMethods.completeDate(year, monthOfYear, dayOfMonth);
        // A day other than today shows its date, localized day name and both neighbour labels.
        // Today shows the "today" label with the day and previous labels hidden, as the left arrow
        // does.
        if (!AppSharedMethods.formatDate(AppSharedMethods.getCurrentDate()).equals(AppSharedMethods.formatDate(mDate))) {
            mPickTimeTextView.setText(AppSharedMethods.formatDate(mDate));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", new Locale(DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).getString("Pref_My_Lang", "ar")));
            String mDayName = simpleDateFormat.format(mDate);
            Log.d(TAG,"onDateSet:called:mDayName: "+ mDayName);
            mPickTimeDayTextView.setVisibility(View.VISIBLE);
            mPickTimeDayTextView.setText(mDayName);
            mPickTimeDayNextTextView.setVisibility(View.VISIBLE);
            mPickTimeDayNextTextView.setText(AppSharedMethods.getNextDay(mDate));
            mPickTimeDayPreviousTextView.setVisibility(View.VISIBLE);
            mPickTimeDayPreviousTextView.setText(AppSharedMethods.getPreviousDay(mDate));
        } else {
            mPickTimeTextView.setText(mActivity.getString(R.string.text_today));
            mPickTimeDayTextView.setVisibility(View.GONE);
            mPickTimeDayPreviousTextView.setVisibility(View.GONE);
            mPickTimeDayNextTextView.setVisibility(View.VISIBLE);
            mPickTimeDayNextTextView.setText(AppSharedMethods.getNextDay(mDate));
        }
        // The sheet is open when the picker reports back, so the query refreshes its list in place
        // instead of building a new sheet.
        sendGetAvailableTimeRequest(mDate);

    }


}
