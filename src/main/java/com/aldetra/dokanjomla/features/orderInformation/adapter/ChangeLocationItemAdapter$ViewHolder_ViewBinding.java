/*
 * Wires the four views of one change-location row into the fields of its ViewHolder, and clears
 * them again on unbind. The constructor looks up each view by id under the given source view and
 * casts it to the field's type, so a missing or wrongly typed view fails as soon as the row is
 * bound. unbind nulls all four fields and may run only once.
 */
package com.aldetra.dokanjomla.features.orderInformation.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class ChangeLocationItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeLocationItemAdapter.ViewHolder target;

  public ChangeLocationItemAdapter$ViewHolder_ViewBinding(
      ChangeLocationItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLocationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_change_location, "field 'mLocationImageView'", ImageView.class);
    target.mLocationNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_location_name, "field 'mLocationNameTextView'", TextView.class);
    target.mChangeLocationCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox_change_location, "field 'mChangeLocationCheckBox'", CheckBox.class);
    target.mLocationTypeTextView = Utils.findRequiredViewAsType(source, R.id.textView_location_type, "field 'mLocationTypeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeLocationItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationImageView = null;
    target.mLocationNameTextView = null;
    target.mChangeLocationCheckBox = null;
    target.mLocationTypeTextView = null;
  }
}
