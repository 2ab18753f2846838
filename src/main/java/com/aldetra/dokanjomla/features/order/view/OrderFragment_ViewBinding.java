/*
 * Fills OrderFragment's seven annotated view fields with views looked up by id under a given root,
 * and clears them again. The constructor resolves each id through Utils.findRequiredViewAsType,
 * which throws when a view is missing or has another type. Only unbind resets the fields to null,
 * and it can run once per binding.
 */
package com.aldetra.dokanjomla.features.order.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.aldetra.dokanjomla.R;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so this field also records whether the bindings were already cleared.
   */
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the lookup fails.
    target.mOrderFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_order, "field 'mOrderFrameLayout'", FrameLayout.class);
    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_orders, "field 'mOrderRecyclerView'", RecyclerView.class);
    target.mNoResultTextView = Utils.findRequiredViewAsType(source, R.id.textView_no_result, "field 'mNoResultTextView'", TextView.class);
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerFrameLayout, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mCartFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_cart, "field 'mCartFrameLayout'", FrameLayout.class);
    target.mCartCounterTextView = Utils.findRequiredViewAsType(source, R.id.textView_cart_counter, "field 'mCartCounterTextView'", TextView.class);
    target.mSearchTextView = Utils.findRequiredViewAsType(source, R.id.textView_search, "field 'mSearchTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderFrameLayout = null;
    target.mOrderRecyclerView = null;
    target.mNoResultTextView = null;
    target.mShimmerFrameLayout = null;
    target.mCartFrameLayout = null;
    target.mCartCounterTextView = null;
    target.mSearchTextView = null;
  }
}
