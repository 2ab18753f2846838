/*
 * Shows one item passed in the launching intent so the user can give it a star rating, then hands
 * the chosen rating to RateItemPresenter. onCreate sets the status bar color, builds the
 * presenter, binds views through ButterKnife, fills them from the intent extra and then attaches
 * click listeners. Binding must come before filling and listening because the view fields are null
 * until then. Clicks on the confirm button, the item image and the back arrow all go through the
 * single onClick.
 */
package com.aldetra.dokanjomla.features.rateItem.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetItemsRequestResult;
import com.aldetra.dokanjomla.features.rateItem.presenter.RateItemPresenter;
import com.aldetra.dokanjomla.features.shared.PreviewImageFragment;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.MyContextWrapper;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.parceler.Parcels;

public class RateItemActivity extends AppCompatActivity implements View.OnClickListener
{
    @BindView(R.id.imageView_back_navigation) ImageView mBackNavigationImageView;
    @BindView(R.id.imageView_item) ImageView mItemImageView;
    @BindView(R.id.progressBar_loading) ProgressBar mLoadingProgressBar;
    @BindView(R.id.textView_item_name) TextView mItemNameTextView;
    @BindView(R.id.materialRatingBar_review) MaterialRatingBar mReviewsRatingBar;
    @BindView(R.id.textView_rates) TextView mRatesTextView;
    @BindView(R.id.button_confirm) Button mConfirmButton;
    private final String TAG=RateItemActivity.class.getSimpleName();
    private RateItemPresenter mPresenter;
    /**
     * Stays 0 when the intent carries no item extra, and is sent to the presenter as the item id.
     */
    private int mCurrentItemId =0;
    /**
     * Empty until validateViews runs; both the image loader and the full-screen preview read it.
     */
    private String mImageURL="";
    /**
     * Returns a bare intent, so the caller must add the item extra or the screen opens with empty
     * views and id 0.
     */
    public static Intent newInstance(Activity callerActivity)
    {
        return new Intent(callerActivity,RateItemActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        hideStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_item);
        initPresenter();
        initViews();
        initListener();
    }

    private void hideStatusBar()
    {
        AppSharedMethods.changeStatusBarColor(this,getResources().getColor(R.color.colorPrimary));
    }

    private void initPresenter()
    {
        mPresenter=new RateItemPresenter(this);
    }

    private void initViews()
    {
        ButterKnife.bind(this);
        if(getIntent().hasExtra("com.aldetra.dokanjomla.EXTRA_ITEM_CONTENT"))
        {
            // The extra holds a Parceler-wrapped object, so it must be unwrapped back into a
            // GetItemsRequestResult before use.
            GetItemsRequestResult item= Parcels.unwrap(getIntent().getParcelableExtra("com.aldetra.dokanjomla.EXTRA_ITEM_CONTENT"));
            validateViews(item);
        }
    }

    private void validateViews(GetItemsRequestResult result)
    {
        mImageURL=result.getPhotoUrl();
        mCurrentItemId=result.getId();
        mItemNameTextView.setText(result.getName());
        // A missing user rate shows as zero stars; otherwise the stored value is parsed, so "3.5"
        // gives three and a half stars.
        float itemRate = result.getUserRate() == null ? 0 : Float.valueOf(result.getUserRate());
        mReviewsRatingBar.setRating(itemRate);
        //setting item rate count
        mRatesTextView.setText(String.valueOf(result.getRateCount()));
        AppSharedMethods.setImageWithProgress(this, mImageURL, mItemImageView,
                mLoadingProgressBar,R.drawable.ic_icon_updated);
    }

    private void initListener()
    {
        mConfirmButton.setOnClickListener(this);
        mBackNavigationImageView.setOnClickListener(this);
        mItemImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if(v==mConfirmButton)
        {
            // Zero stars means nothing was picked, so no request is sent and a snackbar asks the
            // user to rate first.
            if(mReviewsRatingBar.getRating()==0)
            {
                //left to rate
                AppSharedMethods.showSnackBar(this,mConfirmButton,getString(R.string.msg_left_rate));
            }
            else
            {
                // Both values travel as strings: item 42 with four stars becomes "42" and "4.0".
                mPresenter.sendRateItemRequest(String.valueOf(mCurrentItemId),
                    String.valueOf(mReviewsRatingBar.getRating()));
            }
        }
        if(v==mItemImageView)
        {
            PreviewImageFragment mPreviewImageFragment =new PreviewImageFragment();
            mPreviewImageFragment.setImageURL(mImageURL);
            mPreviewImageFragment.show(getSupportFragmentManager(),"PreviewImageFragment");
        }
        if(v==mBackNavigationImageView)
        {
            finish();
        }
    }

    /**
     * Wraps the base context before it is attached, so this screen works with the context
     * MyContextWrapper returns.
     */
    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(MyContextWrapper.wrap(newBase,""));
    }
}
