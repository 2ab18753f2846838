/*
 * Connects LoginActivity's annotated view fields to the inflated layout. The constructor looks up
 * each view by id in a source view, the window's decor view by default, casts it to the field's
 * type and assigns it, and unbind later clears the same fields. Binding must run after the
 * activity's content view is set, or the lookups fail.
 */
package com.aldetra.dokanjomla.features.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searching the decor view finds every view that setContentView inflated, which is why bind is
    // called only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.mSkipLoginTextView = Utils.findRequiredViewAsType(source, R.id.textView_skip, "field 'mSkipLoginTextView'", TextView.class);
    target.mMobilEditText = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'mMobilEditText'", EditText.class);
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'mLoginButton'", Button.class);
    target.mCountryCodeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'mCountryCodeSpinner'", Spinner.class);
    target.mCountryCodeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_country_code, "field 'mCountryCodeRelativeLayout'", RelativeLayout.class);
    target.mChangeLanguageLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_change_language, "field 'mChangeLanguageLinearLayout'", LinearLayout.class);
    target.mHomeLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_home, "field 'mHomeLinearLayout'", LinearLayout.class);
    target.mUserTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup_user_type, "field 'mUserTypeRadioGroup'", RadioGroup.class);
    target.mRetailRadioButton = Utils.findRequiredViewAsType(source, R.id.radioButton_retail, "field 'mRetailRadioButton'", RadioButton.class);
    target.mWholesaleRadioButton = Utils.findRequiredViewAsType(source, R.id.radioButton_wholesaler, "field 'mWholesaleRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is cleared before the fields, so each binding can be unbound only once, and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views, and any later use of them
    // fails fast with a NullPointerException.
    target.mSkipLoginTextView = null;
    target.mMobilEditText = null;
    target.mLoginButton = null;
    target.mCountryCodeSpinner = null;
    target.mCountryCodeRelativeLayout = null;
    target.mChangeLanguageLinearLayout = null;
    target.mHomeLinearLayout = null;
    target.mUserTypeRadioGroup = null;
    target.mRetailRadioButton = null;
    target.mWholesaleRadioButton = null;
  }
}
