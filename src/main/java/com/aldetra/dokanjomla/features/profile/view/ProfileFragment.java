/*
 * Shows and edits the user's profile inside a host activity that must implement
 * OnNetworkDisconnectedInterface. When the view is built it fetches the settings (for a WhatsApp
 * number) and the profile over Retrofit, and it keeps the content invisible until a successful
 * profile response fills the fields and wires the edit listeners. Saving sends the name, the
 * selected gender, the birthday and the email. A new photo comes from the system photo picker or a
 * camera capture; it is measured, decoded to a target size with its orientation, compressed and
 * uploaded as multipart through Ion while a dialog shows the percentage. mCurrentPhotoPath links
 * the camera launch, onActivityResult and the saved instance state, so a pending capture survives
 * recreation.
 */
package com.aldetra.dokanjomla.features.profile.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult;
import com.aldetra.dokanjomla.data.gson.GetProfileRequest;
import com.aldetra.dokanjomla.data.gson.GetProfileRequestResult;
import com.aldetra.dokanjomla.data.gson.GetSettingRequest;
import com.aldetra.dokanjomla.data.gson.StatusResponse;
import com.aldetra.dokanjomla.features.home.view.HomeNewFragment;
import com.aldetra.dokanjomla.features.login.adapter.CountryCodeSpinnerAdapter;
import com.aldetra.dokanjomla.features.main.viewModel.MainViewModel;
import com.aldetra.dokanjomla.features.settings.view.SettingsActivity;
import com.aldetra.dokanjomla.utils.AppConstants;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.AppSharedMethodsKt;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.WaitingDialog;
import com.aldetra.dokanjomla.utils.interfaces.OnNetworkDisconnectedInterface;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.async.http.ConnectionClosedException;
import com.koushikdutta.async.http.ConnectionFailedException;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click listener for the save button, the photo-edit icon, the birthday
 * frame and the floating icon; onClick tells them apart by comparing view identity.
 */
