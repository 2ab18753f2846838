/*
 * Lets the user pick a location on a Google map and see it as an address. The user can then
 * confirm it, which runs a server check, stores it in shared preferences and opens the main
 * screen, or save it under a title. Startup checks the network, location permission and location
 * services in turn, and shows NoNetworkFragment or NeedLocationFragment when one fails; their
 * callbacks re-enter the same path, which ends in showMapLayout. Once the map is ready, camera
 * listeners keep mCurrentLatLng on the camera target and send each idle position to
 * FetchAddressIntentService, whose reply arrives in onReceiveResult and fills the address text.
 * The flag isAddressFromPlaces lets an autocomplete pick keep its own address for one idle instead
 * of being reverse-geocoded.
 */
package com.aldetra.dokanjomla.features.location.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.AdvResponse;
import com.aldetra.dokanjomla.data.gson.GetAvailableAddressRequestResult;
import com.aldetra.dokanjomla.data.gson.StatusRequest;
import com.aldetra.dokanjomla.data.gson.StatusResponse;
import com.aldetra.dokanjomla.data.services.FetchAddressIntentService;
import com.aldetra.dokanjomla.data.services.MyResultIntentReceiver;
import com.aldetra.dokanjomla.features.location.presenter.MyLocationPresenter;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.features.orderInformation.adapter.ChangeLocationItemAdapter;
import com.aldetra.dokanjomla.features.shared.NeedLocationFragment;
import com.aldetra.dokanjomla.features.shared.NoNetworkFragment;
import com.aldetra.dokanjomla.utils.AppConstants;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.DukanApp;
import com.aldetra.dokanjomla.utils.MyContextWrapper;
import com.aldetra.dokanjomla.utils.WaitingDialog;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as click listener for its own views, as the view for MyLocationPresenter, as the
 * map-ready callback, as callback target of both setup dialogs and as receiver of
 * reverse-geocoding results.
 */
