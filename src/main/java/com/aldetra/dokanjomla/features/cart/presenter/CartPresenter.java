/*
 * Runs the cart screen's network calls through the app's Retrofit service and reports results to a
 * CartViewInterface, showing the shared progress bar before each call and hiding it at the start
 * of each callback. Fetching the cart passes the parsed body to setResult. Saving the cart posts
 * the address and note, then writes the total price and item count to the "Pref" shared
 * preferences for any parsed reply. When the server's status reports success, it chains into the
 * order-info request. That request's total is rounded to two decimals before the view opens the
 * receipt screen.
 */
package com.aldetra.dokanjomla.features.cart.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest;
import com.aldetra.dokanjomla.data.gson.ShowCartRequest;
import com.aldetra.dokanjomla.data.gson.StatusRequest;
import com.aldetra.dokanjomla.data.gson.StatusResponse;
import com.aldetra.dokanjomla.features.cart.view.CartViewInterface;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.WaitingDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartPresenter {
    private final String TAG = CartPresenter.class.getSimpleName();
    private CartViewInterface mView;
    private Activity mActivity;
    private ProgressBar mLoadingProgressBar;
    private WaitingDialog mWaitingDialog;

    /**
     * The progress bar passed here is the only loading indicator the requests touch, and it must
     * be non-null because showWaiteDialog and hideWaiteDialog dereference it.
     */
    public CartPresenter(Activity activity, CartViewInterface mView, ProgressBar loadingProgressBar) {
        this.mActivity = activity;
        this.mView = mView;
        this.mLoadingProgressBar = loadingProgressBar;
    }

    /**
     * Asynchronous: enqueue returns at once and one of the two callbacks runs later, each hiding
     * the bar first.
     */
    public void sendGetUserCartRequest() {
        showWaiteDialog();
        DukanApp.getApiService().showCartRequestCall()
                .enqueue(new Callback<ShowCartRequest>() {
                    @Override
                    public void onResponse(Call<ShowCartRequest> call, final Response<ShowCartRequest> response) {
                        hideWaiteDialog();
                        if (response.isSuccessful()) {
                            ShowCartRequest showCartRequest = response.body();
                            // A 2xx reply with an empty body skips setResult, so the view gets no
                            // callback in that case.
                            if (showCartRequest != null) {
                                Log.d(TAG, "sendGetUserCartRequest:onResponse " + new Gson().toJson(showCartRequest));
                                mView.setResult(showCartRequest);

                            }
                        } else {
                            //ok network but not ok response
                            Log.d(TAG, "sendGetUserCartRequest:onResponse:Code " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<ShowCartRequest> call, Throwable t) {
                        hideWaiteDialog();
                        Log.d(TAG, "sendGetUserCartRequest:onFailure " + t.toString());
                        // Retrofit routes transport errors and body-conversion errors here rather
                        // than to onResponse; the user sees the generic network-error string.
                        Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Only address and orderNote go to the server; totalItemCount and totalPrice are kept locally,
     * and deliveryLatLng is not read in this method.
     */
    public void sendSaveCartRequest(int totalItemCount, String address, LatLng deliveryLatLng, String orderNote, double totalPrice) {
        showWaiteDialog();

        DukanApp.getApiService().saveCartRequestCall(address, orderNote)
                .enqueue(new Callback<StatusRequest>() {
                    @Override
                    public void onResponse(Call<StatusRequest> call, final Response<StatusRequest> response) {
                        hideWaiteDialog();
                        if (response.isSuccessful()) {
                            StatusRequest statusRequest = response.body();
                            if (statusRequest != null) {
                                //ok
                                Log.d(TAG, "sendSaveCartRequest:onResponse " + new Gson().toJson(statusRequest));

                                StatusResponse statusResponse = statusRequest.getGetStatusResponse();
                                // getGetStatusResponse is dereferenced without a null check, so
                                // the parsed reply must carry a status object.
                                if (statusResponse.isSuccess()) {
                                    //update cart items and go to next screen
                                    SharedPreferences sp = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", String.valueOf(totalPrice));
                                    editor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", totalItemCount);
                                    editor.apply();

                                    // The bar was just hidden above and is shown again by this
                                    // chained request.
                                    sendGetOrderInfoRequest();
                                } else {
                                    //show status message
                                    //update cart items
                                    SharedPreferences sp = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", String.valueOf(totalPrice));
                                    editor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", totalItemCount);
                                    editor.apply();

                                    // The toast text comes from the server's status reply rather
                                    // than a local string.
                                    Toast.makeText(mActivity.getApplicationContext(), statusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            //ok network but not ok response
                            Log.d(TAG, "sendSaveCartRequest:onResponse:Code " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusRequest> call, Throwable t) {
                        hideWaiteDialog();
                        Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                        Log.d(TAG, "sendSaveCartRequest:onFailure " + t.toString());
                    }
                });
    }

    /**
     * Reached only from a successful save, so the receipt screen opens only after the server has
     * accepted the cart.
     */
    private void sendGetOrderInfoRequest() {
        showWaiteDialog();
        DukanApp.getApiService().getOrderInfoRequestCallV2()
                .enqueue(new Callback<GetOrderInfoRequest>() {
                    @Override
                    public void onResponse(Call<GetOrderInfoRequest> call, final Response<GetOrderInfoRequest> response) {
                        hideWaiteDialog();
                        if (response.isSuccessful()) {
                            GetOrderInfoRequest getOrderInfoRequest = response.body();
                            if (getOrderInfoRequest != null) {
                                // The total is read through three nested getters, each of which
                                // must return non-null for this line to succeed.
                                double orderTotalPrice = getOrderInfoRequest.getGetRecipeRequest().getGetRecipeRequestResult().getTotalPrice();
                                // BigDecimal.valueOf(double) uses the value's shortest decimal
                                // text, so 12.3456 rounds to 12.35 and 2.675 rounds to 2.68.
                                BigDecimal tempBigDecimal = BigDecimal.valueOf(orderTotalPrice);
                                tempBigDecimal = tempBigDecimal.setScale(2, RoundingMode.HALF_UP);
                                // Converting back to double gives the nearest binary value, so
                                // 2.68 is not held exactly; the two-decimal text form is what
                                // survives.
                                orderTotalPrice = tempBigDecimal.doubleValue();
                                // The order info string comes from a different nested result than
                                // the total.
                                mView.goToReceiptScreen(getOrderInfoRequest.getGetOrderInfoRequestResult().getOrderInfo(), orderTotalPrice);
                            } else {
                                //can not get information message
                                Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetOrderInfoRequest> call, Throwable t) {
                        hideWaiteDialog();
                        Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                        Log.d(TAG, "sendSaveCartRequest:onFailure " + t.toString());
                    }
                });
    }

    /**
     * Both helpers only toggle visibility, so overlapping requests share one indicator and the
     * first callback to finish hides it.
     */
    private void showWaiteDialog() {
        mLoadingProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideWaiteDialog() {
        // INVISIBLE keeps the bar's layout space, so surrounding views do not shift when it hides.
        mLoadingProgressBar.setVisibility(View.INVISIBLE);
    }
}
