/*
 * Binds the three views of a time-slot row to the view holder's fields, and clears those fields
 * again on unbind. The constructor looks up each view by id and fails if it is missing or has the
 * wrong type. Unbind can run only once.
 */
package com.aldetra.dokanjomla.features.orderInformation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class PickTimeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickTimeItemAdapter.ViewHolder target;

  public PickTimeItemAdapter$ViewHolder_ViewBinding(PickTimeItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mServiceTimeLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_time, "field 'mServiceTimeLinearLayout'", LinearLayout.class);
    target.mStartTimeTextView = Utils.findRequiredViewAsType(source, R.id.textView_start_time, "field 'mStartTimeTextView'", TextView.class);
    target.mEndTimeTextView = Utils.findRequiredViewAsType(source, R.id.textView_end_time, "field 'mEndTimeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PickTimeItemAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceTimeLinearLayout = null;
    target.mStartTimeTextView = null;
    target.mEndTimeTextView = null;
  }
}
