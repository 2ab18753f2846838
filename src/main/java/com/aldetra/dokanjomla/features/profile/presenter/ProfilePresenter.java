package com.aldetra.dokanjomla.features.profile.presenter;

import android.app.Activity;

/**
 * Keeps a reference to the hosting activity; it has no other state or behaviour.
 */
public class ProfilePresenter {

    private final String TAG = "ProfilePresenter";

    private Activity mActivity;

    /**
     * Instantiates a new Profile presenter.
     *
     * @param activity the activity
     */
    public ProfilePresenter(Activity activity) {
        // The activity is stored as given, with no null check.
        mActivity = activity;

    }
}
