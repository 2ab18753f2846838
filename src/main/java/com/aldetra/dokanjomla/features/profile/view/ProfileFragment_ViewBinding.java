/*
 * Binds a profile fragment's view fields to views found under a given root and releases them
 * later, following the ButterKnife pattern. There is only the two-argument constructor, so the
 * caller must pass the root view it inflated. The constructor fills each field by resource id and
 * widget type. unbind nulls them all once and throws if it is called again.
 */
package com.aldetra.dokanjomla.features.profile.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * source is the root to search; every id below must exist under it with the stated widget class,
   * or binding stops at the first missing or mismatched view and the fields after it stay unset.
   */
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.mUserPhotoImageView = Utils.findRequiredViewAsType(source,
        R.id.imageView_user_photo, "field 'mUserPhotoImageView'", ImageView.class);
    target.mEditProfileImageImageView = Utils.findRequiredViewAsType(source,
        R.id.imageView_edit_profile_image, "field 'mEditProfileImageImageView'", ImageView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source,
        R.id.progressBar_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mUserNameTextView = Utils.findRequiredViewAsType(source,
        R.id.textView_user_name, "field 'mUserNameTextView'", TextView.class);
    target.mUserNameEditText = Utils.findRequiredViewAsType(source,
        R.id.editText_user_name, "field 'mUserNameEditText'", EditText.class);
    target.mCountryCodeRelativeLayout = Utils.findRequiredViewAsType(source,
        R.id.relative_country_code, "field 'mCountryCodeRelativeLayout'", RelativeLayout.class);
    target.mMobileEditText = Utils.findRequiredViewAsType(source,
        R.id.editText_mobile, "field 'mMobileEditText'", EditText.class);
    target.mSaveEditButton = Utils.findRequiredViewAsType(source,
        R.id.button_save_edits, "field 'mSaveEditButton'", Button.class);
    // This field is bound as a ScrollView, so the element with this id must be a ScrollView or a
    // subclass, and the fragment's field must be declared with a compatible type.
    target.mProfileLinearLayout = Utils.findRequiredViewAsType(source,
        R.id.linearLayout_profile, "field 'mProfileLinearLayout'", ScrollView.class);
    target.mMobileImageView = Utils.findRequiredViewAsType(source,
        R.id.imageView_mobile, "field 'mMobileImageView'", ImageView.class);
    target.mCountryCodeSpinner = Utils.findRequiredViewAsType(source,
        R.id.spinner_country, "field 'mCountryCodeSpinner'", Spinner.class);
    target.mBirthdayFrameLayout = Utils.findRequiredViewAsType(source,
        R.id.frameLayout_birthday, "field 'mBirthdayFrameLayout'", FrameLayout.class);
    target.mBirthdayEditText = Utils.findRequiredViewAsType(source,
        R.id.editText_birthday, "field 'mBirthdayEditText'", EditText.class);
    // The two gender radio buttons are bound separately; nothing here ties them together, so any
    // mutual exclusion must come from outside this class.
    target.mGenderManRadioButton = Utils.findRequiredViewAsType(source,
        R.id.radioButton_gender_man, "field 'mGenderManRadioButton'", RadioButton.class);
    target.mGenderWomenRadioButton = Utils.findRequiredViewAsType(source,
        R.id.radioButton_gender_women, "field 'mGenderWomenRadioButton'", RadioButton.class);
    target.mUserPointsTextView = Utils.findRequiredViewAsType(source,
        R.id.textView_user_points, "field 'mUserPointsTextView'", TextView.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source,
        R.id.editText_email, "field 'mEmailEditText'", EditText.class);
    target.mSettingsImageView = Utils.findRequiredViewAsType(source,
        R.id.imageView_settings, "field 'mSettingsImageView'", ImageView.class);
    target.mFloatingActionImageView = Utils.findRequiredViewAsType(source,
        R.id.imageView_floating_action, "field 'mFloatingActionImageView'", ImageView.class);
  }

  /**
   * Once this runs the object holds no target, so binding the fragment's views again needs a new
   * instance.
   */
  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Throws on a second call instead of doing nothing, so repeated teardown is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views from the discarded layout, and fragment code running
    // later must not assume they exist.
    target.mUserPhotoImageView = null;
    target.mEditProfileImageImageView = null;
    target.mLoadingProgressBar = null;
    target.mUserNameTextView = null;
    target.mUserNameEditText = null;
    target.mCountryCodeRelativeLayout = null;
    target.mMobileEditText = null;
    target.mSaveEditButton = null;
    target.mProfileLinearLayout = null;
    target.mMobileImageView = null;
    target.mCountryCodeSpinner = null;
    target.mBirthdayFrameLayout = null;
    target.mBirthdayEditText = null;
    target.mGenderManRadioButton = null;
    target.mGenderWomenRadioButton = null;
    target.mUserPointsTextView = null;
    target.mEmailEditText = null;
    target.mSettingsImageView = null;
    target.mFloatingActionImageView = null;
  }
}
