/*
 * Finds the done row, the PhotoView and the progress bar inside the given source view and stores
 * them in PreviewImageFragment's fields. A lookup fails with an exception naming the field when a
 * view is missing or of another type.
 */
package com.aldetra.dokanjomla.features.shared;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.aldetra.dokanjomla.R;

public class PreviewImageFragment_ViewBinding implements Unbinder {
  private PreviewImageFragment target;

  public PreviewImageFragment_ViewBinding(PreviewImageFragment target, View source) {
    this.target = target;

    target.mDoneRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_done, "field 'mDoneRelativeLayout'", RelativeLayout.class);
    target.mPreviewImagePhotoView = Utils.findRequiredViewAsType(source, R.id.photoView_preview_image, "field 'mPreviewImagePhotoView'", PhotoView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
  }

  /**
   * Nulls all three fields and may run only once; a second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  public void unbind() {
    PreviewImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoneRelativeLayout = null;
    target.mPreviewImagePhotoView = null;
    target.mLoadingProgressBar = null;
  }
}
