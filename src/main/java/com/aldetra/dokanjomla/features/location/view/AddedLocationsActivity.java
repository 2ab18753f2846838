/*
 * Screen that lists the user's saved addresses. Once online, the list is fetched through
 * AddedLocationPresenter, which calls back through AddedLocationViewInterface. When offline at
 * start, only a NoNetworkFragment is shown, and the presenter and views stay unset until its retry
 * reaches onNetworkConnected with status 0. Opened from settings, rows only offer deletion. Opened
 * from elsewhere, tapping a row returns that address's coordinates to the caller and closes the
 * screen. A delete asks for confirmation, sends the request through the presenter, and the
 * presenter then calls removeAddress.
 */
package com.aldetra.dokanjomla.features.location.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetAddressRequest;
import com.aldetra.dokanjomla.data.gson.GetAddressRequestResult;
import com.aldetra.dokanjomla.features.location.adapter.UserAddressAdapter;
import com.aldetra.dokanjomla.features.location.presenter.AddedLocationPresenter;
import com.aldetra.dokanjomla.features.shared.NoNetworkFragment;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.MyContextWrapper;
import com.aldetra.dokanjomla.utils.WaitingDialog;
import com.aldetra.dokanjomla.utils.interfaces.OnAdapterClickInterface;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;

import org.parceler.Parcels;

public class AddedLocationsActivity extends AppCompatActivity implements View.OnClickListener, NoNetworkFragment.OnNetworkConnected, AddedLocationViewInterface {
    @BindView(R.id.button_add_new_address)
    Button mAddNewAddressButton;
    @BindView(R.id.imageView_back_navigation)
    ImageView mBackNavigationImageView;
    @BindView(R.id.textView_no_bookmarked_address)
    TextView mNoBookmarkedAddressTextView;
    @BindView(R.id.recyclerView_other_locations)
    RecyclerView mOtherLocationsRecyclerView;
    /**
     * Stays null until showUserLocationsLayout runs, so any code reaching it must check or run
     * after the online layout is built.
     */
    private AddedLocationPresenter mPresenter;
    @BindView(R.id.textView_previous_screen_title)
    TextView mPreviousScreenTitleTextView;
    /**
     * Replaced with a new adapter each time a non-empty list arrives in setResult; removeAddress
     * depends on it having been set.
     */
    private UserAddressAdapter mUserAddressAdapter;
    /**
     * Created on first use and then reused, so repeated show/hide calls act on one dialog.
     */
    private WaitingDialog mWaitingDialog;

    private final String TAG = "AddedLocationsActivity";

    public AddedLocationsActivity() {
    }

    public static Intent newInstance(Activity activity) {
        return new Intent(activity, AddedLocationsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. Despite its name, it sets the status bar to the primary
        // color.
        hideStatusBar();
        super.onCreate(savedInstanceState);
        // Offline at start only shows the fragment with status 0, and onNetworkConnected uses that
        // status to build the real layout later.
        if (!AppSharedMethods.isNetworkConnected(this)) {
            showNoNetworkLayout(0);
        } else {
            showUserLocationsLayout();
        }
    }

    private void hideStatusBar() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
    }

    private void initPresenter() {
        this.mPresenter = new AddedLocationPresenter(this, this);
    }

