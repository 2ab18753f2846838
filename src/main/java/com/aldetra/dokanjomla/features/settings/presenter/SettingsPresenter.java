/*
 * Carries out the settings screen's navigation for the activity it holds: opening saved locations,
 * switching the app language and signing out. Language switching and sign-out both write the
 * "Pref" shared preferences and clear AppSharedMethods' static state. Both then start a fresh task
 * and finish the current activity, so the user cannot navigate back into the old screens. Sign-out
 * only happens after the user confirms in a custom dialog.
 */
package com.aldetra.dokanjomla.features.settings.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.auth.FirebaseAuth;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.location.view.AddedLocationsActivity;
import com.aldetra.dokanjomla.features.login.view.LoginActivity;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.DukanApp;

import org.parceler.Parcels;

public class SettingsPresenter
{
    private final String TAG=SettingsPresenter.class.getSimpleName();
    /**
     * Used as the context for intents, dialogs and the locale lookup, and finished after a
     * language change or sign-out.
     */
    private Activity mActivity;
    public SettingsPresenter(Activity activity)
    {
        this.mActivity=activity;
    }

    public void goToLocations()
    {
        Intent intent= AddedLocationsActivity.newInstance(mActivity);
        // Opens the locations screen with two boolean extras set to true, one marking the settings
        // entry point and one the add-address mode.
        intent.putExtra("com.aldetra.dokanjomla.EXTRA_IS_FROM_SETTINGS",true);
        //add address from settings
        intent.putExtra("com.aldetra.dokanjomla.IS_ADD_ADDRESS",true);
        mActivity.startActivity(intent);
    }

    public void goToChangeAppLanguage(LatLng selectedLatLng)
    {
        SharedPreferences preferences= DukanApp.getDukanInstance().getSharedPreferences("Pref",0);
        // The new language is chosen from the activity's current locale, not from the stored
        // value: Arabic switches to "en", and any other language switches to "ar".
        if(AppSharedMethods.getCurrentLocale(mActivity).getLanguage().equals("ar"))
        {
            preferences.edit().putString("Pref_My_Lang","en").apply();
        }
        else
        {
            preferences.edit().putString("Pref_My_Lang","ar").apply();
        }
        AppSharedMethods.clearStaticVariables();
        //initiating new intent when changing language
        Intent intent = MainNewActivity.Companion.newInstance(mActivity);
        // Clearing the task drops every existing activity, so MainNewActivity starts afresh in the
        // new language; the selected position is passed along wrapped by Parceler.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("com.aldetra.dokanjomla.SELECTED_LAT_LONG", Parcels.wrap(selectedLatLng));
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    public void goToSignOut()
    {
        showConfirmSignOutDialog();
    }

    private void showConfirmSignOutDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, 0);
        View dialogView = LayoutInflater.from(mActivity).inflate(
                R.layout.dialog_confirm_signout, null);
        builder.setView(dialogView);
        final AlertDialog mSignOutDialog = builder.create();

        Button confirmButton = dialogView.findViewById(R.id.button_confirm);
        Button cancelButton = dialogView.findViewById(R.id.button_cancel);
        ImageView cancelImageView = dialogView.findViewById(R.id.imageView_cancel);
        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //update user prefs
                SharedPreferences preferences=DukanApp
                        .getDukanInstance().getSharedPreferences("Pref",0);
                SharedPreferences.Editor editor=preferences.edit();
                // Resets the session keys: logged out, treated as a new user, no saved location,
                // and an empty cart with total "0" and 0 items. The final apply writes the values
                // not yet applied.
                editor.putBoolean("Pref_Is_Login",false).apply();
                editor.putBoolean("Pref_Is_New_User",true).apply();
                editor.putBoolean("com.aldetra.dokanjomla.IS_LOCATION_SAVED",false);
                editor.putString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE","0");
                editor.putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS",0);
                editor.apply();
                // Firebase sign-out and the static cleanup happen before LoginActivity opens in a
                // cleared task, so no cached user objects reach the new screens.
                FirebaseAuth.getInstance().signOut();
                //clear current cached objects
                AppSharedMethods.clearStaticVariables();
                Intent intent= LoginActivity.newInstance(mActivity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mActivity.startActivity(intent);
                mActivity.finish();
            }
        });

        // The close icon, the cancel button and a touch outside the dialog all dismiss it without
        // changing anything.
        cancelImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mSignOutDialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mSignOutDialog.dismiss();
            }
        });

        mSignOutDialog.setCanceledOnTouchOutside(true);
        // getWindow can return null, so the transparent background is set only when a window
        // exists.
        if (mSignOutDialog.getWindow() != null)
        {
            mSignOutDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }

        mSignOutDialog.show();
    }

}
