/*
 * Looks up the five child views of an address list row by id and stores them on the row holder's
 * fields, throwing if a required view is absent or has the wrong type; unbind later clears those
 * fields and releases the holder.
 */
package com.aldetra.dokanjomla.features.location.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class UserAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, which marks this binding as released.
   */
  private UserAddressAdapter.ViewHolder target;

  @UiThread
  public UserAddressAdapter$ViewHolder_ViewBinding(UserAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDeleteImageView = Utils.findRequiredViewAsType(source, R.id.imageView_delete, "field 'mDeleteImageView'", ImageView.class);
    target.mAddressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_address, "field 'mAddressRelativeLayout'", RelativeLayout.class);
    target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'mAddressTextView'", TextView.class);
    // The border is kept as a plain View, so no type check is made for it.
    target.mBoarderView = Utils.findRequiredView(source, R.id.view_boarder, "field 'mBoarderView'");
    target.mLocationTypeTextView = Utils.findRequiredViewAsType(source, R.id.textView_location_type, "field 'mLocationTypeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAddressAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeleteImageView = null;
    target.mAddressRelativeLayout = null;
    target.mAddressTextView = null;
    target.mBoarderView = null;
    target.mLocationTypeTextView = null;
  }
}
