/*
 * Fetches onboarding tutorial content from the API and routes the outcome either to the view or to
 * the login screen. sendGetTutorial shows a waiting dialog and enqueues the Retrofit call. When
 * the call returns, it hides the dialog and drops the result if the activity is finishing or
 * destroyed. A successful HTTP response whose status reports success and whose list has at least
 * one entry goes to OnBoardingViewInterface.setResult. Other outcomes lead to a snackbar, a login
 * start, a log line, or a toast plus the no-network layout. The waiting dialog is created on first
 * use and reused afterwards.
 */
package com.aldetra.dokanjomla.features.onBoarding.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.api.ApiEndpoints;
import com.aldetra.dokanjomla.data.gson.StatusResponse;
import com.aldetra.dokanjomla.data.gson.TutorialRequest;
import com.aldetra.dokanjomla.features.login.view.LoginActivity;
import com.aldetra.dokanjomla.features.onBoarding.view.OnBoardingViewInterface;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.WaitingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnBoardingPresenter {
    private final String TAG = OnBoardingPresenter.class.getSimpleName();

    private Activity mActivity;

    private ApiEndpoints mApiEndpoints;
    private WaitingDialog mWaitingDialog;
    private OnBoardingViewInterface mView;
    public OnBoardingPresenter(Activity activity, OnBoardingViewInterface view) {
        mActivity = activity;
        mApiEndpoints = DukanApp.getApiService();
        mView=view;

    }

    /**
     * Finishes onboarding so that pressing back from login does not return to it.
     */
    public void goToLogin() {
       Intent intent=LoginActivity.newInstance(mActivity);
       mActivity.startActivity(intent);
       mActivity.finish();
    }
    /**
     * snackView is the anchor for any snackbar raised by the response.
     */
    public void sendGetTutorial(View snackView){
        Log.d(TAG, "sendGetTutorial:called");
        showWaiteDialog();
        Call<TutorialRequest> tutorialRequestCall=mApiEndpoints.getTutorialRequestCall();
        tutorialRequestCall.enqueue(new Callback<TutorialRequest>() {
            @Override
            public void onResponse(Call<TutorialRequest> call, Response<TutorialRequest> response) {
                // The dialog is dismissed before the lifecycle check, so it is closed even when
                // the activity is going away.
                hideWaiteDialog();
                if(mActivity.isFinishing()||mActivity.isDestroyed()){
                    return;
                }
                if(response.isSuccessful()){
                    TutorialRequest tutorialRequest =response.body();
                    // A null body ends the callback with no message shown.
                    if(tutorialRequest!=null){
                        Log.d(TAG, "sendGetTutorial:onResponse "+new Gson().toJson(tutorialRequest));
                        StatusResponse statusResponse= tutorialRequest.getStatusResponse();
                        // The server's own status decides the path even after HTTP success; when
                        // it reports failure, its getOtherTxt text is shown.
                        if(statusResponse.isSuccess()){
                            if(tutorialRequest.getTutorialRequestResultArrayList()!=null&&
                                    tutorialRequest.getTutorialRequestResultArrayList().size()>0){
                                mView.setResult(tutorialRequest);
                            }else{
                                // A null or empty list shows a message and starts login, without
                                // finishing this activity, unlike goToLogin.
                                AppSharedMethods.showSnackBar(mActivity,snackView,
                                        mActivity.getString(R.string.msg_empty_tutorial));
                                Intent intent=LoginActivity.newInstance(mActivity);
                                mActivity.startActivity(intent);
                            }

                        }else {
                            AppSharedMethods.showSnackBar(mActivity,snackView, statusResponse.getOtherTxt());
                        }
                    }
                }else{
                    // A non-2xx response is only logged; the dialog is already hidden and nothing
                    // is shown to the user.
                    Log.d(TAG, "sendGetTutorial:onResponse:Code "+response.code());
                }
            }

            @Override
            public void onFailure(Call<TutorialRequest> call, Throwable t) {
                Log.d(TAG, "sendGetTutorial:onFailure "+t.toString());
                hideWaiteDialog();
                if(mActivity.isFinishing()||mActivity.isDestroyed()){
                    return;
                }
                // The toast is built with the application context rather than the activity.
                Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                mView.showNoNetworkLayout();

            }
        });
    }
    private void showWaiteDialog() {
        // Created lazily on the first show and kept for later requests.
        if(mWaitingDialog==null){
            mWaitingDialog=new WaitingDialog(mActivity);
        }
        mWaitingDialog.showDialog();
    }

    private void hideWaiteDialog() {
       // The null check covers a hide that arrives before any dialog was created.
       if(mWaitingDialog!=null){
           mWaitingDialog.dismissDialog();
       }
    }
}
