/*
 * Drives the login screen. It checks the phone field, asks the server to send a verification code
 * and then opens the SMS verification screen. It also loads the country list for the view, logs in
 * as a guest and opens the location screen, and toggles the app language. Each server call is
 * enqueued asynchronously through Retrofit, with one shared waiting dialog shown before the call
 * and hidden in every callback. validateLogin stores the country code and number in fields that
 * the verification callback reads later to build its intent extras. Results reach the view
 * interface, toasts, a snackbar or the "Pref" shared preferences.
 */
package com.aldetra.dokanjomla.features.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.api.ApiEndpoints;
import com.aldetra.dokanjomla.data.gson.GetCountriesRequest;
import com.aldetra.dokanjomla.data.gson.GetVerificationCodeRequest;
import com.aldetra.dokanjomla.data.gson.GetVerificationCodeRequestResult;
import com.aldetra.dokanjomla.data.gson.GuestUserRequest;
import com.aldetra.dokanjomla.data.gson.StatusResponse;
import com.aldetra.dokanjomla.features.location.view.MyLocationActivity;
import com.aldetra.dokanjomla.features.login.view.LoginActivity;
import com.aldetra.dokanjomla.features.login.view.LoginViewInterface;
import com.aldetra.dokanjomla.features.smsVerification.view.SmsVerificationActivity;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.WaitingDialog;