public class MyLocationActivity extends AppCompatActivity implements View.OnClickListener
        , MyLocationViewInterface, OnMapReadyCallback, NeedLocationFragment.OnLocationEnabled
        , MyResultIntentReceiver.Receiver, NoNetworkFragment.OnNetworkConnected {
    private final String TAG = MyLocationActivity.class.getSimpleName();
    /**
     * These views are injected by ButterKnife.bind in initViews, so they stay null until
     * showMapLayout has set the content view.
     */
    @BindView(R.id.imageView_search_location)
    ImageView mSearchLocationImageView;
    @BindView(R.id.textView_location_name)
    TextView mLocationNameTextView;
    @BindView(R.id.imageView_add_location)
    ImageView mAddLocationImageView;
    @BindView(R.id.button_confirm_location)
    Button mConfirmLocationButton;
    @BindView(R.id.progressBar_loading)
    ProgressBar mLoadingProgressBar;
    @BindView(R.id.fab_select_location)
    FloatingActionButton mSelectLocationFab;
    /**
     * Created once, on the first pass through initMyLocationScreen, and reused by every
     * getLastUserLocation call.
     */
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private MyLocationPresenter mPresenter;
    /**
     * Gates getLastUserLocation and updateLocationUI; read from AppSharedMethods in
     * initMyLocationScreen and forced to true by onLocationEnabled.
     */
    private boolean mLocationPermissionGranted;
    /**
     * Cached fix from the fused provider; while it is non-null the locate button re-centres on it
     * without a new request, and updateLocationUI clears it when permission is missing.
     */
    private Location mLastKnownLocation;
    private GoogleMap mGoogleMap;
    private NeedLocationFragment mNeedLocationFragment;
    /**
     * The point that confirm, save and the server check act on. It is null until a fix, a camera
     * idle or a bookmarked-address result sets it, and the click handlers check for that.
     */
    private LatLng mCurrentLatLng;
    public LatLng center;
    /**
     * Set just before the camera animates to an autocomplete result so that the next camera idle
     * keeps that address; the idle and any user drag reset it.
     */
    private boolean isAddressFromPlaces = false;
    /**
     * The reverse-geocoding result channel; its callback target is set to this activity in
     * onResume and cleared in onPause.
     */
    private MyResultIntentReceiver mResultReceiver;
    /**
     * Kept in a field so the save and cancel listeners, and the presenter call, can reach the
     * dialog that was created.
     */
    private AlertDialog mLocationAlertDialog;
    /**
     * Created on first use and reused, so show and hide always act on the same dialog.
     */
    private WaitingDialog mWaitingDialog;
    private String GOOGLE_API_KEY01 = "YOUR_GOOGLE_API_KEY";
    private String GOOGLE_API_KEY02 = "YOUR_GOOGLE_API_KEY_PART_2";
    private String GOOGLE_API_KEY03 = "YOUR_GOOGLE_API_KEY_PART_3";
    private String GOOGLE_API_KEY04 = "YOUR_GOOGLE_API_KEY_PART_4";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Tints the status bar with colorPrimary through AppSharedMethods; it runs before
        // super.onCreate and before any content view exists.
        hideStatusBar();
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate:MyLocationActivity ");
        // Without a network no layout is set at all; the NoNetworkFragment opened with code 0
        // makes onNetworkConnected rerun initMyLocationScreen once the user retries online.
        if (AppSharedMethods.isNetworkConnected(this)) {
            initMyLocationScreen();
        }else{
            showNoNetworkLayout(0);
        }
    }

    /**
     * fromMethod tells onNetworkConnected where to resume: 0 reruns the whole permission and GPS
     * check, and any other value goes straight to showMapLayout.
     */
    private void showNoNetworkLayout(int fromMethod) {

        FragmentManager manager = getSupportFragmentManager();
        NoNetworkFragment noNetworkFragment = new NoNetworkFragment();
        noNetworkFragment.setNoNetworkDialogStatus(fromMethod);
        noNetworkFragment.show(manager, noNetworkFragment.getClass().getSimpleName());


    }

    /**
     * Can run more than once (onCreate and a network retry), so the client and receiver are only
     * created when missing. It then takes one of three routes: no permission opens the permission
     * dialog, permission with location services off opens the GPS dialog, and otherwise the map
     * screen is built.
     */
    private void initMyLocationScreen() {

        if (mFusedLocationProviderClient == null) {
            mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        }
        if (mResultReceiver == null) {
            mResultReceiver = new MyResultIntentReceiver(new Handler());
            // After a retry from the no-network dialog the activity is already resumed, so
            // onResume will not run again to attach the new receiver; it is attached here instead.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                mResultReceiver.setReceiver(this);
            }
        }
        Log.d(TAG, "onStart:called");
        // Closes a dialog left from an earlier pass so that a retry does not stack a second
        // NeedLocationFragment over it.
        if (mNeedLocationFragment != null) {
            mNeedLocationFragment.dismiss();
        }
        //Check if location permission never granted before
        mLocationPermissionGranted = AppSharedMethods.isLocationPermissionGranted(this);

        if (!mLocationPermissionGranted) {
            showLocationLayout(true);

        } else if (!AppSharedMethods.isLocationEnabled(getApplicationContext())) {
            showLocationLayout(false);
        } else {
            mLocationPermissionGranted = true;
            showMapLayout();
        }

    }

    /**
     * Order matters: the layout must be set before initViews binds views, the presenter must exist
     * before showAdd uses it, and listeners need bound views. Each call re-inflates the layout and
     * creates a fresh presenter.
     */
    private void showMapLayout() {
        setContentView(R.layout.activity_my_location);
        initPresenter();
        initViews();
        initMap();
        initListener();
        //SHOW_ADD
        if (getIntent().hasExtra("com.aldetra.dokanjomla.SHOW_ADD")) {
            if (getIntent().getIntExtra("com.aldetra.dokanjomla.SHOW_ADD", -1) == 1) {
                showAdd();
            }
        }
        // The same extra is read again in onClick, where add-address mode sends the confirm tap to
        // the add-address dialog instead of the server check.
        boolean isAddAddress = getIntent().getBooleanExtra("com.aldetra.dokanjomla.IS_ADD_ADDRESS", false);
        if (isAddAddress) {
            mConfirmLocationButton.setText(R.string.text_confirm);
        }
    }

    private void showAdd() {
        // The ADD extra must hold a Parcels-wrapped AdvResponse; it is unwrapped and handed to the
        // presenter for display.
        mPresenter.showAds((AdvResponse) Parcels.unwrap(getIntent().getParcelableExtra("com.aldetra.dokanjomla.ADD")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume:called");
        // The receiver is still null when onCreate found no network, because initMyLocationScreen
        // never ran.
        if (mResultReceiver != null) {
            mResultReceiver.setReceiver(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clears the receiver's target while paused, so reverse-geocoding results do not reach
        // this activity's views until the next onResume sets it again.
        if (mResultReceiver != null) {
            mResultReceiver.setReceiver(null);
        }
    }

    /**
     * Returns a plain explicit intent with no extras; callers add SHOW_ADD, ADD or IS_ADD_ADDRESS
     * themselves.
     */
    public static Intent newInstance(Activity activity) {
        return new Intent(activity, MyLocationActivity.class);
    }

    private void hideStatusBar() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
    }

    private void initPresenter() {
        mPresenter = new MyLocationPresenter(this, this);
    }

    /**
     * Must run after setContentView so ButterKnife finds the views; it also hides the Intercom
     * launcher and sets Intercom's bottom padding to 128.
     */
    private void initViews() {
        ButterKnife.bind(this);
        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE);
        Intercom.client().setBottomPadding(128);
    }

    /**
     * If the layout holds no fragment with id map, getMapAsync is never called, onMapReady never
     * fires and mGoogleMap stays null.
     */
    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    private void initListener() {
        mSearchLocationImageView.setOnClickListener(this);
        mAddLocationImageView.setOnClickListener(this);
        mConfirmLocationButton.setOnClickListener(this);
        mSelectLocationFab.setOnClickListener(this);
        mLocationNameTextView.setOnClickListener(this);
    }

    /**
     * Asks the server whether mCurrentLatLng is usable, sending latitude and longitude as strings;
     * the caller has already checked that mCurrentLatLng is non-null. Approval moves on to
     * completeOnNextButtonClick, and refusal shows the server's own text.
     */
    private void sendCheckLocationRequest() {
        showWaiteDialog();
        Call<StatusRequest> getStatusRequestCall = DukanApp.getApiService()
                .checkLocation(String.valueOf(mCurrentLatLng.latitude),
                        String.valueOf(mCurrentLatLng.longitude));
        getStatusRequestCall.enqueue(new Callback<StatusRequest>() {
            @Override
            public void onResponse(Call<StatusRequest> call, Response<StatusRequest> response) {
                // The waiting dialog closes first in both callbacks, so it never stays open after
                // a reply or failure; a non-2xx reply just closes it with no message.
                hideWaiteDialog();
                Log.d(TAG, "sendCheckLocationRequest:onResponse: " + response.code());
                if (response.isSuccessful()) {

                    StatusRequest statusRequest = response.body();
                    Log.d(TAG, "sendCheckLocationRequest:onResponse: "
                            + new Gson().toJson(statusRequest));
                    StatusResponse statusResponse = statusRequest.getGetStatusResponse();
                    // For example, a body whose status reports success continues to save and
                    // navigate, while a refusal toasts getOtherTxt and leaves the user on the map.
                    if (statusResponse.isSuccess()) {
                        completeOnNextButtonClick();
                    } else {
                        Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(), statusResponse.getOtherTxt(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusRequest> call, Throwable t) {
                hideWaiteDialog();
                Toast.makeText(DukanApp.getDukanInstance().getApplicationContext(), getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
                Log.d(TAG, "sendCheckLocationRequest:onFailure " + t.toString());
            }
        });


    }

    /**
     * Stores the point as "lat,long", e.g. latitude 30.05 and longitude 31.23 become
     * "30.05,31.23". It marks a location as saved, resets SHOW_GPS_CONNECTIVITY to false, then
     * opens MainNewActivity with the address text and the wrapped LatLng.
     */
    private void completeOnNextButtonClick() {

        String selectedLatLon = mCurrentLatLng.latitude
                + ","
                + mCurrentLatLng.longitude;
        Log.d(TAG, "mConfirmLocationButton:mCurrentLatLng: " + selectedLatLon);
        //Save selected location
        SharedPreferences preferences = DukanApp.getDukanInstance()
                .getSharedPreferences("Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("com.aldetra.dokanjomla.SELECTED_LAT_LONG", selectedLatLon);
        editor.putBoolean("com.aldetra.dokanjomla.IS_LOCATION_SAVED", true);
        editor.putBoolean("com.aldetra.dokanjomla.SHOW_GPS_CONNECTIVITY", false);
        // apply writes to disk in the background; the in-memory preferences are already updated
        // when MainNewActivity starts.
        editor.apply();
        Intent intent = MainNewActivity.Companion.newInstance(MyLocationActivity.this);
        intent.putExtra("com.aldetra.dokanjomla.SELECTED_LOCATION_NAME", mLocationNameTextView.getText().toString());
        intent.putExtra("com.aldetra.dokanjomla.SELECTED_LAT_LONG", Parcels.wrap(mCurrentLatLng));
        // NEW_TASK with CLEAR_TASK empties the current task, so back from the main screen cannot
        // return here or to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Dispatches by view identity; the checks are separate ifs, but a single view matches at most
     * one of them.
     */
    @Override
    public void onClick(View view) {
        if (view == mSelectLocationFab) {
            updateLocation();
        }

        if (view == mConfirmLocationButton) {
            // In add-address mode a confirm tap behaves exactly like tapping the add icon.
            // Otherwise the point must differ from AppConstants.mDefaultLocation and the address
            // must not be the network-issue text that onReceiveResult sets when geocoding returns
            // no data.
            if (AppSharedMethods.isNetworkConnected(this)) {
                boolean isAddAddress = getIntent().getBooleanExtra("com.aldetra.dokanjomla.IS_ADD_ADDRESS", false);
                if (isAddAddress) {
                    mAddLocationImageView.performClick();
                } else if (mCurrentLatLng != null && !mCurrentLatLng.equals(AppConstants.mDefaultLocation)) {
                    if (mLocationNameTextView != null && !mLocationNameTextView.getText().toString()
                            .equals(getString(R.string.msg_address_location_network_issue))) {
                        sendCheckLocationRequest();
                    } else {
                        AppSharedMethods.showSnackBar(this, mConfirmLocationButton
                                , getString(R.string.text_msg_please_select_location));
                    }
                } else {
                    AppSharedMethods.showSnackBar(this, mConfirmLocationButton
                            , getString(R.string.text_msg_please_select_location));
                }
            } else {
                AppSharedMethods.showSnackBar(this, mConfirmLocationButton, getResources().getString(R.string.text_no_network_message));
            }
        }

        // Saving needs a network, a current point and a readable address; only then does the
        // title-picking dialog open, with the candidates from getAddedAddressTitle.
        if (view == mAddLocationImageView) {
            if (AppSharedMethods.isNetworkConnected(this)) {
                if (mCurrentLatLng != null) {
                    if (mLocationNameTextView != null && !mLocationNameTextView.getText().toString()
                            .equals(getString(R.string.msg_address_location_network_issue))) {
                        showChooseLocationDialog(getAddedAddressTitle());
                    } else {
                        AppSharedMethods.showSnackBar(MyLocationActivity.this
                                , mAddLocationImageView
                                , getString(R.string.text_msg_please_select_location));
                    }
                } else {
                    AppSharedMethods.showSnackBar(MyLocationActivity.this
                            , mAddLocationImageView
                            , getString(R.string.text_msg_please_select_location));
                }
            } else {
                AppSharedMethods.showSnackBar(this, mAddLocationImageView, getString(R.string.text_no_network_message));
            }
        }

        if (view == mSearchLocationImageView) {

            // Places is initialised on the first search tap only; later taps in the same process
            // skip this.
            if (!Places.isInitialized()) {
                Places.initialize(getApplicationContext(), GOOGLE_API_KEY01);
            }

            Log.d(TAG, "mSearchLocationImageView: " + Places.isInitialized());
            // Set the fields to specify which types of place data to
            // return after the user has made a selection.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                    Place.Field.LAT_LNG, Place.Field.ADDRESS);

            // Start the autocomplete intent.
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY,
                    fields).build(this);
            // Request code 2005 is the autocomplete result and REQUEST_GET_USER_BOOKMARKED_ADDRESS is the saved-address list.
            // Both must match the checks in onActivityResult.
            startActivityForResult(intent, 2005);
        }

        // Opens the saved-address list; a pick comes back in onActivityResult as a wrapped LatLng
        // under SELECTED_LAT_LONG.
        if (view == mLocationNameTextView) {
            Intent i = AddedLocationsActivity.newInstance(this);
            i.putExtra("com.aldetra.dokanjomla.EXTRA_IS_FROM_SETTINGS", false);
            startActivityForResult(i, AppConstants.REQUEST_GET_USER_BOOKMARKED_ADDRESS);
        }
    }

    /**
     * The autocomplete overlay can leave the keyboard open on return; it is hidden only when some
     * view currently holds focus.
     */
    private void hideSoftKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Only results for request codes 2005 and REQUEST_GET_USER_BOOKMARKED_ADDRESS are handled here. Any other code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 2005) {
            hideSoftKeyboard();
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    if (place != null) {
                        // Set before animating, so the idle at the end of the animation hides the
                        // spinner and keeps this address rather than starting a reverse geocode.
                        // mCurrentLatLng is not set here; that idle takes it from the camera
                        // target.
                        isAddressFromPlaces = true;
                        Log.d(TAG, "Place: " + place.getName() + ", " + place.getId() + ", " + place.getAddress() + " , " + place.getLatLng());
                        mLocationNameTextView.setText(place.getAddress());
                        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng()
                                , AppConstants.Current_Location_ZOOM));
                    }
                }

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                if (data != null) {
                    // An autocomplete error is only logged; the address text and the camera stay
                    // as they were.
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.d(TAG, "Places: " + status.getStatusMessage());
                }

            }
        }

        if (requestCode == AppConstants.REQUEST_GET_USER_BOOKMARKED_ADDRESS) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Sets the point at once. The animation that follows ends in an idle with the
                    // Places flag false, so the idle replaces the point with the camera target and
                    // reverse-geocodes it.
                    mCurrentLatLng = Parcels.unwrap(data.getParcelableExtra("com.aldetra.dokanjomla.SELECTED_LAT_LONG"));
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mCurrentLatLng
                            , AppConstants.Current_Location_ZOOM);
                    mGoogleMap.animateCamera(cameraUpdate);
                }

            }

        }
    }

    /**
     * Reuses the cached fix when there is one; otherwise getLastUserLocation fetches a fix and
     * moves the camera itself.
     */
    private void updateLocation() {
        if (mLastKnownLocation != null) {
            Log.d(TAG, "updateLocation:mLastKnownLocation " + mLastKnownLocation.getLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mLastKnownLocation.getLatitude()
                    , mLastKnownLocation.getLongitude()), AppConstants.Current_Location_ZOOM);
            mGoogleMap.animateCamera(cameraUpdate);
            showGPSConnectivityLayout();
        } else {
            getLastUserLocation();
        }

    }

    private void showGPSConnectivityLayout() {
    }

    private void hideGPSConnectivityLayout() {
    }

    /**
     * true selects the permission title and message, false the GPS ones. Each call creates a new
     * fragment and keeps it in mNeedLocationFragment so permission results and later setup passes
     * can reach it.
     */
    private void showLocationLayout(boolean isPermission) {
        FragmentManager manager = getSupportFragmentManager();
        mNeedLocationFragment = new NeedLocationFragment();
        String title = "";
        String message = "";
        if (isPermission) {
            title = getString(R.string.text_enable_location_permission);
            message = getString(R.string.text_enable_location_permission_msg);
        } else {
            title = getString(R.string.text_enable_gps);
            message = getString(R.string.text_enable_gps_msg);
        }
        mNeedLocationFragment.setDialogMessage(title, message, isPermission);
        mNeedLocationFragment.show(manager, mNeedLocationFragment.getClass().getSimpleName());
    }

    /**
     * Stores the map before anything else because the location helpers below use mGoogleMap, then
     * sets up the UI, requests a fix and registers the camera listeners.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mGoogleMap = googleMap;
        // Set the map type to Normal
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Prompt the user for permission.
        updateLocationUI();
        // Get the current location of the device and set the position of the map.
        getLastUserLocation();

        mGoogleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                Log.d(TAG, "onCameraIdle:called");
                // For example, after a drag the flag is false, so the target is sent for reverse
                // geocoding; after an autocomplete animation it is true, so the spinner is hidden,
                // the Places address stays and the flag resets.
                if (!isAddressFromPlaces) {
                    startIntentService(new LatLng(mGoogleMap.getCameraPosition().target.latitude,
                            mGoogleMap.getCameraPosition().target.longitude));
                } else {
                    mLoadingProgressBar.setVisibility(View.GONE);
                    mLocationNameTextView.setVisibility(View.VISIBLE);
                    isAddressFromPlaces = false;
                }
                // Updated on every idle, whichever branch ran, so the point always follows the
                // camera after movement stops.
                mCurrentLatLng = new LatLng(mGoogleMap.getCameraPosition().target.latitude
                        , mGoogleMap.getCameraPosition().target.longitude);
                Log.d(TAG, "onCameraIdle:mCurrentLatLng " + mCurrentLatLng.toString());
            }
        });
        mGoogleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int i) {
                // A user drag hides the address and shows the spinner until the camera is idle
                // again. A drag clears the Places flag, so the next idle reverse-geocodes. An idle
                // that keeps the Places address also clears it.
                if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    Log.d(TAG, "onCameraMoveStarted:REASON_GESTURE");
                    mLoadingProgressBar.setVisibility(View.VISIBLE);
                    mLocationNameTextView.setVisibility(View.GONE);
                    isAddressFromPlaces = false;
                    hideGPSConnectivityLayout();
                } else if (i == GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION) {
                    Log.d(TAG, "onCameraMoveStarted:REASON_API_ANIMATION");
                } else if (i == GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
                    Log.d(TAG, "onCameraMoveStarted:REASON_DEVELOPER_ANIMATION");
                }
            }
        });

        mGoogleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                Log.d(TAG, "onCameraMove:called");
                // Fires for every frame of any move, API animations included; checking for GONE
                // first avoids changing visibility again on each frame.
                if (mLoadingProgressBar.getVisibility() == View.GONE) {
                    mLoadingProgressBar.setVisibility(View.VISIBLE);
                    mLocationNameTextView.setVisibility(View.GONE);
                }
            }
        });

        mGoogleMap.setOnCameraMoveCanceledListener(new GoogleMap.OnCameraMoveCanceledListener() {
            @Override
            public void onCameraMoveCanceled() {
                Log.d(TAG, "onCameraMoveCanceled:called");
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing without permission. The listeners are registered with this activity, so the
     * Tasks API drops them when it stops. A null fix and a failed request both fall back to the
     * default location, and the failure also reopens the GPS dialog.
     */
    private void getLastUserLocation() {

        try {
            if (mLocationPermissionGranted) {
                Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
                locationResult.addOnSuccessListener(this, new OnSuccessListener<Location>() {

                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            mLastKnownLocation = location;
                            Log.d(TAG, "getLastUserLocation:mLastKnownLocation: " + mLastKnownLocation.toString());
                            // The point is set directly from the fix, and reverse geocoding starts
                            // at once instead of waiting for a camera idle.
                            mCurrentLatLng = new LatLng(location.getLatitude()
                                    , location.getLongitude());
                            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude())
                                    , AppConstants.Current_Location_ZOOM));
                            startIntentService(new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude()));
                            boolean showGPSConnectivity = DukanApp.getDukanInstance().getSharedPreferences("Pref", MODE_PRIVATE)
                                    .getBoolean("com.aldetra.dokanjomla.SHOW_GPS_CONNECTIVITY", false);
                            Log.d(TAG, "getLastUserLocation:ShowGPSConnectivity " + showGPSConnectivity);
                        } else {
                            Log.d(TAG, "getLastUserLocation:currentLocation NULL");
                            setDefaultLocation();
                            // A null fix with location services off gets a snackbar hint; with
                            // services on, the default location is shown silently.
                            if (!AppSharedMethods.isLocationEnabled(getApplicationContext())) {
                                AppSharedMethods
                                        .showSnackBar(MyLocationActivity.this
                                                , mConfirmLocationButton
                                                , getString(R.string.text_enable_gps_msg));
                            }
                        }
                    }

                }).addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d(TAG, "Current location is null. Using defaults.");
                        Log.e(TAG, "Exception: %s", e);
                        setDefaultLocation();
                        showLocationLayout(false);
                        showGPSConnectivityLayout();

                    }
                });

            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Permission requests are made through NeedLocationFragment, so results are forwarded to it;
     * with no fragment they are dropped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult:called");
        if (mNeedLocationFragment != null) {
            mNeedLocationFragment.onRequestPermissionsResult(requestCode
                    , permissions, grantResults);
        }
    }

    /**
     * A no-op until the map exists. With permission, the my-location button is enabled while the
     * my-location layer stays off; without it, the cached fix is cleared and fine location is
     * requested again.
     */
    private void updateLocationUI() {
        if (mGoogleMap == null) {
            return;
        }
        try {
            if (mLocationPermissionGranted) {
                mGoogleMap.setMyLocationEnabled(false);
                mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
            } else {
                mGoogleMap.setMyLocationEnabled(false);
                mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
                mLastKnownLocation = null;
                AppSharedMethods.showAndRequestFineLocationDialog(this);
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Animates to AppConstants.mDefaultLocation at its own zoom and disables the my-location
     * button; the idle at the end of the animation then sets mCurrentLatLng and reverse-geocodes
     * it.
     */
    private void setDefaultLocation() {


        mGoogleMap.animateCamera(CameraUpdateFactory
                .newLatLngZoom(AppConstants.mDefaultLocation
                        , AppConstants.Default_Location_ZOOM));

        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
    }


    /**
     * Builds three candidates in the order work, home, other, each with the current address text
     * and coordinates as strings; the user chooses one in the dialog.
     */
    private ArrayList<GetAvailableAddressRequestResult> getAddedAddressTitle() {
        ArrayList<GetAvailableAddressRequestResult> savedAddress = new ArrayList<>();
        GetAvailableAddressRequestResult address1 = new GetAvailableAddressRequestResult();
        address1.setFullAddress(mLocationNameTextView.getText().toString());
        address1.setGoogleLat(String.valueOf(mCurrentLatLng.latitude));
        address1.setGoogleLong(String.valueOf(mCurrentLatLng.longitude));
        address1.setTitle(getString(R.string.text_work));
        savedAddress.add(address1);
        GetAvailableAddressRequestResult address2 = new GetAvailableAddressRequestResult();
        address2.setFullAddress(mLocationNameTextView.getText().toString());
        address2.setGoogleLat(String.valueOf(mCurrentLatLng.latitude));
        address2.setGoogleLong(String.valueOf(mCurrentLatLng.longitude));
        address2.setTitle(getString(R.string.text_home));
        savedAddress.add(address2);
        GetAvailableAddressRequestResult address3 = new GetAvailableAddressRequestResult();
        address3.setFullAddress(mLocationNameTextView.getText().toString());
        address3.setGoogleLat(String.valueOf(mCurrentLatLng.latitude));
        address3.setGoogleLong(String.valueOf(mCurrentLatLng.longitude));
        address3.setTitle(getString(R.string.text_other));
        savedAddress.add(address3);
        return savedAddress;
    }

    /**
     * Shows a bottom sheet listing the candidates. Save needs a network and at least one selected
     * entry, then passes the address, point, first selected title, add icon and this dialog to the
     * presenter.
     */
    private void showChooseLocationDialog(ArrayList<GetAvailableAddressRequestResult> getAvailableAddressRequestResults) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_address, null);
        builder.setView(view);
        mLocationAlertDialog = builder.create();

        //Find views
        ImageView cancelImageView = view.findViewById(R.id.imageView_cancel);
        RecyclerView addressRecyclerView = view.findViewById(R.id.recyclerView_address);
        Button mSaveButton = view.findViewById(R.id.button_save);

        ChangeLocationItemAdapter mAddedLocationAdapter =
                new ChangeLocationItemAdapter(this, getAvailableAddressRequestResults);
        addressRecyclerView.setAdapter(mAddedLocationAdapter);
        addressRecyclerView.setHasFixedSize(true);
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL
                , false));
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppSharedMethods.isNetworkConnected(MyLocationActivity.this)) {
                    // Emptiness is checked on the adapter's ID set, while the title that is sent
                    // comes from its title set.
                    if (mAddedLocationAdapter.getSelectedAddressIDHashSet().size() == 0) {
                        Toast.makeText(DukanApp.getDukanInstance().getApplicationContext()
                                , getString(R.string.text_msg_please_select_location)
                                , Toast.LENGTH_LONG).show();
                    } else {

                        StringBuilder sb = new StringBuilder();
                        Iterator<String> iterator =
                                mAddedLocationAdapter.getSelectedAddressTitleHashSet().iterator();

                        if (iterator.hasNext()) {
                            sb.append(iterator.next());
                        }

                        Log.d(TAG, "showChooseLocationDialog:mAddressTitleStringBuilder: "
                                + sb.toString());
                        // Only the first title from the set's iterator is sent; with several
                        // selected, which comes first depends on that set's iteration order.
                        mPresenter.sendAddAddress(mLocationNameTextView.getText().toString(),
                                mCurrentLatLng, mAddedLocationAdapter.getSelectedAddressTitleHashSet()
                                        .iterator().next(), mAddLocationImageView, mLocationAlertDialog);
                    }
                } else {
                    AppSharedMethods.showSnackBar(MyLocationActivity.this
                            , mSaveButton, getString(R.string.text_no_network_message));
                }

            }
        });
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLocationAlertDialog.cancel();
            }
        });


        // Touches outside do not close the dialog; the cancel icon or back closes it.
        mLocationAlertDialog.setCanceledOnTouchOutside(false);
        mLocationAlertDialog.show();
        // Window settings are applied after show so the window exists; they make it full width,
        // wrapped in height, transparent behind and anchored to the bottom.
        if (mLocationAlertDialog.getWindow() != null) {
            mLocationAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            mLocationAlertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            WindowManager.LayoutParams attributeParam = mLocationAlertDialog.getWindow().getAttributes();
            attributeParam.gravity = Gravity.BOTTOM;
            mLocationAlertDialog.getWindow().setAttributes(attributeParam);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every context this activity uses passes through MyContextWrapper.wrap before the base
        // activity sees it.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, ""));
    }

    /**
     * Called by NeedLocationFragment once location is usable. It sets the permission flag even on
     * the GPS path and creates a receiver if missing, which onResume attaches. Without a network
     * the no-network dialog gets code 1, so a retry goes straight to showMapLayout.
     */
    @Override
    public void onLocationEnabled() {
        //Permission granted
        mLocationPermissionGranted = true;
        if (mResultReceiver == null) {
            mResultReceiver = new MyResultIntentReceiver(new Handler());
        }

        if (AppSharedMethods.isNetworkConnected(this)) {
            showMapLayout();
        } else {
            showNoNetworkLayout(1);
        }
    }

    /**
     * The presenter's progress shares the same waiting dialog as the location check.
     */
    @Override
    public void showProgress() {
        showWaiteDialog();
    }

    @Override
    public void hideProgress() {
        hideWaiteDialog();
    }

    /**
     * Hands the receiver and the LatLng to FetchAddressIntentService as extras; the service
     * replies through that receiver, ending in onReceiveResult.
     */
    protected void startIntentService(LatLng centerCoordinations) {
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        intent.putExtra("com.aldetra.dokanjomla.RECEIVER", mResultReceiver);
        intent.putExtra("com.aldetra.dokanjomla.EXTRA_LOCATION_DATA_EXTRA", centerCoordinations);
        startService(intent);
    }

    /**
     * A null bundle shows the network-issue text, which confirm and save treat as no usable
     * location. Codes 1 and 0 both show the returned text; any other code hides the spinner but
     * leaves the address view's visibility and text as they were.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultData == null) {
            mLoadingProgressBar.setVisibility(View.GONE);
            mLocationNameTextView.setVisibility(View.VISIBLE);
            mLocationNameTextView.setText(getString(R.string.msg_address_location_network_issue));
            return;
        }
        String addressOutput = resultData.getString("com.aldetra.dokanjomla.EXTRA_RESULT_DATA_KEY");

        mLoadingProgressBar.setVisibility(View.GONE);
        switch (resultCode) {
            case 1:
                mLocationNameTextView.setVisibility(View.VISIBLE);
                mLocationNameTextView.setText(addressOutput);
                break;
            case 0:
                mLocationNameTextView.setVisibility(View.VISIBLE);
                mLocationNameTextView.setText(addressOutput);
                break;
        }
    }

    /**
     * Reuses one dialog per activity, so nested show calls act on the same instance.
     */
    private void showWaiteDialog() {
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(MyLocationActivity.this);
        }
        mWaitingDialog.showDialog();
    }

    private void hideWaiteDialog() {
        if (mWaitingDialog != null) mWaitingDialog.dismissDialog();
    }

    /**
     * Retry from NoNetworkFragment: code 0 reruns the full setup and any other code rebuilds the
     * map screen; still offline, a new dialog with the same code opens and a toast repeats the
     * message.
     */
    @Override
    public void onNetworkConnected(int fromMethod) {
        if (AppSharedMethods.isNetworkConnected(this)) {
            if (fromMethod == 0) {
                initMyLocationScreen();
            }else{
                showMapLayout();
            }
        }else{
            showNoNetworkLayout(fromMethod);
            Toast.makeText(getApplicationContext(), getString(R.string.text_no_network_message), Toast.LENGTH_LONG).show();
        }
    }
}
