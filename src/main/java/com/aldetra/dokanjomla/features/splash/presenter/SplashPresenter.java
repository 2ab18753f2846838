/*
 * Decides which screen follows the splash. startHandler fills the progress bar over
 * SPLASH_TIME_OUT and, after the same delay, reads two remote config values. It then either shows
 * a blocking update dialog or calls completeRedirect. completeRedirect checks the new-user and
 * login flags through AppSharedMethods, then a saved-location flag from shared preferences, and
 * each goTo method starts one target activity. The only shared state is the activity passed to the
 * constructor, which every navigation, dialog and string lookup goes through.
 */
package com.aldetra.dokanjomla.features.splash.presenter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.location.view.MyLocationActivity;
import com.aldetra.dokanjomla.features.login.view.LoginActivity;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.features.onBoarding.view.OnBoardingActivity;
import com.aldetra.dokanjomla.utils.AppConstants;
import com.aldetra.dokanjomla.utils.AppSharedData;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.AppSharedMethodsKt;
import com.aldetra.dokanjomla.utils.DukanApp;

public class SplashPresenter {
    private final String TAG = "SplashPresenter";
    /**
     * The presenter keeps this reference for its whole life, so the delayed runnable checks the
     * activity's state before using it.
     */
    private Activity mActivity;

    public SplashPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Each goTo method finishes the splash activity right after starting the next one, so pressing
     * back from the target screen does not return here.
     */
    private void goToOnBoarding() {
        mActivity.startActivity(OnBoardingActivity.newInstance(mActivity));
        mActivity.finish();
    }

    private void goToLocation() {
        Intent intent = MyLocationActivity.newInstance(mActivity);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    private void goToMain() {
        Intent intent = MainNewActivity.Companion.newInstance(mActivity);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    private void goToLogin() {
        Intent intent = LoginActivity.newInstance(mActivity);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    /**
     * Needs a thread with a Looper; SplashActivity calls it from the remote config completion
     * listener, which runs on the main thread. The animation and the delayed check both last
     * SPLASH_TIME_OUT (3000 ms), so the bar reaches 100 as the check fires; DecelerateInterpolator
     * fills it quickly at first and slowly at the end.
     */
    public void startHandler(ProgressBar progressBar, FirebaseRemoteConfig mFirebaseRemoteConfig) {
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
        animation.setDuration(AppConstants.SPLASH_TIME_OUT);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        // new Handler() binds to the calling thread's Looper, so run() executes on that same
        // thread once the delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The screen may have closed during the 3000 ms wait; returning here avoids
                // starting activities or showing a dialog from an activity that is gone.
                if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                Log.d(TAG, "startHandler>" + AppSharedMethods.isNewUser());
                // Values come from whatever config is active, which is the defaults set by
                // SplashActivity when the fetch failed.
                boolean andVersionCheck = mFirebaseRemoteConfig.getBoolean("androidVersionCheck");
                Log.d(TAG, "androidVersionCheck>" + andVersionCheck);

                String androidVersion = mFirebaseRemoteConfig.getString("androidVersion");
                Log.d(TAG, "androidVersion>" + androidVersion);

                // The version comparison is numeric. For example, androidVersion "1.01" parses to
                // 1.01, which is greater than 1.003, so the dialog shows. "1.003" is equal, so the
                // user is redirected. Because the values are parsed as numbers, "1.1" counts as
                // newer than "1.003".
                if (andVersionCheck) {
                    // Remote version newer than the installed one asks the user to update
                    if (Double.parseDouble(androidVersion) > Double.parseDouble("1.003")) {
                        // This branch never calls completeRedirect, so the splash screen stays
                        // behind the dialog.
                        showUpdateAppDialog(mActivity.getString(R.string.text_msg_update_available));
                    } else {
                        completeRedirect();
                    }
                } else {
                    completeRedirect();
                }
            }
        }, AppConstants.SPLASH_TIME_OUT);
    }

    /**
     * The checks run in order: new user goes to the tutorial, which leads to login; logged-in user with a saved location goes
     * to main; logged-in user without one goes to location; everyone else goes to login.
     */
    private void completeRedirect() {
        // Order matters: a new user goes to onboarding even when the login flag is also set.
        if (AppSharedMethods.isNewUser()) {
            goToOnBoarding();
        } else {
            if (AppSharedMethods.isLogin()) {
                // Opens the MY_PREF file through the application instance. EXTRA_IS_LOCATION_SAVED
                // serves here as a preference key, and a missing key reads as false, which sends a
                // logged-in user to the location screen.
                SharedPreferences mPref = DukanApp.getDukanInstance().getSharedPreferences(AppSharedData.MY_PREF, Context.MODE_PRIVATE);
                if (mPref.getBoolean(AppConstants.EXTRA_IS_LOCATION_SAVED, false)) {
                    goToMain();
                } else {
                    goToLocation();
                }
            } else {
                goToLogin();
            }
        }
    }

    /**
     * Turns the shared alert layout into a single-button dialog: the cancel button is hidden and
     * confirm gets 32-pixel start and end margins (LayoutParams margins are pixels, not dp). Back
     * and outside touches cannot close it, so confirm is the only way out; it opens the store page
     * and then dismisses.
     */
    private void showUpdateAppDialog(String msg) {
        // A theme ID of 0 makes the builder use the alert dialog theme resolved from the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, 0);
        View customView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_custom_alert_info, null);
        builder.setView(customView);
        AlertDialog dialog = builder.create();

        Button buttonConfirm = (Button) customView.findViewById(R.id.button_confirm);
        Button buttonCancel = (Button) customView.findViewById(R.id.button_cancel);
        buttonCancel.setVisibility(View.GONE);
        // This cast needs the confirm button's parent in the layout to be a ConstraintLayout, or
        // it throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) buttonConfirm.getLayoutParams();
        layoutParams.setMarginStart(32);
        layoutParams.setMarginEnd(32);
        buttonConfirm.setLayoutParams(layoutParams);

        TextView textViewMsg = (TextView) customView.findViewById(R.id.textView_alert_message);
        textViewMsg.setText(msg);


        buttonConfirm.setOnClickListener(v -> {
            AppSharedMethodsKt.openStoreDetailPage(mActivity);
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        dialog.show();
    }
}