import io.intercom.android.sdk.Intercom;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter {
    private final String TAG = LoginPresenter.class.getSimpleName();
    /**
     * Filled by validateLogin just before the verification request and read again in its callback.
     * The callback joins them as "+" + code + number.
     */
    private String mMobileNumber = "";
    private String mCountryCode = "";
    /**
     * Retrofit service fetched once in the constructor and used for the countries and guest calls.
     * The verification call fetches the service again from DukanApp.
     */
    private ApiEndpoints mApiEndpoints;
    private AppCompatActivity mActivity;
    private LoginViewInterface mView;
    private View mSnackView;
    /**
     * Created lazily on first show and reused afterwards, so overlapping requests share one dialog
     * instance.
     */
    private WaitingDialog mWaitingDialog;


    /**
     * The activity is the context for dialogs, toasts, intents and string lookups. The view
     * receives validation errors, country results and the no-network screen request.
     */
    public LoginPresenter(AppCompatActivity activity, LoginViewInterface mView) {
        this.mActivity = activity;
        this.mView = mView;
        this.mApiEndpoints = DukanApp.getApiService();
    }

    /**
     * validate the entered mobile number and send the verification code request if it is not empty.
     */
    public void validateLogin(String intro, EditText editText_mobileNumber, String type) {
        // With no view attached, nothing is checked or sent.
        if (mView != null) {
            if (AppSharedMethods.isEmptyEditText(editText_mobileNumber)) {
                mView.setEmptyPhoneError();
                return;
            }
            // The intro is stored without a plus sign. The plus is added only when sending the
            // request and when building the extras in the callback.
            mCountryCode = intro;
            mMobileNumber = editText_mobileNumber.getText().toString();
            showWaiteDialog();
            sendVerificationCodeRequest(mMobileNumber, "+" + intro,type);
        }

    }

    /**
     * request a verification code for the mobile number,
     * and start SmsVerificationActivity with the user mobile number and country code
     *
     * @param mobileNumber
     */
    private void sendVerificationCodeRequest(String mobileNumber, String post_intro, String type) {
        showWaiteDialog();
        Log.d(TAG, "sendVerificationCodeRequest:intro " + post_intro + " mobile " + mobileNumber);
        // This response is delivered later through the callback, by default on Android's main
        // thread. By then the fields set in validateLogin hold the values sent.
        DukanApp.getApiService().sendVerificationCodeRequestCall(mobileNumber, post_intro)
                .enqueue(new Callback<GetVerificationCodeRequest>() {
                    @Override
                    public void onResponse(Call<GetVerificationCodeRequest> call, Response<GetVerificationCodeRequest> response) {
                        // The dialog is dismissed first on every outcome.
                        hideWaiteDialog();
                        // A 2xx response is read here without a null check, so the server must
                        // send a body that carries a status object.
                        if (response.isSuccessful()) {


                            GetVerificationCodeRequest getVerificationCodeRequest = response.body();
                            StatusResponse statusResponse = getVerificationCodeRequest.getStatusResponse();
                            // The app-level status decides between opening verification and
                            // showing the server's otherTxt message.
                            if (statusResponse.isSuccess()) {
                                Intent intent = SmsVerificationActivity.newInstance(mActivity);
                                GetVerificationCodeRequestResult getVerificationCodeRequestResult = getVerificationCodeRequest.getGetVerificationCodeRequestResult();

                                // The server message is optional, and the extra is left out when
                                // the result object is missing.
                                if (getVerificationCodeRequestResult != null) {
                                    intent.putExtra("com.aldetra.dokanjomla.EXTRA_VERIFICATION_CODE_MSG", getVerificationCodeRequestResult.getMsg());
                                }
                                // Both values get a leading plus. For example, intro "20" and
                                // number "100" give "+20100" here and "+20" for the country code.
                                intent.putExtra("com.aldetra.dokanjomla.MOBILE_NUMBER", "+" + mCountryCode + mMobileNumber);
                                intent.putExtra("com.aldetra.dokanjomla.COUNTRY_CODE", "+" + mCountryCode);
                                // type is passed on unchanged from validateLogin to the
                                // verification screen.
                                intent.putExtra("com.aldetra.dokanjomla.EXTRA_CUSTOMER_TYPE", type);
                                mActivity.startActivity(intent);
                            } else {
                                Toast.makeText(mActivity.getApplicationContext(),
                                        statusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();
                            }

                        } else {

                            // Non-2xx responses show a generic error toast and no server text.
                            Toast.makeText(mActivity.getApplicationContext(),
                                    mActivity.getString(R.string.msg_some_error_happens)
                                    , Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<GetVerificationCodeRequest> call, Throwable t) {
                        // Network errors and errors while building the request or reading the
                        // response end here: the dialog is hidden and a network error toast is
                        // shown.
                        hideWaiteDialog();
                        Log.d(TAG, "onFailure:called " + t.toString());
                        Toast.makeText(mActivity.getApplicationContext(),
                                mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();

                    }
                });
    }

    /**
     * go to MyLocationActivity activity.
     *
     * @param snackView
     */
    public void goToLocationActivity(View snackView) {
        mSnackView = snackView;
        // LoginActivity is not finished here, so it stays on the back stack under the location
        // screen.
        mActivity.startActivity(MyLocationActivity.newInstance(mActivity));
    }

    /**
     * switch the app language between Arabic and English and restart LoginActivity.
     */
    public void goToChangeLang() {
        SharedPreferences shared = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE);
        // Only two languages are toggled. Arabic switches to English, and any other current
        // locale, not just English, switches to Arabic.
        if (AppSharedMethods.getCurrentLocale(mActivity).getLanguage().equals("ar")) {
            // apply writes to disk in the background, but later reads of these preferences in the
            // same process see the new value at once.
            shared.edit().putString("Pref_My_Lang", "en").apply();
        } else {
            shared.edit().putString("Pref_My_Lang", "ar").apply();
        }
        AppSharedMethods.clearStaticVariables();
        // A new LoginActivity is started and this one finished, so the login screen is built again
        // after the language choice is saved.
        Intent intent = LoginActivity.newInstance(mActivity);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    /**
     * get the countries codes.
     */
    public void sendGetCountriesCodeRequest() {
        // The dialog covers the request, and both callbacks hide it.
        showWaiteDialog();
        mApiEndpoints.getCountriesRequestCall()
                .enqueue(new Callback<GetCountriesRequest>() {
                    @Override
                    public void onResponse(Call<GetCountriesRequest> call, Response<GetCountriesRequest> response) {
                        hideWaiteDialog();
                        if (response.isSuccessful()) {
                            Log.d(TAG, "sendGetCountriesCodeRequest:onResponse: " + response.toString());
                            GetCountriesRequest getCountriesRequest = response.body();
                            // A 2xx response with no body is treated like a connection problem and
                            // shows the no-network message.
                            if (getCountriesRequest != null) {
                                StatusResponse statusResponse = getCountriesRequest.getStatusResponse();
                                if (statusResponse.isSuccess()) {
                                    // Only a successful status hands the whole response to the
                                    // view.
                                    mView.setCountriesResult(getCountriesRequest);
                                } else {
                                    Toast.makeText(mActivity.getApplicationContext(),
                                            statusResponse.getOtherTxt(),
                                            Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(mActivity.getApplicationContext(),
                                        mActivity.getString(R.string.text_no_network_message),
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Other HTTP errors are only logged, so the user sees just the dialog
                            // closing.
                            Log.d(TAG, "sendGetCountriesCodeRequest:onResponse:Error " + response.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetCountriesRequest> call, Throwable t) {

                        hideWaiteDialog();
                        // On failure the view is asked to show its no-network screen, with 0 as
                        // the argument, as well as the toast.
                        mView.showNoNetworkScreen(0);
                        Log.d(TAG, "sendGuestLoginRequest:onFailure " + t.toString());
                        Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                    }
                });

    }


    /**
     * send login request to server when the user clicks on login as guest button,
     * then start MyLocationActivity activity.
     *
     * @param snackView snackbar view
     */
    public void sendGuestLoginRequest(View snackView, boolean isActiveGuestUser) {
        // isActiveGuestUser only controls whether the location screen starts in a cleared new
        // task.
        showWaiteDialog();
        mSnackView = snackView;
        // The guest request is keyed by the device id from AppSharedMethods.
        mApiEndpoints.getGuestUserRequestCall(AppSharedMethods.getUserDeviceId(mActivity))
                .enqueue(new Callback<GuestUserRequest>() {
                    @Override
                    public void onResponse(Call<GuestUserRequest> call, Response<GuestUserRequest> response) {
                        hideWaiteDialog();
                        if (response.isSuccessful()) {
                            GuestUserRequest guestUserRequest = response.body();

                            if (guestUserRequest != null) {
                                Log.d(TAG, "sendGuestLoginRequest:onResponse " + response.toString());
                                StatusResponse statusResponse = guestUserRequest.getStatusResponse();
                                if (statusResponse.isSuccess()) {
                                    SharedPreferences shared = DukanApp.getDukanInstance()
                                            .getSharedPreferences("Pref", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = shared.edit();
                                    // A guest is marked as not logged in, while the server-issued
                                    // token is still stored under the USER_TOKEN key.
                                    editor.putBoolean("Pref_Is_Login", false);
                                    editor.putString("com.aldetra.dokanjomla.USER_TOKEN", guestUserRequest.getGetGuestUserRequestResult().getToken());
                                    // The server sends isNew as a number, and only 1 counts as
                                    // new: 0 or 2 give false. The result is stored under
                                    // SHOW_GPS_CONNECTIVITY.
                                    boolean isNew = guestUserRequest.getGetGuestUserRequestResult().getIsNew() == 1;
                                    Log.d(TAG, "sendGuestLoginRequest:isNew " + isNew);
                                    editor.putBoolean("com.aldetra.dokanjomla.SHOW_GPS_CONNECTIVITY", isNew);
                                    // All three values are committed in one apply before the next
                                    // activity starts.
                                    editor.apply();
                                    // The session is registered with Intercom as an unidentified
                                    // user.
                                    Intercom.client().registerUnidentifiedUser();
                                    // start the MyLocationActivity
                                    Intent intent = MyLocationActivity.newInstance(mActivity);

                                    if (isActiveGuestUser) {
                                        // NEW_TASK combined with CLEAR_TASK removes every existing
                                        // activity in the task, so pressing back from the location
                                        // screen does not return to login.
                                        intent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    }

                                    // The advert flag and the advert object go to the location
                                    // screen. Parceler wraps the object so it can travel inside
                                    // the Intent.
                                    intent.putExtra("com.aldetra.dokanjomla.SHOW_ADD", guestUserRequest.getGetGuestUserRequestResult().getShowAdv());
                                    intent.putExtra("com.aldetra.dokanjomla.ADD", Parcels.wrap(guestUserRequest.getGetGuestUserRequestResult().getGetAdvResponse()));

                                    mActivity.startActivity(intent);
                                } else {
                                    // A failed status is shown in a snackbar on the view passed
                                    // in, not in a toast.
                                    AppSharedMethods.showSnackBar(mActivity, snackView,
                                            statusResponse.getOtherTxt());
                                }
                            }
                        } else {
                            // A non-2xx guest response is only logged. A 2xx response with a null
                            // body is silently ignored.
                            Log.d(TAG, "sendGuestLoginRequest:onResponse " + response.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<GuestUserRequest> call, Throwable t) {
                        // Failure hides the dialog and shows the generic network error toast.
                        hideWaiteDialog();
                        Log.d(TAG, "sendGuestLoginRequest:onFailure " + t.toString());
                        Toast.makeText(mActivity.getApplicationContext(), mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * show the waiting dialog.
     */
    private void showWaiteDialog() {
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(mActivity);
        }
        mWaitingDialog.showDialog();
    }

    /**
     * hide the waiting dialog.
     */
    public void hideWaiteDialog() {
        // Does nothing if no dialog was ever created, so the view may call it before any request.
        if (mWaitingDialog != null) {
            mWaitingDialog.dismissDialog();
        }
    }
}
