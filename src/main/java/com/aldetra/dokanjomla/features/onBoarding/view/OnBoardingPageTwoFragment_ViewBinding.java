/*
 * Connects OnBoardingPageTwoFragment's view fields to the views in its inflated layout and clears
 * them again on unbind. The constructor resolves each id under the source view into the matching
 * field. unbind empties those fields and forgets the fragment, which releases the views. A second
 * unbind is rejected.
 */
package com.aldetra.dokanjomla.features.onBoarding.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class OnBoardingPageTwoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means this binding is spent.
   */
  private OnBoardingPageTwoFragment target;

  /**
   * Call on the UI thread. Each lookup throws if its id is absent or the view has an unexpected
   * class, and the message names the field.
   */
  @UiThread
  public OnBoardingPageTwoFragment_ViewBinding(OnBoardingPageTwoFragment target, View source) {
    this.target = target;

    target.mMainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_main, "field 'mMainRelativeLayout'", RelativeLayout.class);
    target.mTutorialBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.imageView_tutorial_background, "field 'mTutorialBackgroundImageView'", ImageView.class);
    target.mServiceImageView = Utils.findRequiredViewAsType(source, R.id.imageView_service, "field 'mServiceImageView'", ImageView.class);
    target.mServiceTextView = Utils.findRequiredViewAsType(source, R.id.textView_service, "field 'mServiceTextView'", TextView.class);
    target.mServiceCommentTextView = Utils.findRequiredViewAsType(source, R.id.textView_service_comment, "field 'mServiceCommentTextView'", TextView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for the field resets after this.target is nulled.
    OnBoardingPageTwoFragment target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view references frees the view tree while the fragment object itself may
    // remain.
    target.mMainRelativeLayout = null;
    target.mTutorialBackgroundImageView = null;
    target.mServiceImageView = null;
    target.mServiceTextView = null;
    target.mServiceCommentTextView = null;
    target.mLoadingProgressBar = null;
  }
}
