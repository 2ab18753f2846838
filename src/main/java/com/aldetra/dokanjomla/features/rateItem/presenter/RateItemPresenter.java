/*
 * Sends a rating for one item to the server and acts on the reply for the hosting activity.
 * sendRateItemRequest shows a reused waiting dialog and enqueues the call, and both callbacks hide
 * that dialog first. The server's message is toasted for a successful reply, and a confirmed
 * success returns RESULT_OK and closes the activity. HTTP errors are only logged, and transport
 * failures toast a network error.
 */
package com.aldetra.dokanjomla.features.rateItem.presenter;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.StatusRequest;
import com.aldetra.dokanjomla.data.gson.StatusResponse;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.WaitingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateItemPresenter {

    private final String TAG = "RateItemPresenter";

    private Activity mActivity;

    /**
     * Created on the first request and reused afterwards, so repeated ratings share one dialog.
     */
    private WaitingDialog mWaitingDialog;

    /**
     * Instantiates a new Rate item presenter.
     *
     * @param activity the activity
     */
    public RateItemPresenter(Activity activity) {
        mActivity = activity;
    }

    public void sendRateItemRequest(String itemId, String rate) {
        Log.d(TAG, "sendRateItemRequest:itemId " + itemId + " rate " + rate);
        showWaiteDialog();
        // The call runs asynchronously; on Android, Retrofit delivers these callbacks on the main
        // thread, so they can update the dialog, toasts and activity directly.
        DukanApp.getApiService().rateItemRequestCall(itemId, rate).enqueue(new Callback<StatusRequest>() {
            @Override
            public void onResponse(Call<StatusRequest> call, Response<StatusRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()) {
                    StatusRequest statusRequest = response.body();
                    if (statusRequest != null) {
                        Log.d(TAG, "sendRateItemRequest:onResponse " + new Gson().toJson(statusRequest));
                        StatusResponse getStatusResponse = statusRequest.getGetStatusResponse();
                        Toast.makeText(mActivity.getApplicationContext(), getStatusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();
                        // Only a server-confirmed success finishes with RESULT_OK; a rejected
                        // rating keeps the screen open after showing the server's text.
                        if (getStatusResponse.isSuccess()) {
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        }
                    }
                } else {
                    // Non-2xx replies show the user no message and leave the screen open.
                    Log.d(TAG, "sendRateItemRequest:onResponse:Code " + response.code());
                }
            }

            @Override
            public void onFailure(Call<StatusRequest> call, Throwable t) {
                hideWaiteDialog();
                Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                Log.d(TAG, "sendRateItemRequest:onFailure " + t.toString());
            }
        });
    }

    private void showWaiteDialog() {
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(mActivity);
        }
        mWaitingDialog.showDialog();
    }

    /**
     * Does nothing if no dialog was ever created.
     */
    private void hideWaiteDialog() {
        if (mWaitingDialog != null) {
            mWaitingDialog.dismissDialog();
        }
    }
}
