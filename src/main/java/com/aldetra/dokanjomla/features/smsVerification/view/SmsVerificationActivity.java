/*
 * Shows where the code was sent, waits for the user to type the code or for the SMS receiver to
 * fill it in, and sends it to the server when Verify is pressed. onCreate reads the extras into
 * fields that localMobileNumber and both request methods share. It registers the receiver at once
 * or after the permission prompt, and onDestroy removes it. A successful login stores the token
 * and flags in preferences and replaces the task with the next screen. Every failure only shows a
 * toast and leaves the screen as it is.
 */
package com.aldetra.dokanjomla.features.smsVerification.view;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetVerificationCodeRequest;
import com.aldetra.dokanjomla.data.gson.GetVerificationCodeRequestResult;
import com.aldetra.dokanjomla.data.gson.LoginRequest;
import com.aldetra.dokanjomla.data.gson.StatusResponse;
import com.aldetra.dokanjomla.features.location.view.MyLocationActivity;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.utils.AppConstants;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.MyContextWrapper;
import com.aldetra.dokanjomla.utils.WaitingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the code that user/sendVerificationCode sent to the mobile number and signs the user in
 * with user/login. The number, country code and customer type come from LoginPresenter's extras.
 * Once RECEIVE_SMS is granted, an SMS from AppConstants.SMS_SENDER with the code text fills the code.
 */
