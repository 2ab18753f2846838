/*
 * Looks up each view of SettingsActivity by its id and stores it in the matching field, then
 * clears those fields again on unbind. Each lookup fails with an exception that names the field
 * when the id is missing from the layout or the view has another type.
 */
package com.aldetra.dokanjomla.features.settings.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run when
   * this constructor is called.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.imageView_back_navigation, "field 'mBackImageView'", ImageView.class);
    target.mPreviousScreenTitleTextView = Utils.findRequiredViewAsType(source, R.id.textView_previous_screen_title, "field 'mPreviousScreenTitleTextView'", TextView.class);
    target.mAddressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_address, "field 'mAddressRelativeLayout'", RelativeLayout.class);
    target.mLanguagesRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_languages, "field 'mLanguagesRelativeLayout'", RelativeLayout.class);
    target.mLogOutRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_Logout, "field 'mLogOutRelativeLayout'", RelativeLayout.class);
    target.mChatRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_chat, "field 'mChatRelativeLayout'", RelativeLayout.class);
  }

  /**
   * Can run only once: the first call clears the target reference and every view field, and a
   * second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImageView = null;
    target.mPreviousScreenTitleTextView = null;
    target.mAddressRelativeLayout = null;
    target.mLanguagesRelativeLayout = null;
    target.mLogOutRelativeLayout = null;
    target.mChatRelativeLayout = null;
  }
}