public class ProfileFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    private final String TAG = ProfileFragment.class.getSimpleName();
    /**
     * Despite its name this is a ScrollView. It holds all profile content, stays invisible until
     * the profile loads, and anchors most snackbars.
     */
    @BindView(R.id.linearLayout_profile)
    ScrollView mProfileLinearLayout;
    private FragmentActivity mActivity;
    private MainViewModel mMainViewModel;
    /**
     * Holds the path returned when the camera is opened, or the "file:"-prefixed path from
     * createImageFile. It is parsed into a Uri when the capture result arrives and is saved under
     * "photo_path" across recreation.
     */
    private String mCurrentPhotoPath;
    /**
     * getIMGSize writes these as a side effect. validateCompressedImage reads them right after
     * that call to choose the landscape, portrait or square target size.
     */
    private int imageWidth, imageHeight;
    /**
     * The most recently picked or captured image; it is shown in the avatar before processing
     * starts.
     */
    private Uri mUserPicUri;
    /**
     * showUploadingDialog recreates both of these for each upload. The progress callback and the
     * completion handler use them without null checks, so they must be shown before Ion starts.
     */
    private Dialog mUploadingDialog;
    private TextView mUploadingTextView;
    /**
     * Stays "" until one of the gender radio buttons becomes checked; that includes the check
     * applied while loading the profile. The value is sent unchanged in the edit request.
     */
    private String selectedGender = "";
    /**
     * Built lazily on the first birthday tap and reused after that, so the picker keeps the date
     * last chosen in it.
     */
    private DatePickerDialog mDatePickerDialog;
    @BindView(R.id.imageView_user_photo)
    ImageView mUserPhotoImageView;
    @BindView(R.id.editText_email)
    EditText mEmailEditText;
    @BindView(R.id.editText_user_name)
    EditText mUserNameEditText;
    @BindView(R.id.relative_country_code)
    RelativeLayout mCountryCodeRelativeLayout;
    @BindView(R.id.spinner_country)
    Spinner mCountryCodeSpinner;
    @BindView(R.id.imageView_mobile)
    ImageView mMobileImageView;
    @BindView(R.id.editText_mobile)
    EditText mMobileEditText;
    @BindView(R.id.editText_birthday)
    EditText mBirthdayEditText;
    @BindView(R.id.radioButton_gender_man)
    RadioButton mGenderManRadioButton;
    @BindView(R.id.radioButton_gender_women)
    RadioButton mGenderWomenRadioButton;
    @BindView(R.id.imageView_edit_profile_image)
    ImageView mEditProfileImageImageView;
    @BindView(R.id.imageView_floating_action)
    ImageView mFloatingActionImageView;
    @BindView(R.id.imageView_settings)
    ImageView mSettingsImageView;
    @BindView(R.id.button_save_edits)
    Button mSaveEditButton;
    @BindView(R.id.textView_user_name)
    TextView mUserNameTextView;
    @BindView(R.id.textView_user_points)
    TextView mUserPointsTextView;
    @BindView(R.id.frameLayout_birthday)
    FrameLayout mBirthdayFrameLayout;
    @BindView(R.id.progressBar_loading)
    ProgressBar mLoadingProgressBar;
    private boolean mWriteExternalStoragePermissionGranted;
    private WaitingDialog mWaitingDialog;
    /**
     * Null until the settings request succeeds; the floating icon passes it to openWhatsApp as it
     * is.
     */
    private String whatsAppNumber;
    /**
     * The host activity's callback, set in onAttach; it shows the host's no-network screen.
     */
    private OnNetworkDisconnectedInterface mOnNetworkDisconnectedInterface;

    public ProfileFragment() {
    }

    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * as activity-result launchers require. A null uri means the user left without choosing. A
     * chosen image is shown at once and then goes through the same compress-and-upload path as a
     * camera capture.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                if (uri != null) {
                    Log.d("PhotoPicker", "Selected URI: " + uri);
                    mUserPicUri = uri;
                    Log.d(TAG, "REQUEST_LOAD_PHOTO: " + mUserPicUri);
                    AppSharedMethods.setCircleImageWithProgress(mActivity, mUserPicUri.toString(), mUserPhotoImageView, mLoadingProgressBar);
                    validateCompressedImage(mUserPicUri);
                } else {
                    Log.d("PhotoPicker", "No media selected");
                }
            });

    /**
     * Fails fast with ClassCastException when the host lacks the network callback. mActivity is
     * set only for a FragmentActivity host, yet the rest of the fragment uses it without checks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnNetworkDisconnectedInterface) {
            mOnNetworkDisconnectedInterface = (OnNetworkDisconnectedInterface) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement ProfileFragment.OnNetworkDisconnectedInterface");
        }

        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
    }

    /**
     * Binding must come before hideProfileLayout, because ButterKnife injects
     * mProfileLinearLayout. The view model comes from the activity's provider, so the fragment
     * shares it with the host and its sibling fragments. The settings request starts here,
     * separately from the profile request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        mMainViewModel = new ViewModelProvider(mActivity).get(MainViewModel.class);
        mMainViewModel.setHideBottomCartInfo(true);
        sendGetSettingsRequest();
        hideProfileLayout();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the camera output path, so a capture begun before recreation can still be
        // resolved in onActivityResult.
        if (savedInstanceState != null && savedInstanceState.containsKey("photo_path")) {
            mCurrentPhotoPath = savedInstanceState.getString("photo_path");
        }
        // Without a network the profile request is never sent; the content stays invisible and the
        // host shows its no-network layout instead.
        if (AppSharedMethods.isNetworkConnected(mActivity)) {
            sendGetProfileRequest();
        } else {
            mOnNetworkDisconnectedInterface.showNoNetworkLayout("ProfileFragment");
        }
        mSettingsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SettingsActivity.newInstance(mActivity));
            }
        });
        // After each back stack change, looks at the fragment in frameLayout_content_new. If it is
        // a ProfileFragment by simple name, it is marked current and the bottom bar is shown.
        // Otherwise, if the view model still names ProfileFragment, the user has just left this
        // screen, so the home fragment is loaded. In both non-profile branches the listener
        // removes itself and fires no more.
        if (mActivity.getSupportFragmentManager() != null) {
            mActivity.getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

                @Override
                public void onBackStackChanged() {
                    Log.d(TAG, "initListener:onBackStackChanged:called");
                    Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.frameLayout_content_new);
                    Log.d(TAG, "initListener:onBackStackChanged:called:name: " + fragment);
                    if (fragment != null && fragment.getClass().getSimpleName().equals("ProfileFragment")) {
                        mMainViewModel.setCurrentFragmentName("ProfileFragment");
                        mMainViewModel.setHideBottomBarScreen(false);
                    } else {
                        String currentFragmentName = mMainViewModel.getCurrentFragmentName().getValue();
                        if (currentFragmentName.equals("ProfileFragment")) {
                            mMainViewModel.updateFragment(new HomeNewFragment());
                            mActivity.getSupportFragmentManager().removeOnBackStackChangedListener(this);
                        } else {
                            mActivity.getSupportFragmentManager().removeOnBackStackChangedListener(this);
                        }
                    }
                }
            });
        }
        // Wired here rather than in initListener, so the floating icon works before the profile
        // has loaded and even when the load fails.
        mFloatingActionImageView.setOnClickListener(this);
    }

    /**
     * Stores only the WhatsApp number and only on an HTTP success. A failure is ignored and leaves
     * whatsAppNumber as it was.
     */
    public void sendGetSettingsRequest() {
        Call<GetSettingRequest> getSettingRequestCall = DukanApp.getApiService().getSettingRequestCall();
        getSettingRequestCall.enqueue(new Callback<GetSettingRequest>() {
            @Override
            public void onResponse(Call<GetSettingRequest> call, Response<GetSettingRequest> response) {
                if (response.isSuccessful()) {
                    whatsAppNumber = response.body().getGetSettingRequestResult().getWhatsapp();
                }

            }

            @Override
            public void onFailure(Call<GetSettingRequest> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a list with one entry from the profile's own country: flag, name and mobile intro.
     * The intro goes through Integer.valueOf, so a non-numeric intro throws NumberFormatException.
     * The spinner is disabled, so the country code can only be displayed here, not changed.
     */
    private void initCountryCodeSpinner(GetProfileRequest profileRequest) {
        GetProfileRequestResult getProfileRequestResult = profileRequest.getGetProfileRequestResult();
        ArrayList<GetCountriesRequestResult> countryList = new ArrayList<>();
        GetCountriesRequestResult countriesRequestResult = new GetCountriesRequestResult();
        countriesRequestResult.setFlag(getProfileRequestResult.getCountryFlag());
        countriesRequestResult.setIntro(Integer.valueOf(getProfileRequestResult.getMobileIntro()));
        countriesRequestResult.setName(getProfileRequestResult.getCountryName());
        countryList.add(countriesRequestResult);
        CountryCodeSpinnerAdapter spinnerAdapter = new CountryCodeSpinnerAdapter(countryList);
        spinnerAdapter.setLoginLayout(false);
        mCountryCodeSpinner.setAdapter(spinnerAdapter);
        mCountryCodeSpinner.setEnabled(false);
    }

    /**
     * Called only after a successful profile response, so save, photo and birthday taps do nothing
     * before data is shown. The gender listeners react only when a button becomes checked. They
     * are registered before the response applies the stored gender, so that setChecked also fills
     * selectedGender.
     */
    private void initListener() {
        mCountryCodeSpinner.setEnabled(false);
        mSaveEditButton.setOnClickListener(this);
        mEditProfileImageImageView.setOnClickListener(this);
        mBirthdayFrameLayout.setOnClickListener(this);
        mGenderManRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedGender = "male";
                }
            }
        });
        mGenderWomenRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedGender = "female";
                }
            }
        });
    }

    /**
     * The waiting dialog shown here is hidden first in both callbacks, whatever the outcome.
     */
    private void sendGetProfileRequest() {
        showWaiteDialog();
        Call<GetProfileRequest> getProfileRequestCall = DukanApp.getApiService().getProfileRequestCall();
        getProfileRequestCall.enqueue(new Callback<GetProfileRequest>() {
            @Override
            public void onResponse(Call<GetProfileRequest> call, Response<GetProfileRequest> response) {
                hideWaiteDialog();
                Log.d(TAG, "sendGetProfileRequest:onResponse " + response.toString());
                if (response.isSuccessful()) {
                    GetProfileRequest getProfileRequest = response.body();
                    Log.d(TAG, "sendGetProfileRequest:getProfileRequest " + new Gson().toJson(getProfileRequest));
                    if (getProfileRequest != null) {
                        StatusResponse statusResponse = getProfileRequest.getStatusResponse();
                        // On a success status the layout is revealed and the listeners wired
                        // before the fields are filled. Each field is set only when its value is
                        // non-null, so missing values keep the layout's defaults.
                        if (statusResponse.isSuccess()) {
                            showProfileLinearLayout();
                            initListener();
                            // Success
                            GetProfileRequestResult getProfileRequestResult = getProfileRequest.getGetProfileRequestResult();
                            if (getProfileRequestResult.getProfileImageUrl() != null) {
                                Log.d(TAG, "sendGetProfileRequest:updateProfilePhoto");
                                AppSharedMethods.setCircleImageWithProgressAndSkipCache(mActivity, getProfileRequestResult.getProfileImageUrl(), mUserPhotoImageView, mLoadingProgressBar);
                            }
                            if (getProfileRequestResult.getName() != null) {
                                // The same display name fills both the header text and the
                                // editable field.
                                String name = getProfileRequestResult.getName();

                                // if a number--format it.
                                if (TextUtils.isDigitsOnly(getProfileRequestResult.getName())) {
                                    name = PhoneNumberUtils.formatNumber(getProfileRequestResult.getName(), "SA");
                                }

                                mUserNameTextView.setText(name);
                                mUserNameEditText.setText(name);
                            }
                            // The mobile field and the country spinner need both the number and
                            // the intro; if either is null, both keep their layout state.
                            if (getProfileRequestResult.getMobile() != null && getProfileRequestResult.getMobileIntro() != null) {
                                mMobileEditText.setText(getProfileRequestResult.getMobile());
                                initCountryCodeSpinner(getProfileRequest);
                            }
                            if (getProfileRequestResult.getBirthday() != null) {
                                mBirthdayEditText.setText(getProfileRequestResult.getBirthday());
                            }
                            if (getProfileRequestResult.getGender() != null) {
                                // Any gender other than exactly "male" checks the women button.
                                if (getProfileRequestResult.getGender().equals("male")) {
                                    mGenderManRadioButton.setChecked(true);
                                } else {
                                    mGenderWomenRadioButton.setChecked(true);
                                }
                            }
                            if (getProfileRequestResult.getPoints() != null) {
                                mUserPointsTextView.setText(String.valueOf(getProfileRequestResult.getPoints()));
                            }
                            if (getProfileRequestResult.getEmail() != null) {
                                mEmailEditText.setText(getProfileRequestResult.getEmail());
                            }
                        } else {
                            // On a failed status the server's otherTxt is shown and the content
                            // stays invisible.
                            AppSharedMethods.showSnackBar(mActivity, mProfileLinearLayout, statusResponse.getOtherTxt());
                        }
                    }
                } else {
                    // A non-2xx response is only logged; the content stays invisible and no
                    // message reaches the user.
                    Log.d(TAG, "sendGetProfileRequest:onResponse " + response.toString());
                }
            }

            @Override
            public void onFailure(Call<GetProfileRequest> call, Throwable t) {
                hideWaiteDialog();
                // A transport failure shows the network error toast and also switches the host to
                // its no-network layout.
                Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(), mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                mOnNetworkDisconnectedInterface.showNoNetworkLayout("ProfileFragment");
                Log.d(TAG, "sendGetProfileRequest:onFailure " + t.toString());
            }
        });
    }

    /**
     * Birthday and email are read from their fields when the call is built. Gender comes from
     * selectedGender, which is "" if no button was ever checked.
     */
    private void sendEditProfileRequest(String name) {
        showWaiteDialog();
        Call<GetProfileRequest> editProfileRequestCall = DukanApp.getApiService().editProfileRequestCall(name, selectedGender, mBirthdayEditText.getText().toString(), mEmailEditText.getText().toString());
        editProfileRequestCall.enqueue(new Callback<GetProfileRequest>() {
            @Override
            public void onResponse(Call<GetProfileRequest> call, Response<GetProfileRequest> response) {
                hideWaiteDialog();
                if (response.isSuccessful()) {
                    GetProfileRequest getProfileRequest = response.body();
                    if (getProfileRequest != null) {
                        Log.d(TAG, "sendEditProfileRequest:onResponse " + new Gson().toJson(getProfileRequest));
                        StatusResponse statusResponse = getProfileRequest.getStatusResponse();
                        // On success only the header name is refreshed, from the edit field and
                        // not from the response. The snackbar shows the server's otherTxt for
                        // success and failure alike; the "" + concatenation prints a null text as
                        // "null".
                        if (statusResponse.isSuccess()) {
                            // Success
                            mUserNameTextView.setText(mUserNameEditText.getText().toString());
                        }
                        AppSharedMethods.showSnackBar(mActivity, mProfileLinearLayout, "" + statusResponse.getOtherTxt());
                    }
                } else {
                    Log.d(TAG, "sendEditProfileRequest:onResponse:Code " + response.code());
                }
            }

            @Override
            public void onFailure(Call<GetProfileRequest> call, Throwable t) {
                // Unlike the profile load, a failed save only shows a toast and leaves the screen
                // as it is.
                hideWaiteDialog();
                Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(), mActivity.getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                Log.d(TAG, "sendEditProfileRequest:onFailure: " + t.toString());
            }
        });
    }

    private void hideProfileLayout() {
        mProfileLinearLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Arabic layouts also swap the mobile icon after the content becomes visible.
     */
    private void showProfileLinearLayout() {
        mProfileLinearLayout.setVisibility(View.VISIBLE);
        if (AppSharedMethods.isArabicLayout(mActivity)) {
            validateArLayout();
        }
    }

    /**
     * The first call builds the dialog starting at today's date. Later calls dismiss and reshow
     * the same instance, so the date last chosen in it is kept. The date listener captures the
     * first call's mDateCalender; calendars built on later calls are never used. The chosen date
     * is written into the birthday field through AppSharedMethods.formatDate.
     */
    public void showDateTimePicker() {
        Calendar calender = Calendar.getInstance();
        Calendar mDateCalender = Calendar.getInstance();
        if (mDatePickerDialog == null) {
            mDatePickerDialog = new DatePickerDialog(mActivity, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    mDateCalender.set(year, month, dayOfMonth);
                    Log.d(TAG, "showDateTimePicker:onDateSet: " + AppSharedMethods.formatDate(mDateCalender.getTime()));
                    mBirthdayEditText.setText(AppSharedMethods.formatDate(mDateCalender.getTime()));
                }
            }, calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), calender.get(Calendar.DAY_OF_MONTH));
            mDatePickerDialog.show();
        } else {
            mDatePickerDialog.dismiss();
            mDatePickerDialog.show();
        }
    }

    /**
     * Creates one WaitingDialog lazily and reuses it for every request. hideWaiteDialog does
     * nothing if no request has shown it yet.
     */
    private void showWaiteDialog() {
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

    private void validateArLayout() {
        mMobileImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_phone));
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs, not else-ifs, but a click matches at most one view, so
        // exactly one branch at most runs.
        if (v == mFloatingActionImageView) {
            AppSharedMethods.openWhatsApp(mActivity, whatsAppNumber);

        }
        if (v == mEditProfileImageImageView) {
            showChoosePickImageDialog();
        }
        // Connectivity is checked before the name. The name is not trimmed, so a name of only
        // spaces passes the empty check.
        if (v == mSaveEditButton) {
            if (AppSharedMethods.isNetworkConnected(mActivity)) {
                if (mUserNameEditText.getText().toString().isEmpty()) {
                    AppSharedMethods.showSnackBar(mActivity, mProfileLinearLayout, mActivity.getString(R.string.text_full_name));
                } else {
                    sendEditProfileRequest(mUserNameEditText.getText().toString());
                }
            } else {
                AppSharedMethods.showSnackBar(mActivity, mSaveEditButton, mActivity.getString(R.string.text_no_network_message));
            }
        }
        if (v == mBirthdayFrameLayout) {
            showDateTimePicker();
        }
    }

    /**
     * Builds a new chooser dialog on each tap. Each option closes the dialog after starting its
     * action, and the cancel icon only closes it.
     */
    private void showChoosePickImageDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(mActivity, 0);
        LayoutInflater mLayoutInflater = LayoutInflater.from(mActivity);
        View view = mLayoutInflater.inflate(R.layout.dialog_choose_camera_gallery, null, false);
        builder1.setView(view);
        final Dialog mPhotoDialog = builder1.create();
        LinearLayout linearLayout_camera = view.findViewById(R.id.linearLayout_camera);
        LinearLayout linearLayout_gallery = view.findViewById(R.id.linearLayout_gallery);
        ImageView imageView_cancel = view.findViewById(R.id.imageView_cancel);

        linearLayout_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ask for the camera permission first if needed, otherwise open the camera
                if (AppSharedMethodsKt.isCameraPermissionNeeded(mActivity)) {
                    AppSharedMethodsKt.showAndRequestCameraDialog(mActivity);
                } else {
                    mCurrentPhotoPath = AppSharedMethodsKt.openCamera(ProfileFragment.this, mActivity);
                }
                mPhotoDialog.cancel();
            }
        });
        linearLayout_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the photo picker for images only; the result arrives in the pickMedia
                // callback, not in onActivityResult.
                pickMedia.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build());
                mPhotoDialog.cancel();
            }
        });
        imageView_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoDialog.cancel();
            }
        });

        // Taps outside do not dismiss the dialog, so it closes only through one of its three
        // controls.
        mPhotoDialog.setCanceledOnTouchOutside(false);
        if (mPhotoDialog.getWindow() != null) {
            mPhotoDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        mPhotoDialog.show();
    }


    /**
     * Creates an empty temp file in the app's internal files directory, named "JPEG_" plus an
     * English-locale timestamp so the digits stay ASCII, an underscore and createTempFile's random
     * suffix, ending ".jpg". The path is stored with a "file:" prefix so that Uri.parse turns it
     * into a file Uri.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", new Locale("en")).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = mActivity.getFilesDir();
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * The camera result uses the path stored when the camera opened; the load-photo result uses
     * the intent's data. Both then follow the picker's path: show in the avatar, then compress and
     * upload. Any result code other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.REQUEST_TAKE_PHOTO) {
            if (resultCode == mActivity.RESULT_OK) {
                mUserPicUri = Uri.parse(mCurrentPhotoPath);
                Log.d(TAG, "REQUEST_TAKE_PHOTO: " + mUserPicUri);
                AppSharedMethods.setCircleImageWithProgress(mActivity, mUserPicUri.toString(), mUserPhotoImageView, mLoadingProgressBar);
                validateCompressedImage(mUserPicUri);
            }
        } else if (requestCode == AppConstants.REQUEST_LOAD_PHOTO) {
            if (resultCode == mActivity.RESULT_OK) {
                if (data != null) {
                    mUserPicUri = data.getData();
                    Log.d(TAG, "REQUEST_LOAD_PHOTO: " + mUserPicUri);
                    AppSharedMethods.setCircleImageWithProgress(mActivity, mUserPicUri.toString(), mUserPhotoImageView, mLoadingProgressBar);
                    validateCompressedImage(mUserPicUri);
                }
            }
        }
    }

    /**
     * Resolves the Uri to a file path, reads the image's bounds and then picks a target size.
     * Landscape gives 1280x1024, portrait 1024x1280 and square 1024x1024; for example, a 4000x3000
     * photo takes the first branch and gets 1280x1024. The orientation from the original Uri goes
     * into decodeFile, and the decoded file is compressed and uploaded. Nothing is returned,
     * because the upload is started from here.
     */
    private void validateCompressedImage(Uri photoUri) {
        String realPathFromURI = getRealPathFromURI(photoUri);
        File file = new File(realPathFromURI);
        String mapAbsolutePath = file.getAbsolutePath();
        Uri mapPicUri = Uri.parse(mapAbsolutePath);
        // Must run before the width/height comparison below, because it fills imageWidth and
        // imageHeight instead of returning them.
        getIMGSize(mapPicUri);
        int rotation = AppSharedMethods.getCameraPhotoOrientation(mActivity, photoUri, new File(getRealPathFromURI(photoUri)).getAbsolutePath());
        int requiredWidth, requiredHeight;
        if (imageWidth > imageHeight) {
            requiredWidth = 1280;
            requiredHeight = 1024;
        } else if (imageWidth < imageHeight) {
            requiredWidth = 1024;
            requiredHeight = 1280;
        } else {
            requiredWidth = 1024;
            requiredHeight = 1024;
        }
        // decodeFile returns the path of the decoded image; that file, not the original, is the
        // one compressed and uploaded.
        String decodeFile = AppSharedMethods.decodeFile(file.getAbsolutePath(), requiredWidth, requiredHeight, mActivity, rotation);
        File decodeForUploadPic = new File(decodeFile);
        try {
            // The compressed copy is named with a "_" prefix on the decoded file's name. If
            // compression fails with IOException, an error message is shown and nothing is
            // uploaded.
            File compressedFile = new Compressor(mActivity).compressToFile(decodeForUploadPic, "_" + decodeForUploadPic.getName());
            sendEditProfilePic(compressedFile);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(), mActivity.getString(R.string.msg_parse_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the dimensions without allocating pixels. The
     * Uri is a plain path, parsed from an absolute path, so getPath gives the file path back.
     */
    private void getIMGSize(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        File imgFile = new  File(uri.getPath());
        BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
        imageHeight = options.outHeight;
        imageWidth = options.outWidth;
    }

    /**
     * Content URIs are looked up through the resolver's "_data" column. When the resolver returns
     * no cursor, no row or no "_data" column, the URI's own path is used as the file path.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String path;
        ContentResolver resolver = mActivity.getContentResolver();
        Cursor cursor = resolver.query( contentUri, null, null, null, null );
        if( cursor == null ) {
            path = contentUri.getPath();
        } else {
            int column_index = cursor.getColumnIndex("_data");
            // getColumnIndex returns -1 when "_data" is absent, so both an empty cursor and a
            // missing column fall back to the Uri's path.
            if (cursor.moveToFirst() && column_index >= 0) {
                path = cursor.getString(column_index);
            } else {
                path = contentUri.getPath();
            }
            // The cursor is closed in both inner branches once the path has been read.
            cursor.close();
        }
        return path;
    }


    /**
     * Uploads the file as the multipart part "image" to EDIT_PROFILE_IMAGE. The request sends the
     * device language, asks for JSON and authorizes with a bearer token read from the "Pref"
     * preferences, or " " when none is stored. Ion.with(this) ties the request to the fragment.
     */
    private void sendEditProfilePic(File compressedFile) {
        Log.d(TAG, "sendEditProfilePic:fileSize " + (compressedFile.length() / 1024));
        showUploadingDialog();
        Ion.with(this)
                .load(com.aldetra.dokanjomla.utils.AppSharedData.EDIT_PROFILE_IMAGE)
                .uploadProgressHandler(new ProgressCallback() {
                    @Override
                    public void onProgress(long uploaded, long total) {
                        // Integer percentage, for example 256000 of 1024000 bytes gives 25600000 /
                        // 1024000 = 25, shown as "25%".
                        long percentage = (uploaded * 100) / total;
                        mUploadingTextView.setText(String.valueOf(percentage) + "%");
                    }
                })
                .addHeader("Content-Language", Locale.getDefault().getLanguage())
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).getString("com.aldetra.dokanjomla.USER_TOKEN", " "))
                .setMultipartFile("image", compressedFile)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // The upload dialog closes before the result is handled, whether the
                        // upload succeeded or failed.
                        mUploadingDialog.dismiss();
                        if (e != null) {
                            // Closed or failed connections and timeouts get the timeout message;
                            // any other exception gets the parse-error message.
                            if (e instanceof ConnectionClosedException || e instanceof ConnectionFailedException || e instanceof TimeoutException) {
                                Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(), mActivity.getString(R.string.msg_timeout_error), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(), mActivity.getString(R.string.msg_parse_error), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            try {
                                // The body is parsed as JSON and the server's status.otherTxt is
                                // shown next to the photo-edit icon. A body that is not valid JSON
                                // gives the parse-error toast.
                                JSONObject jsonObject = new JSONObject(result);
                                JSONObject status = jsonObject.optJSONObject("status");
                                AppSharedMethods.showSnackBar(mActivity, mEditProfileImageImageView, status.optString("otherTxt"));
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                                Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(), mActivity.getString(R.string.msg_parse_error), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera path, possibly null, so onViewCreated can restore it after
        // recreation.
        outState.putString("photo_path", mCurrentPhotoPath);
    }

    /**
     * Makes a new dialog for each upload and replaces both fields, so the progress callback always
     * updates the text view of the current dialog. Taps outside cannot close it; only the upload
     * completion dismisses it.
     */
    private void showUploadingDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(mActivity, 0);
        LayoutInflater mLayoutInflater = LayoutInflater.from(mActivity);
        View view = mLayoutInflater.inflate(R.layout.dialog_upload_image, null, false);
        builder1.setView(view);
        mUploadingDialog = builder1.create();
        mUploadingTextView = view.findViewById(R.id.uploading_value_textView);
        mUploadingDialog.setCanceledOnTouchOutside(false);

        if (mUploadingDialog.getWindow() != null) {
            mUploadingDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        mUploadingDialog.show();
    }

    /**
     * Public entry point that opens the camera once permission is in place, recording the output
     * path just as the chooser's camera option does.
     */
    public void completeCameraPermission() {
        mCurrentPhotoPath = AppSharedMethodsKt.openCamera(this, mActivity);
    }
}