    private void initViews() {
        // Must run after setContentView in showUserLocationsLayout, or the bound views would not
        // be found.
        ButterKnife.bind(this);
        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE);
        // Keeps Intercom content 128 units above the bottom edge while its launcher is hidden.
        Intercom.client().setBottomPadding(128);
        validatePreviousScreenTitle();
        // The add button is shown only when the caller passes the add-address flag, and the same
        // flag is forwarded to MyLocationActivity.
        if (getIntent().getBooleanExtra("com.aldetra.dokanjomla.IS_ADD_ADDRESS", false)) {
            this.mAddNewAddressButton.setVisibility(View.VISIBLE);
            this.mAddNewAddressButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = MyLocationActivity.newInstance(AddedLocationsActivity.this);
                    intent.putExtra("com.aldetra.dokanjomla.IS_ADD_ADDRESS", true);
                    AddedLocationsActivity.this.startActivity(intent);
                }
            });
            return;
        }
        this.mAddNewAddressButton.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter only exists once the locations layout has been shown
        if (this.mPresenter != null) {
            // Refetches on every resume, so an address added in MyLocationActivity shows up on
            // return. On a normal online start this is also the first fetch.
            this.mPresenter.sendGetUserAddressRequest(this.mOtherLocationsRecyclerView);
        }
    }

    private void validatePreviousScreenTitle() {
        if (getIntent().getBooleanExtra("com.aldetra.dokanjomla.EXTRA_IS_FROM_SETTINGS", false)) {
            this.mPreviousScreenTitleTextView.setText(getString(R.string.text_settings));
        } else {
            this.mPreviousScreenTitleTextView.setText(getString(R.string.text_map));
        }
    }

    private void initUserAddressRecyclerView(final ArrayList<GetAddressRequestResult> mGetAddressRequestResultArrayList) {
        // Orientation 1 is vertical, and the list is not reversed.
        this.mOtherLocationsRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.mUserAddressAdapter = new UserAddressAdapter(this, mGetAddressRequestResultArrayList, new OnAdapterClickInterface() {
            @Override
            public void onAdapterClick(int position) {
                // Rows are only selectable when the screen was not opened from settings. From
                // settings a tap does nothing.
                if (!AddedLocationsActivity.this.getIntent().getBooleanExtra("com.aldetra.dokanjomla.EXTRA_IS_FROM_SETTINGS", false)) {
                    Intent intent = new Intent();
                    GetAddressRequestResult mAddressRequestResult = (GetAddressRequestResult) mGetAddressRequestResultArrayList.get(position);
                    // Coordinates come back as strings and are parsed to doubles here, so an
                    // unparsable value throws inside the click handler.
                    LatLng mSelectedLatLong = new LatLng(Double.valueOf(mAddressRequestResult.getGoogleLat()).doubleValue(), Double.valueOf(mAddressRequestResult.getGoogleLong()).doubleValue());
                    Log.d(AddedLocationsActivity.this.TAG, "mSelectedLatLong: " + mSelectedLatLong);
                    intent.putExtra("com.aldetra.dokanjomla.SELECTED_LAT_LONG", Parcels.wrap(mSelectedLatLong));
                    // -1 is RESULT_OK. The caller reads the wrapped LatLng from the
                    // SELECTED_LAT_LONG extra.
                    AddedLocationsActivity.this.setResult(-1, intent);
                    AddedLocationsActivity.this.finish();
                }
            }
        }, new OnAdapterClickInterface() {
            @Override
            public void onAdapterClick(final int position) {
                // The adapter reports -1 instead of a position to signal that no rows are left,
                // which shows the empty-list message.
                if (position != -1) {
                    if (AppSharedMethods.isNetworkConnected(AddedLocationsActivity.this)) {
                        // The delete dialog is only offered while online. Otherwise a snackbar is
                        // shown and nothing is removed.
                        AddedLocationsActivity.this.showConfirmDeleteAddressDialog(position, ((GetAddressRequestResult) mGetAddressRequestResultArrayList.get(position)).getAddressId());
                        return;
                    }
                    AddedLocationsActivity addedLocationsActivity = AddedLocationsActivity.this;
                    AppSharedMethods.showSnackBar(addedLocationsActivity, addedLocationsActivity.mOtherLocationsRecyclerView, AddedLocationsActivity.this.getString(R.string.text_no_network_message));
                    return;
                }
                AddedLocationsActivity.this.showNoAddress();
            }
        });
        this.mOtherLocationsRecyclerView.setAdapter(this.mUserAddressAdapter);
        this.mOtherLocationsRecyclerView.setHasFixedSize(true);
    }

    private void showConfirmDeleteAddressDialog(final int position, final long addressId) {
        AlertDialog.Builder mDeleteDialogAlertBuilder = new AlertDialog.Builder(this, 0);
        // Reuses the sign-out confirmation layout and swaps its title text for the delete-address
        // message.
        View mDeleteDialogAlertView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_signout, null);
        mDeleteDialogAlertBuilder.setView(mDeleteDialogAlertView);
        final AlertDialog mDeleteAlertDialog = mDeleteDialogAlertBuilder.create();
        Button confirmButton = mDeleteDialogAlertView.findViewById(R.id.button_confirm);
        Button cancelButton = mDeleteDialogAlertView.findViewById(R.id.button_cancel);
        ImageView cancelImageView = mDeleteDialogAlertView.findViewById(R.id.imageView_cancel);
        ((TextView) mDeleteDialogAlertView.findViewById(R.id.textView_dialog_title)).setText(R.string.text_confirm_delete_address);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is not removed here. The presenter is expected to call
                // removeAddress(position) once the server accepts the delete.
                AddedLocationsActivity.this.mPresenter.sendDeleteUserAddressRequest(position, addressId, AddedLocationsActivity.this.mOtherLocationsRecyclerView);
                mDeleteAlertDialog.dismiss();
            }
        });
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDeleteAlertDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDeleteAlertDialog.dismiss();
            }
        });
        mDeleteAlertDialog.setCanceledOnTouchOutside(true);
        if (mDeleteAlertDialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            mDeleteAlertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        mDeleteAlertDialog.show();
    }

    private void initListener() {
        this.mBackNavigationImageView.setOnClickListener(this);
    }

    private void showUserLocationsLayout() {
        // Order matters: content view first, then the presenter, then view binding, then
        // listeners.
        setContentView(R.layout.activity_added_locations);
        initPresenter();
        initViews();
        initListener();
    }

    /**
     * The status value is stored on the fragment and handed back through onNetworkConnected, where
     * it decides whether the layout still needs building.
     */
    private void showNoNetworkLayout(int noNetworkDialogStatus) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        NoNetworkFragment mNoNetworkFragment = new NoNetworkFragment();
        mNoNetworkFragment.setNoNetworkDialogStatus(noNetworkDialogStatus);
        // The fragment is tagged with its simple class name.
        mNoNetworkFragment.show(fragmentManager, mNoNetworkFragment.getClass().getSimpleName());
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Every resource lookup in this activity goes through the wrapped context.
        super.attachBaseContext(MyContextWrapper.wrap(context, ""));
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, and it just closes the screen
        // without setting a result.
        if (view == this.mBackNavigationImageView) {
            finish();
        }
    }

    private void showWaiteDialog() {
        if (this.mWaitingDialog == null) {
            this.mWaitingDialog = new WaitingDialog(this);
        }
        this.mWaitingDialog.showDialog();
    }

    private void hideWaiteDialog() {
        // Does nothing if the dialog was never created.
        WaitingDialog waitingDialog = this.mWaitingDialog;
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }
    }

    private void showNoAddress() {
        this.mNoBookmarkedAddressTextView.setVisibility(View.VISIBLE);
    }

    private void showAddress() {
        this.mNoBookmarkedAddressTextView.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkConnected(int noNetworkDialogStatus) {
        // Retry from the no-network fragment. If still offline, the fragment is shown again with
        // the same status, plus a Toast.LENGTH_LONG message.
        if (AppSharedMethods.isNetworkConnected(this)) {
            if (noNetworkDialogStatus == 0) {
                showUserLocationsLayout();
                this.mPresenter.sendGetUserAddressRequest(this.mOtherLocationsRecyclerView);
            } else {
                this.mPresenter.sendGetUserAddressRequest(this.mOtherLocationsRecyclerView);
            }
        } else {
            showNoNetworkLayout(noNetworkDialogStatus);
            Toast.makeText(getApplicationContext(), getString(R.string.text_no_network_message), Toast.LENGTH_LONG).show();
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

    @Override
    public void setResult(GetAddressRequest getAddressRequest) {
        Log.d(this.TAG, "setResult:called");
        if (getAddressRequest.getGetAddressRequestResult() == null || getAddressRequest.getGetAddressRequestResult().size() == 0) {
            showNoAddress();
        } else {
            showAddress();
            initUserAddressRecyclerView(getAddressRequest.getGetAddressRequestResult());
        }
    }

    @Override
    public void removeAddress(int position) {
        // Assumes setResult already installed an adapter, and the position refers to that
        // adapter's current rows.
        this.mUserAddressAdapter.removeAt(position);
    }

    @Override
    public void showNoNetworkLayout() {
    }
}
