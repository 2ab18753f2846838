/*
 * Fills the fragment's six view fields from the view it inflated, throwing when an id is missing
 * or a view has another type, and nulls them again on unbind. No single-argument constructor
 * exists here, so the source view must be supplied; the fragment does this with
 * ButterKnife.bind(this, view) in onCreateView.
 */
package com.aldetra.dokanjomla.features.onBoarding.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class OnBoardingPageOneFragment_ViewBinding implements Unbinder {
    private OnBoardingPageOneFragment target;

    /**
     * Every lookup runs against source, the fragment's own inflated view, not the activity window.
     */
    public OnBoardingPageOneFragment_ViewBinding(OnBoardingPageOneFragment target, View source) {
        this.target = target;

        target.mMainLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_main, "field 'mMainLinearLayout'", LinearLayout.class);
        target.mTutorialBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.imageView_tutorial_background, "field 'mTutorialBackgroundImageView'", ImageView.class);
        target.mServiceImageView = Utils.findRequiredViewAsType(source, R.id.imageView_service, "field 'mServiceImageView'", ImageView.class);
        target.mServiceTextView = Utils.findRequiredViewAsType(source, R.id.textView_service, "field 'mServiceTextView'", TextView.class);
        target.mServiceCommentTextView = Utils.findRequiredViewAsType(source, R.id.textView_service_comment, "field 'mServiceCommentTextView'", TextView.class);
        target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        OnBoardingPageOneFragment target = this.target;
        // Unbinding is one-shot: a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, the fragment's view fields are null until it is bound again.
        target.mMainLinearLayout = null;
        target.mTutorialBackgroundImageView = null;
        target.mServiceImageView = null;
        target.mServiceTextView = null;
        target.mServiceCommentTextView = null;
        target.mLoadingProgressBar = null;
    }
}
