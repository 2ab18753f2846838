/*
 * Shows the settings screen and hands taps on its rows to a SettingsPresenter, which does the
 * navigation. onCreate first sets the status bar colour and inflates the layout. It then creates
 * the presenter, binds the views and reads two intent extras, and last registers this activity as
 * the click listener for the rows. The order matters because views must be bound before any text
 * or listener is set on them. The coordinates read from the intent are kept only to pass on when
 * the language row is tapped.
 */
package com.aldetra.dokanjomla.features.settings.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.settings.presenter.SettingsPresenter;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.MyContextWrapper;

import org.parceler.Parcels;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener
{
    private final String TAG = SettingsActivity.class.getSimpleName();

    @BindView(R.id.imageView_back_navigation)
    ImageView mBackImageView;

    @BindView(R.id.textView_previous_screen_title)
    TextView mPreviousScreenTitleTextView;

    @BindView(R.id.relativeLayout_address)
    RelativeLayout mAddressRelativeLayout;

    @BindView(R.id.relativeLayout_languages)
    RelativeLayout mLanguagesRelativeLayout;

    @BindView(R.id.relativeLayout_Logout)
    RelativeLayout mLogOutRelativeLayout;

    @BindView(R.id.relativeLayout_chat)
    RelativeLayout mChatRelativeLayout;

    private SettingsPresenter mPresenter;

    /**
     * Read from the launching intent in initViews and passed unchanged to the presenter when the
     * language row is tapped.
     */
    private LatLng mLatLong;

    /**
     * Builds a launch intent with no extras, so a screen started only this way gets no coordinates
     * and no previous-screen title; a caller that wants them must add the two extras that
     * initViews reads.
     */
    public static Intent newInstance(Activity activity)
    {
        Intent intent = new Intent(activity, SettingsActivity.class);
        return  intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Only recolours the status bar to the primary colour; the bar itself stays visible.
        hideStatusBar();
        setContentView(R.layout.activity_settings);
        initPresenter();
        // Must run after setContentView, since binding looks the views up in the inflated layout,
        // and before initListener, which uses the bound fields.
        initViews();
        initListener();
    }

    private void hideStatusBar()
    {
        AppSharedMethods.changeStatusBarColor(this,getResources().getColor(R.color.colorPrimary));
    }

    private void initPresenter()
    {
        mPresenter = new SettingsPresenter(this);
    }

    private void initViews()
    {
        ButterKnife.bind(this);
        // The sender must wrap the coordinates with Parcels under this same key for unwrap to
        // return them.
        mLatLong = Parcels.unwrap(getIntent().getParcelableExtra("com.aldetra.dokanjomla.SELECTED_LAT_LONG"));
        // The back bar shows the title of the screen that launched this one; getStringExtra gives
        // null when the extra is absent.
        mPreviousScreenTitleTextView.setText(getIntent().getStringExtra("com.aldetra.dokanjomla.PREVIOUS_SCREEN_NAME"));
    }

    private void initListener()
    {
        mBackImageView.setOnClickListener(this);
        mAddressRelativeLayout.setOnClickListener(this);
        mLanguagesRelativeLayout.setOnClickListener(this);
        mLogOutRelativeLayout.setOnClickListener(this);
        mChatRelativeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // Views are matched by identity against the bound fields; back closes the screen, and each
        // other handled row delegates to the presenter, with only the language row receiving the
        // coordinates.
        if(view == mBackImageView)
            finish();

        if(view == mAddressRelativeLayout)
        {
            mPresenter.goToLocations();
        }

        if(view == mLanguagesRelativeLayout)
        {
            mPresenter.goToChangeAppLanguage(mLatLong);
        }

        if(view == mLogOutRelativeLayout)
        {
            mPresenter.goToSignOut();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // The base context is passed through MyContextWrapper before the activity attaches it, so
        // resources the activity loads later come from the wrapped context.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, ""));
    }
}
