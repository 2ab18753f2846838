/*
 * Runs the login screen. When offline at start it shows only the no-network dialog; otherwise it
 * inflates the form, creates the presenter, binds views and requests the country list, keeping the
 * form invisible until setCountriesResult fills the country spinner. Spinner selection stores
 * mCountryCode and the two radio buttons store customerType; both are read when the login button
 * or a permission result passes the phone field to the presenter for validation. The skip text
 * starts a guest login with the intent's upgrade flag. The presenter, given this activity as its
 * LoginViewInterface, calls back for progress, phone errors, country data and network failures,
 * and the no-network dialog calls onNetworkConnected to resume the interrupted step.
 */
package com.aldetra.dokanjomla.features.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetCountriesRequest;
import com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult;
import com.aldetra.dokanjomla.features.login.adapter.CountryCodeSpinnerAdapter;
import com.aldetra.dokanjomla.features.login.presenter.LoginPresenter;
import com.aldetra.dokanjomla.features.shared.NoNetworkFragment;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.MyContextWrapper;
import com.aldetra.dokanjomla.utils.WaitingDialog;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, LoginViewInterface, NoNetworkFragment.OnNetworkConnected {

    private  final String TAG = "LoginActivity";

    @BindView(R.id.textView_skip)
    TextView mSkipLoginTextView;

    @BindView(R.id.editText_mobile)
    EditText mMobilEditText;

    @BindView(R.id.button_login)
    Button mLoginButton;

    @BindView(R.id.spinner_country)
    Spinner mCountryCodeSpinner;

    @BindView(R.id.relative_country_code)
    RelativeLayout mCountryCodeRelativeLayout;

    @BindView(R.id.linearLayout_change_language)
    LinearLayout mChangeLanguageLinearLayout;

    @BindView(R.id.linearLayout_home)
    LinearLayout mHomeLinearLayout;

    @BindView(R.id.radioGroup_user_type)
    RadioGroup mUserTypeRadioGroup;

    @BindView(R.id.radioButton_retail)
    RadioButton mRetailRadioButton;

    @BindView(R.id.radioButton_wholesaler)
    RadioButton mWholesaleRadioButton;

    private LoginPresenter mPresenter;

    private WaitingDialog mWaitingDialog;

    /**
     * Stays null until the spinner reports a selection, and the login button refuses to continue
     * while it is null, so an empty country list blocks login.
     */
    private String mCountryCode = null;

    private ArrayList<String> mCountryNameArrayList;
    private ArrayList<String> mCountryCodeArrayList;
    private ArrayList<Drawable> mCountryIconDrawableArrayList;

    /**
     * Starts as "retail" and changes only when a radio button becomes checked; it is passed
     * unchanged to validateLogin.
     */
    private String customerType = "retail";

    /**
     * Adds no extras; onClick and onNetworkConnected read the UPGRADE_GUEST_USER boolean extra,
     * which is false when the caller did not set it.
     */
    public static Intent newInstance(Activity activity) {
        return new Intent(activity, LoginActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        hideStatusBar();
        super.onCreate(savedInstanceState);
        // On the offline path no content view is set and mPresenter stays null; onNetworkConnected
        // uses that null to know the form still has to be built.
        if (!AppSharedMethods.isNetworkConnected(this)) {
            showNoNetworkFragmentLayout(0);

        } else {
            showMainLayout();
        }

    }

    private void showMainLayout() {
        // Order matters: setContentView must come before ButterKnife.bind finds the views, and
        // initPresenter must come before initViews, which calls mPresenter.
        setContentView(R.layout.activity_login);
        initPresenter();
        initViews();
        initListener();
    }

    private void hideHomeLayout() {
        // INVISIBLE keeps the form's space in the layout, so revealing it later does not shift
        // other views.
        mHomeLinearLayout.setVisibility(View.INVISIBLE);
    }

    private void showHomeLayout() {
        mHomeLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(String msg) {

    }

    /**
     * Only sets the status bar colour to colorPrimary; it runs before super.onCreate in onCreate.
     */
    private void hideStatusBar() {
        //  Changing status bar
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
    }

    private void initPresenter() {
        mPresenter = new LoginPresenter(this, this);
    }

    private void initViews() {
        ButterKnife.bind(this);
        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE);
        Intercom.client().setBottomPadding(128);
        // The form stays hidden until setCountriesResult receives the country list and calls
        // showHomeLayout.
        hideHomeLayout();
        mPresenter.sendGetCountriesCodeRequest();

    }

    /**
     * The adapter and the listener share the same list, so position i in the spinner maps to entry
     * i; an entry whose getIntro returns 20 stores "20" in mCountryCode.
     */
    private void initCountryCodeSpinner(final ArrayList<GetCountriesRequestResult> getCountriesRequestResultArrayList) {
        CountryCodeSpinnerAdapter  countryCodeSpinnerAdapter = new CountryCodeSpinnerAdapter(getCountriesRequestResultArrayList);
        countryCodeSpinnerAdapter.setLoginLayout(true);
        mCountryCodeSpinner.setAdapter(countryCodeSpinnerAdapter);
        mCountryCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mCountryCode = String.valueOf(getCountriesRequestResultArrayList.get(i).getIntro());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initListener() {
        mSkipLoginTextView.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);
        mCountryCodeRelativeLayout.setOnClickListener(this);
        mChangeLanguageLinearLayout.setOnClickListener(this);
        mRetailRadioButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only the checked transition writes; the unchecked callback of the other button
                // is ignored, so the last checked button decides the value.
                if(isChecked == true){
                    customerType = null;
                    customerType = "retail";
                }
            }
        });

        mWholesaleRadioButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked == true)
                {
                    customerType=null;
                    customerType = "wholesaler";
                }
           }
        });
    }
    @Override
    public void onClick(View view) {
        if (view == mSkipLoginTextView) {
            if (AppSharedMethods.isNetworkConnected(this)) {
                // The upgrade flag comes from the launching intent and defaults to false when
                // absent.
                mPresenter.sendGuestLoginRequest(mSkipLoginTextView, getIntent().getBooleanExtra("com.aldetra.dokanjomla.UPGRADE_GUEST_USER", false));
            } else {
                AppSharedMethods.showSnackBar(this, mLoginButton, getString(R.string.text_no_network_message));
            }
        }

        // Checks run in order: network, selected country code, non-empty phone; only then does the
        // presenter validate the number and may call setInvalidPhoneError.
        if (view == mLoginButton) {
            if (AppSharedMethods.isNetworkConnected(this)) {
                if (mCountryCode == null) {
                    AppSharedMethods.showSnackBar(this, mLoginButton, getString(R.string.text_msg_select_country_code));
                } else if (!AppSharedMethods.isEmptyEditText(mMobilEditText)) {
                    Log.d(TAG, "mLoginButton:PhoneNumber " + mMobilEditText.getText().toString()+"mLoginButton:CountryCode "+mCountryCode);
                    mPresenter.validateLogin(mCountryCode, mMobilEditText,customerType);
                } else {
                    AppSharedMethods.showSnackBar(this, mLoginButton, getString(R.string.msg_empty_mobile));
                }
            } else {
                AppSharedMethods.showSnackBar(this, mLoginButton, getString(R.string.text_no_network_message));
            }

        }
        if (view == mCountryCodeRelativeLayout) {
            // Tapping the wrapper layout opens the spinner's dropdown, so the whole area acts as
            // the picker.
            mCountryCodeSpinner.performClick();
        }
        if (view == mChangeLanguageLinearLayout) {
            mPresenter.goToChangeLang();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult:called");
        // When request code 3002 comes back with its first permission granted, login validation is
        // retried with the current fields; a denial or an empty result does nothing.
        switch (requestCode) {
            case 3002: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.validateLogin(mCountryCode, mMobilEditText,customerType);
                }
                return;
            }
        }
    }

    @Override
    public void showProgress() {
        showWaiteDialog();

    }

    @Override
    public void hideProgress() {
        hideWaiteDialog();
    }

    private void showWaiteDialog() {
        // Creates the dialog once and reuses it on later calls.
        if (mWaitingDialog == null)
            mWaitingDialog = new WaitingDialog(this);
        mWaitingDialog.showDialog();
    }

    private void hideWaiteDialog() {
        // The null check lets hideProgress and onResume run before any dialog has been shown.
        if (mWaitingDialog != null) {
            mWaitingDialog.dismissDialog();
        }
    }

    @Override
    public void setEmptyPhoneError() {
        AppSharedMethods.showSnackBar(this, mMobilEditText, getString(R.string.msg_empty_mobile));
        mMobilEditText.requestFocus();
    }

    @Override
    public void setInvalidPhoneError() {
        AppSharedMethods.showSnackBar(this, mMobilEditText, getString(R.string.msg_invalid_mobile_number));
        mMobilEditText.requestFocus();
    }

    @Override
    public void showNoNetworkScreen(int requestId) {
         showNoNetworkLayout(requestId);
    }

    @Override
    public void setCountriesResult(GetCountriesRequest request) {
        // The spinner is filled before the form is revealed, so it is never shown empty.
        initCountryCodeSpinner(request.getGetCountriesRequestResultArrayList());
        showHomeLayout();
    }

    /**
     * Builds a new dialog each time and hands it the request id, which onNetworkConnected receives
     * to choose what to retry.
     */
    private void showNoNetworkLayout(int requestId) {
        FragmentManager fm = getSupportFragmentManager();
        NoNetworkFragment noNetworkFragment = new NoNetworkFragment();
        noNetworkFragment.setNoNetworkDialogStatus(requestId);
        noNetworkFragment.show(fm, noNetworkFragment.getClass().getSimpleName());
    }

    /**
     * Opened offline, the form is built first (which requests the countries). Request id 0
     * retries the countries request; any other id retries guest login. If still
     * offline, the dialog is shown again with a toast.
     */
    @Override
    public void onNetworkConnected(int requestId) {
        if (AppSharedMethods.isNetworkConnected(this)) {
            // mPresenter is null only when onCreate started offline, so the whole form is built
            // here instead of retrying a single request.
            if (mPresenter == null) {
                showMainLayout();
            } else if (requestId == 0){
                mPresenter.sendGetCountriesCodeRequest();
            }else{
                mPresenter.sendGuestLoginRequest(mSkipLoginTextView,getIntent().getBooleanExtra("com.aldetra.dokanjomla.UPGRADE_GUEST_USER",false));
            }
        } else {
            // Still offline: the dialog is shown again with the same id, so the next retry resumes
            // the same step.
            showNoNetworkLayout(requestId);
            Toast.makeText(getApplicationContext(), getString(R.string.text_no_network_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as showNoNetworkLayout; onCreate uses it with id 0, which later retries the countries
     * request.
     */
    private void showNoNetworkFragmentLayout(int requestId) {
        FragmentManager fm = getSupportFragmentManager();
        NoNetworkFragment noNetworkFragment = new NoNetworkFragment();
        noNetworkFragment.setNoNetworkDialogStatus(requestId);
        noNetworkFragment.show(fm, noNetworkFragment.getClass().getSimpleName());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses any leftover waiting dialog on return to the screen; the presenter is asked as
        // well only when it exists, since it is null after an offline start.
        hideWaiteDialog();
        if (mPresenter != null) mPresenter.hideWaiteDialog();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MyContextWrapper.wrap(newBase, ""));
    }
}