public class SmsVerificationActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText mCodeEditText;
    private WaitingDialog mWaitingDialog;
    private String mMobileNumber;
    private String mCountryCode;
    private String mCustomerType;

    /**
     * Held in a field so that onDestroy unregisters the same instance that listenForSms registers.
     */
    private final BroadcastReceiver mSmsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // One broadcast can hold several messages. Each is checked separately, and any match
            // overwrites the field.
            for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                String body = sms.getMessageBody();
                // The sender and one of the two known texts must both match. The null check guards
                // contains, since a message body can be null.
                if (AppConstants.SMS_SENDER.equals(sms.getOriginatingAddress()) && body != null
                        && (body.contains(AppConstants.SMS_MESSAGE_EN) || body.contains(AppConstants.SMS_MESSAGE_AR))) {
                    // Every non-digit character is dropped, so a body such as "code: 4821." leaves
                    // "4821" in the field. Nothing is sent until Verify is pressed.
                    mCodeEditText.setText(body.replaceAll("\\D", ""));
                }
            }
        }
    };

    /**
     * The intent carries no extras. Callers add the mobile number, country code and customer type,
     * since onCreate reads them and localMobileNumber needs the first two.
     */
    public static Intent newInstance(Activity activity) {
        return new Intent(activity, SmsVerificationActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_verification);
        mMobileNumber = getIntent().getStringExtra(AppConstants.EXTRA_MOBILE_NUMBER);
        mCountryCode = getIntent().getStringExtra(AppConstants.EXTRA_COUNTRY_CODE);
        mCustomerType = getIntent().getStringExtra(AppConstants.EXTRA_CUSTOMER_TYPE);
        // An optional server message. Without it, the screen builds its own text from the mobile
        // number.
        String message = getIntent().getStringExtra(AppConstants.EXTRA_VERIFICATION_CODE_MSG);
        ((TextView) findViewById(R.id.textView_verification_message))
                .setText(message != null ? message : getString(R.string.text_verification_code_sent, mMobileNumber));
        mCodeEditText = findViewById(R.id.editText_verification_code);
        Button verifyButton = findViewById(R.id.button_verify);
        verifyButton.setOnClickListener(this);
        findViewById(R.id.textView_resend_code).setOnClickListener(this);
        mWaitingDialog = new WaitingDialog(this);

        // If the permission is already held, the receiver is registered now. Otherwise
        // registration waits for onRequestPermissionsResult, and a refusal leaves the code to be
        // typed by hand.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED) {
            listenForSms();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS},
                    AppConstants.REQUEST_RECEIVE_SMS_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so the first result is the one that matters. An empty
        // array means the prompt was interrupted.
        if (requestCode == AppConstants.REQUEST_RECEIVE_SMS_PERMISSION
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listenForSms();
        }
    }

    private void listenForSms() {
        // The receiver stays registered until onDestroy, so a code that arrives while the screen
        // is in the background still fills the field.
        ContextCompat.registerReceiver(this, mSmsReceiver,
                new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION), ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(mSmsReceiver);
        } catch (IllegalArgumentException notRegistered) {
            // RECEIVE_SMS was never granted
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_verify) {
            // A field that is blank or holds only spaces gets an error and nothing is sent.
            if (AppSharedMethods.isEmptyEditText(mCodeEditText)) {
                mCodeEditText.setError(getString(R.string.msg_enter_verification_code));
            } else {
                sendLoginRequest(mCodeEditText.getText().toString());
            }
        } else if (view.getId() == R.id.textView_resend_code) {
            sendVerificationCodeAgain();
        }
    }

    /**
     * user/login takes the number without its country code, as user/sendVerificationCode did.
     */
    private String localMobileNumber() {
        // mMobileNumber must begin with mCountryCode. With number "9991234" and code "999" this
        // yields "1234". A number shorter than the code throws StringIndexOutOfBoundsException.
        return mMobileNumber.substring(mCountryCode.length());
    }

    private void sendLoginRequest(String code) {
        // Both callbacks dismiss the dialog first, so every outcome closes it. The callbacks run
        // on the main thread through the executor that DukanApp sets.
        mWaitingDialog.showDialog();
        DukanApp.getApiService().getLoginRequestCall(localMobileNumber(), mCountryCode, code, mCustomerType)
                .enqueue(new Callback<LoginRequest>() {
                    @Override
                    public void onResponse(Call<LoginRequest> call, Response<LoginRequest> response) {
                        mWaitingDialog.dismissDialog();
                        if (response.isSuccessful() && response.body() != null) {
                            StatusResponse statusResponse = response.body().getStatusResponse();
                            // A 2xx answer can still be a refusal. Only a successful status
                            // carries a token; otherwise the server's own text is shown.
                            if (statusResponse.isSuccess()) {
                                completeLogin(response.body().getLoginRequestResult().getToken());
                            } else {
                                Toast.makeText(getApplicationContext(), statusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginRequest> call, Throwable t) {
                        mWaitingDialog.dismissDialog();
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Stores what the rest of the app reads for a signed-in user, then goes on as guest login
     * does: to the location screen, or to the main screen when a location is already saved.
     */
    private void completeLogin(String token) {
        SharedPreferences shared = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE);
        // These literal names must match the file and keys that AppSharedMethods.isLogin and
        // isNewUser read through AppSharedData, or those methods won't see this login. apply
        // updates the in-memory values at once, so the next screen already sees them.
        shared.edit()
                .putString(AppConstants.EXTRA_USER_TOKEN, token)
                .putBoolean("Pref_Is_Login", true)
                .putBoolean("Pref_Is_New_User", false)
                .putString("Pref_Mobile_Number", mMobileNumber)
                .apply();
        // Only a stored location flag sends the user straight to the main screen. The default of
        // false sends the user to MyLocationActivity.
        Intent intent = shared.getBoolean(AppConstants.EXTRA_IS_LOCATION_SAVED, false)
                ? MainNewActivity.Companion.newInstance(this)
                : MyLocationActivity.newInstance(this);
        // Clearing the task removes every activity in it, this one included, so Back from the next
        // screen leaves the app instead of returning here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void sendVerificationCodeAgain() {
        mWaitingDialog.showDialog();
        DukanApp.getApiService().sendVerificationCodeRequestCall(localMobileNumber(), mCountryCode)
                .enqueue(new Callback<GetVerificationCodeRequest>() {
                    @Override
                    public void onResponse(Call<GetVerificationCodeRequest> call, Response<GetVerificationCodeRequest> response) {
                        mWaitingDialog.dismissDialog();
                        if (response.isSuccessful() && response.body() != null) {
                            GetVerificationCodeRequestResult result = response.body().getGetVerificationCodeRequestResult();
                            // The success message needs both a successful status and a result
                            // object. If either is missing, the server's other text is shown
                            // instead.
                            Toast.makeText(getApplicationContext(), response.body().getStatusResponse().isSuccess() && result != null
                                    ? result.getMsg() : response.body().getStatusResponse().getOtherTxt(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetVerificationCodeRequest> call, Throwable t) {
                        mWaitingDialog.dismissDialog();
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the wrapped context's locale is in place when
        // the layout and strings load.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, ""));
    }
}
