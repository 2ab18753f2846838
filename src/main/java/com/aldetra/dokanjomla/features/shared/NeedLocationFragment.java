/*
 * Full-screen, non-cancelable dialog that blocks the host activity until the location permission
 * is granted and location is on. It then notifies the host through OnLocationEnabled and dismisses
 * itself. The caller sets the title, content and permission mode with setDialogMessage before
 * showing. In permission mode the button opens the app's details settings page; once a grant is
 * seen, isPermissionNeeded turns false and the button opens the location-source settings instead.
 * onResume re-checks both conditions each time the user returns from those pages, and back
 * finishes the host activity.
 */
package com.aldetra.dokanjomla.features.shared;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.utils.AppSharedMethods;

public class NeedLocationFragment extends DialogFragment implements View.OnClickListener
{
    private final String  TAG = NoNetworkFragment.class.getSimpleName();

    @BindView(R.id.textView_title)
    TextView mTitleTextView ;

    @BindView(R.id.textView_content)
    TextView mContentTextView ;

    @BindView(R.id.button_go_settings)
    Button mSettingsButton;

    /**
     * Read once in onCreateDialog, so they must be set through setDialogMessage before the dialog
     * is shown.
     */
    private String mTitle ,mContent;

    private boolean mLocationPermissionGranted = false;
    /**
     * Selects the mode: true while the permission is still missing, false when only location needs
     * turning on; onRequestPermissionsResult sets it to false on a grant.
     */
    private boolean isPermissionNeeded=true;

    /**
     * Implemented by the host activity. Called when location becomes usable, as the dialog
     * dismisses itself.
     */
    public interface OnLocationEnabled
    {
        void onLocationEnabled();
    }

    /**
     * Adds the fragment with commitAllowingStateLoss so showing after the host saved its state
     * does not throw; any IllegalStateException the transaction still raises is logged and the
     * dialog is left unshown.
     */
    @Override
    public void show(FragmentManager manager, String tag)
    {
        try
        {
            Log.d(TAG , "show:");
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
        catch (IllegalStateException e)
        {
            Log.d(TAG , "Exception" , e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG , "NeedLocationFragment:onResume");
        // onResume runs again when the user returns from system settings. A permission granted on
        // the app details page is taken as a grant here, and this re-check closes the dialog once
        // location is on.
        if (isPermissionNeeded && AppSharedMethods.isLocationPermissionGranted(requireActivity())) {
            // Replays the permission callback with one granted result so the same code path
            // switches to location mode; 1001 is the only request code that callback handles.
            onRequestPermissionsResult(1001, new String[0], new int[]{PackageManager.PERMISSION_GRANTED});
        }
        // Checked after the replay above, so a grant found on this resume can close the dialog in
        // the same pass when location is already on.
        if(!isPermissionNeeded) {
            if (AppSharedMethods.isLocationEnabled(getContext())) {
                if (getActivity() != null) {
                    AppSharedMethods.showSnackBar(getActivity(),mSettingsButton,getString(R.string.msg_gps_enabled));
                    // The host then builds its map layout, which adds the map fragment; that waits
                    // until the fragments' resume pass is over.
                    new Handler(Looper.getMainLooper()).post(((OnLocationEnabled) getActivity())::onLocationEnabled);
                    // The host callback was posted, so it runs after this dismissal has returned.
                    getDialog().dismiss();
                }
            }
        }
    }

    @Override
    public void onStart()
    {
        // onStart runs after onCreateDialog, so the dialog's window exists here and the
        // full-screen styling can be applied to it.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null)
        {
            AppSharedMethods.validateDialogFragmentFullScreen(dialog.getWindow(),getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // getDialog is already built at this point because onCreateDialog runs before
        // onCreateView; taps outside the dialog are ignored.
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Without an activity there is no context to inflate the custom layout, so a plain
        // titleless dialog is returned and none of the views are bound.
        if (getActivity() == null)
        {
            Dialog mDialog = super.onCreateDialog(savedInstanceState);
            if (mDialog.getWindow() != null)
            {
                mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
            return mDialog;
        }

        AlertDialog.Builder mBuilder= new AlertDialog.Builder(getActivity() , 0);
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_enable_gps, null, false);

        // Binds the fields to the inflated dialog view, not the fragment's own view; this must
        // come before the texts and the listener below are set.
        ButterKnife.bind(this , mView);

        mTitleTextView.setText(mTitle);
        mContentTextView.setText(mContent);

        mSettingsButton.setOnClickListener(this);

        mBuilder.setView(mView);
        mBuilder.setCancelable(false);

        // In permission mode, the fine location request is raised through AppSharedMethods as soon
        // as the dialog is built.
        if(isPermissionNeeded)
        {
            if (getActivity() != null)
                AppSharedMethods.showAndRequestFineLocationDialog(getActivity());
        }

        AlertDialog mLocationDialog=mBuilder.create();

        // Back finishes the host activity rather than closing only the dialog; returning true
        // consumes the key.
        mLocationDialog.setOnKeyListener((dialog, keyCode, event) -> {

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                getActivity().finish();
                return true;
            }
            return false;
        });

        // The title feature must be requested before the dialog's content is set, which happens
        // when it is first shown.
        if(mLocationDialog.getWindow() != null)
            mLocationDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return mLocationDialog;
    }

    @Override
    public void onClick(View view)
    {
        // In location mode with location already on, the host is told at once and the dialog
        // closes; with location off the system location settings open. In permission mode the app
        // details page opens, and onResume does the re-check on return.
        if(view == mSettingsButton)
        {
            if(!isPermissionNeeded) {
                if (AppSharedMethods.isLocationEnabled(getContext())) {
                    if (getActivity() != null) {
                        ((OnLocationEnabled) getActivity()).onLocationEnabled();
                        getDialog().dismiss();
                    }
                } else {
                    goToLocationService();
                }
            }
            else
            {
                goToAppSettings();
            }
        }
    }

    private void goToAppSettings()
    {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package name is written out here, so it must match the installed application id for
        // the details page to be this app's.
        Uri uri = Uri.fromParts("package", "com.aldetra.dokanjomla", null);
        intent.setData(uri);
        startActivity(intent);

    }

    private void goToLocationService()
    {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The return from this settings screen is picked up by onResume, which re-checks whether
        // location is on.
        startActivityForResult(intent,0);
    }

    /**
     * Call before show. A null isPermNeeded throws NullPointerException when the Boolean is
     * unboxed into the field.
     */
    public void setDialogMessage(String title , String content , Boolean isPermNeeded)
    {
        mTitle = title;
        mContent = content;
        isPermissionNeeded = isPermNeeded;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        Log.d(TAG , "onRequestPermissionsResult:called");
        // Reset on every call so a denial or an empty result leaves it false.
        mLocationPermissionGranted = false;
        switch (requestCode) {
            case 1001: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;
                    isPermissionNeeded = false;
                    if(!AppSharedMethods.isLocationEnabled(getContext()))
                    {
                        mTitleTextView.setText(getString(R.string.text_enable_gps));
                        mContentTextView.setText(getString(R.string.text_enable_gps_msg));
                        AppSharedMethods.showSnackBar(getActivity(),mSettingsButton,getString(R.string.text_enable_gps_msg));
                    }
                } else {
                    if (AppSharedMethods.showLocationRequestPermission(getActivity())) {
                        AppSharedMethods.showAndRequestFineLocationDialog(getActivity());
                        AppSharedMethods.showSnackBar(getActivity(),mSettingsButton,getString(R.string.text_enable_location_permission_msg));
                    }
                }
            }
        }
    }
}
