/*
 * Fetches the user's saved addresses and deletes one of them through Retrofit calls run
 * asynchronously, passing the results to the view interface. Each request shows a shared waiting
 * dialog before it is queued and hides it in both the response and failure callbacks. A successful
 * HTTP reply with a body is checked by its status object: fetched data goes to setResult, and a
 * confirmed delete goes to removeAddress with the position the caller gave. A rejected fetch shows
 * the server's message as a snackbar. HTTP error codes are only logged, and network failures show
 * a toast.
 */
package com.aldetra.dokanjomla.features.location.presenter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetAddressRequest;
import com.aldetra.dokanjomla.data.gson.StatusRequest;
import com.aldetra.dokanjomla.data.gson.StatusResponse;
import com.aldetra.dokanjomla.features.location.view.AddedLocationViewInterface;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.WaitingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddedLocationPresenter {
    private final String TAG = AddedLocationPresenter.class.getSimpleName();
    private AddedLocationViewInterface mView;
    private Activity mActivity;
    /**
     * Created on first use and reused for every request, so overlapping requests share one dialog.
     */
    private WaitingDialog mWaitingDialog;

    public AddedLocationPresenter(Activity activity, AddedLocationViewInterface view) {
        mActivity = activity;
        mView = view;
    }

    /**
     * snackView anchors the snackbar shown when the server rejects the fetch.
     */
    public void sendGetUserAddressRequest(final View snackView) {
        showWaiteDialog();
        DukanApp.getApiService().getGetAddressRequestCall().enqueue(new Callback<GetAddressRequest>() {
            @Override
            public void onResponse(Call<GetAddressRequest> call, Response<GetAddressRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()) {
                    GetAddressRequest getAddressRequest = response.body();
                    // A null body leaves the screen unchanged, with the dialog already hidden.
                    if (getAddressRequest != null) {
                        Log.d(TAG, "sendGetUserAddressRequest:onResponse " + new Gson().toJson(getAddressRequest));
                        StatusResponse statusResponse = getAddressRequest.getStatusResponse();
                        if (statusResponse.isSuccess()) {
                            mView.setResult(getAddressRequest);
                        } else {
                            AppSharedMethods.showSnackBar(mActivity, snackView, statusResponse.getOtherTxt());
                        }
                    }
                } else {
                    Log.d(TAG, "sendGetUserAddressRequest:onResponse:Code " + response.code());
                }


            }

            @Override
            public void onFailure(Call<GetAddressRequest> call, Throwable t) {
                hideWaiteDialog();
                Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                // Only the fetch switches to the no-network layout; a failed delete shows just the
                // toast.
                mView.showNoNetworkLayout();
                Log.d(TAG, "sendGetUserAddressRequest:onFailure " + t.toString());
            }
        });
    }

    /**
     * position is the list row to remove on success, and id is the server's key for the address,
     * sent as a string; position is captured when the request starts and passed back unchanged
     * when the reply arrives.
     */
    public void sendDeleteUserAddressRequest(int position, long id, final View snackView) {
        showWaiteDialog();
        DukanApp.getApiService().getDeleteAddressRequestCall(String.valueOf(id)).enqueue(new Callback<StatusRequest>() {
            @Override
            public void onResponse(Call<StatusRequest> call, Response<StatusRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()) {
                    StatusRequest statusRequest = response.body();
                    if (statusRequest != null) {
                        Log.d(TAG, "sendDeleteUserAddressRequest:onResponse " + new Gson().toJson(statusRequest));
                        StatusResponse statusResponse = statusRequest.getGetStatusResponse();
                        // Unlike the fetch, the server's message is shown whether or not the
                        // delete succeeded.
                        AppSharedMethods.showSnackBar(mActivity, snackView, statusResponse.getOtherTxt());
                        if (statusResponse.isSuccess()) {
                            mView.removeAddress(position);
                        }

                    }
                } else {
                    Log.d(TAG, "sendDeleteUserAddressRequest:onResponse:Code " + response.code());
                }


            }

            @Override
            public void onFailure(Call<StatusRequest> call, Throwable t) {
                hideWaiteDialog();
                Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                Log.d(TAG, "sendDeleteUserAddressRequest:onFailure " + t.toString());
            }
        });
    }


    private void showWaiteDialog() {
        // Lazy creation ties the dialog to mActivity on the first request.
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(mActivity);
        }
        mWaitingDialog.showDialog();
    }

    private void hideWaiteDialog() {
        if (mWaitingDialog != null) {
            mWaitingDialog.dismissDialog();
        }
    }
}
