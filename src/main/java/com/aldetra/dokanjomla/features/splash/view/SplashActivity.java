/*
 * Splash screen that loads the background image, hides the Intercom launcher and fetches Firebase
 * Remote Config. Once the fetch completes, it hands the progress bar and config to
 * SplashPresenter. Navigation begins only after that completion, whether the fetch succeeded or
 * failed, plus the presenter's fixed delay.
 */
package com.aldetra.dokanjomla.features.splash.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.splash.presenter.SplashPresenter;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.GlideApp;
import com.aldetra.dokanjomla.utils.MyContextWrapper;

import io.intercom.android.sdk.Intercom;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    private SplashPresenter mPresenter;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    @BindView(R.id.progressBar_loading)
    ProgressBar mLoadingProgressBar;
    @BindView(R.id.imageView_splash)
    ImageView mSplashImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideStatusBar();
        setContentView(R.layout.activity_splash);
        // initPresenter must run before initView, because the fetch listener set up in initView
        // calls mPresenter.startHandler.
        initPresenter();
        initView();
    }

    private void hideStatusBar() {
        AppSharedMethods.hideStatusBar(this);
    }

    private void initPresenter() {
        this.mPresenter = new SplashPresenter(this);
    }

    private void initView() {
        // Binding fills mLoadingProgressBar and mSplashImageView from the layout; both stay null
        // until this call, so it must follow setContentView and precede the Glide load.
        ButterKnife.bind(this);

        GlideApp.with(this).load(R.drawable.bg_splash).centerCrop().into(mSplashImageView);

        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE);
        Intercom.client().setBottomPadding(128);

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A one-second minimum fetch interval means nearly every launch asks the server instead of
        // reusing cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(1)
                .build();
        // Defaults from remote_config_defaults answer any key the fetch does not supply, including
        // every key when the fetch fails.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    // Both outcomes only log, and the presenter starts either way, so a failed
                    // fetch still proceeds with the last activated values or the defaults.
                    if (task.isSuccessful()) {
                        Log.d(TAG, "fetchAndActivate:success");
                    } else {
                        Log.d(TAG, "fetchAndActivate:e: " + task.getException());
                    }

                    mPresenter.startHandler(mLoadingProgressBar, mFirebaseRemoteConfig);
                });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so this activity's resources and strings resolve
        // through the context that MyContextWrapper.wrap returns.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, ""));
    }
}
