/*
 * Fills OrderCompletedActivity's three annotated view fields with views looked up by id, and
 * clears them in unbind. A missing view or one of the wrong type makes the lookup throw, and
 * unbind can run only once.
 */
package com.aldetra.dokanjomla.features.orderCompleted.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class OrderCompletedActivity_ViewBinding implements Unbinder {
  private OrderCompletedActivity target;

  @UiThread
  public OrderCompletedActivity_ViewBinding(OrderCompletedActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, as showReceiptLayout does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCompletedActivity_ViewBinding(OrderCompletedActivity target, View source) {
    this.target = target;

    target.mBackNavigationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_back_navigation, "field 'mBackNavigationImageView'", ImageView.class);
    target.mOrderNumberTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_number, "field 'mOrderNumberTextView'", TextView.class);
    target.mGoMainScreenButton = Utils.findRequiredViewAsType(source, R.id.button_go_main_screen, "field 'mGoMainScreenButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCompletedActivity target = this.target;
    // Null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackNavigationImageView = null;
    target.mOrderNumberTextView = null;
    target.mGoMainScreenButton = null;
  }
}
