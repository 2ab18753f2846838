/*
 * Typed holder for the views of the fragment_order_new layout, with static factories that inflate
 * R.layout.fragment_order_new or wrap a tree that is already inflated. The non-deprecated inflate
 * and bind overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which call inflateInternal or the inherited bind helper with the layout id.
 * FragmentOrderNewBindingImpl finds the twelve views and passes them to the protected constructor,
 * which stores each in a final field. Callers then use the toolbar, search controls, order list
 * and no-result text directly.
 */
package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.aldetra.dokanjomla.R;

public abstract class FragmentOrderNewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewClearSearch;

  @NonNull
  public final FrameLayout frameLayoutCart;

  @NonNull
  public final FrameLayout frameLayoutEndAction;

  @NonNull
  public final FrameLayout frameLayoutOrder;

  @NonNull
  public final RelativeLayout frameLayoutToolbar;

  @NonNull
  public final ImageView imageViewBarcode;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final RecyclerView recyclerViewOrders;

  /**
   * FragmentOrderNewBindingImpl fills this field from slot 0, the only slot not listed in its id
   * table.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView textViewCartCounter;

  @NonNull
  public final TextView textViewNoResult;

  @NonNull
  public final TextView textViewSearch;

  /**
   * The parameters are ordered by field name, not by layout position, and the Impl casts its array
   * slots to match. For example, bindings[7] goes first into cardViewClearSearch, and bindings[10]
   * goes into recyclerViewOrders. Swapping two views of the same type would still compile but
   * would bind the wrong views.
   */
  protected FragmentOrderNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewClearSearch, FrameLayout frameLayoutCart, FrameLayout frameLayoutEndAction,
      FrameLayout frameLayoutOrder, RelativeLayout frameLayoutToolbar, ImageView imageViewBarcode,
      ImageView imageViewSearch, RecyclerView recyclerViewOrders,
      ShimmerFrameLayout shimmerFrameLayout, TextView textViewCartCounter, TextView textViewNoResult,
      TextView textViewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewClearSearch = cardViewClearSearch;
    this.frameLayoutCart = frameLayoutCart;
    this.frameLayoutEndAction = frameLayoutEndAction;
    this.frameLayoutOrder = frameLayoutOrder;
    this.frameLayoutToolbar = frameLayoutToolbar;
    this.imageViewBarcode = imageViewBarcode;
    this.imageViewSearch = imageViewSearch;
    this.recyclerViewOrders = recyclerViewOrders;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.textViewCartCounter = textViewCartCounter;
    this.textViewNoResult = textViewNoResult;
    this.textViewSearch = textViewSearch;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; the caller adds getRoot() to
   * the parent itself.
   */
  @NonNull
  public static FragmentOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOrderNewBinding)ViewDataBinding.<FragmentOrderNewBinding>inflateInternal(inflater, R.layout.fragment_order_new, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout_ attributes are not resolved against a
   * container.
   */
  @NonNull
  public static FragmentOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentOrderNewBinding)ViewDataBinding.<FragmentOrderNewBinding>inflateInternal(inflater, R.layout.fragment_order_new, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_order_new.
   */
  public static FragmentOrderNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentOrderNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the inherited helper knows which layout the view belongs to.
    return (FragmentOrderNewBinding)bind(component, view, R.layout.fragment_order_new);
  }
}
