/*
 * Shows an advertisement dialog and saves a new address for the user on the server. showAds builds
 * a dialog from a layout, loads the ad image with a progress indicator, and closes on the button
 * or an outside tap. sendAddAddress sends the title, the coordinates as decimal strings and the
 * location type, keeping a waiting dialog up while the call runs. When the server accepts the
 * address, the title and coordinates are written to private preferences and the activity's result
 * is set to OK. For any reply with a body, the server's message is shown and the caller's dialog
 * is dismissed, while a network failure only shows a toast.
 */
package com.aldetra.dokanjomla.features.location.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.AddAddressRequest;
import com.aldetra.dokanjomla.data.gson.AdvResponse;
import com.aldetra.dokanjomla.data.gson.StatusResponse;
import com.aldetra.dokanjomla.features.location.view.MyLocationViewInterface;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.WaitingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyLocationPresenter {
    private final String TAG = MyLocationPresenter.class.getSimpleName();
    private Activity mActivity;
    private MyLocationViewInterface mView;
    private WaitingDialog mWaitingDialog;

    public MyLocationPresenter(Activity activity, MyLocationViewInterface view) {
        mActivity = activity;
        mView = view;
    }

    public void showAds(AdvResponse advResponse) {
        // Theme id 0 makes the builder use the activity's default alert dialog theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, 0);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Inflated with a null parent because the dialog supplies the container through setView.
        final View viewDialog = inflater.inflate(R.layout.dialog_ads, null);
        builder.setView(viewDialog);
        final AlertDialog mAdsDialog = builder.create();

        Button buttonClose = viewDialog.findViewById(R.id.button_close);
        ImageView imageView = viewDialog.findViewById(R.id.imageView_ads);
        ProgressBar progressBar = viewDialog.findViewById(R.id.progressBar_loading);
        // advResponse must not be null, since its picture URL is read here.
        AppSharedMethods.setImageWithProgress(mActivity, advResponse.getAdvPicUrl(), imageView, progressBar, R.drawable.ic_icon_updated);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdsDialog.dismiss();

            }
        });

        mAdsDialog.setCanceledOnTouchOutside(true);
        // getWindow can return null, so the background resource is set only when a window exists.
        if (mAdsDialog.getWindow() != null) {
            mAdsDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        mAdsDialog.show();


    }

    /**
     * alertDialog is the caller's input dialog and is closed once a reply body arrives;
     * currentLatLng is read both for the request and, later, for the saved string.
     */
    public void sendAddAddress(final String titlePref, LatLng currentLatLng, String locationType, final View snackView, final AlertDialog alertDialog) {
        showWaiteDialog();
        // Coordinates go out through String.valueOf, so a latitude of 30.05 is sent as "30.05".
        DukanApp.getApiService().sendAddAddressRequestCall(titlePref, String.valueOf(currentLatLng.latitude), String.valueOf(currentLatLng.longitude), locationType).enqueue(new Callback<AddAddressRequest>() {
            @Override
            public void onResponse(Call<AddAddressRequest> call, Response<AddAddressRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()) {
                    AddAddressRequest addAddressRequest = response.body();
                    if (addAddressRequest != null) {
                        Log.d(TAG, "sendAddAddress:onResponse " + new Gson().toJson(addAddressRequest));
                        StatusResponse statusResponse = addAddressRequest.getStatusResponse();
                        // The message is shown whatever the status; the location is stored and
                        // returned only when the server accepted it.
                        AppSharedMethods.showSnackBar(mActivity, snackView, statusResponse.getOtherTxt());
                        if (statusResponse.isSuccess()) {
                        SharedPreferences.Editor editor = mActivity.getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                        editor.putString("PREF_ADDRESS_ID_TITLE", titlePref);
                        // Stored as "lat,lng"; for example, latitude 30.05 and longitude 31.2 give
                        // "30.05,31.2".
                        editor.putString("com.aldetra.dokanjomla.SELECTED_LAT_LONG", TextUtils.concat(String.valueOf(currentLatLng.latitude), ",", String.valueOf(currentLatLng.longitude)).toString());
                        // apply writes asynchronously, so the network callback does not block on
                        // disk.
                        editor.apply();
                        // Sets RESULT_OK for whatever started this activity; the activity is not
                        // finished here.
                        mActivity.setResult(Activity.RESULT_OK);
                        }
                        // Runs for accepted and rejected requests alike, but an HTTP error or a
                        // null body leaves the caller's dialog open.
                        alertDialog.dismiss();
                    }
                } else {
                    Log.d(TAG, "sendAddAddress:onResponse:Code " + response.code());
                }

            }

            @Override
            public void onFailure(Call<AddAddressRequest> call, Throwable t) {
                hideWaiteDialog();
                Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                Log.d(TAG, "sendAddAddress:onFailure " + t.toString());
            }
        });
    }

    private void showWaiteDialog() {
        // The same dialog is reused across requests, as in the other presenter.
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
