/*
 * Puts a row's two TextViews into an OrderDetailItemAdapter.ViewHolder. The constructor looks up
 * each one by id in the row view and assigns it to the holder, and unbind() clears the same two
 * fields. The constructor must run before the holder touches its views.
 */
package com.aldetra.dokanjomla.features.orderDetail.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class OrderDetailItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailItemAdapter.ViewHolder target;

  @UiThread
  public OrderDetailItemAdapter$ViewHolder_ViewBinding(OrderDetailItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in source or the view is not a TextView, and
    // the quoted field name goes into that error message.
    target.mOrderItemNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_item_name, "field 'mOrderItemNameTextView'", TextView.class);
    target.mOrderItemDetailTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_item_detail, "field 'mOrderItemDetailTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind() fails the null check above.
    this.target = null;

    target.mOrderItemNameTextView = null;
    target.mOrderItemDetailTextView = null;
  }
}
