/*
 * Holds typed references to the views of the fragment_home_new layout and provides static
 * factories that produce them. The inflate overloads build the tree from
 * R.layout.fragment_home_new through ViewDataBinding.inflateInternal, and bind wraps a tree that
 * already exists. Each non-deprecated overload fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated counterpart. A concrete subclass such as FragmentHomeNewBindingImpl
 * locates every view and hands all of them to the protected constructor, which stores each one
 * once. Callers then reach the header, search bar, delivery texts, slider and lists through the
 * public fields instead of calling findViewById.
 */
package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.material.card.MaterialCardView;
import com.aldetra.dokanjomla.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Obtain instances through the static inflate and bind methods. The fields are final, so a binding
 * stays tied to the single view tree it was built for, and a new tree needs a new binding.
 */
public abstract class FragmentHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final CardSliderViewPager cardSliderViewPager;

  @NonNull
  public final CardView cardViewClearSearch;

  @NonNull
  public final CircularImageView circularImageViewUserPhoto;

  @NonNull
  public final FrameLayout frameLayoutCart;

  @NonNull
  public final FrameLayout frameLayoutEndAction;

  @NonNull
  public final RelativeLayout frameLayoutToolbar;

  @NonNull
  public final FrameLayout frameLayoutUserPhoto;

  @NonNull
  public final ImageView imageViewBarcode;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final LinearLayout linearLayoutDeliveryLocation;

  @NonNull
  public final LinearLayout linearLayoutFreeDelivery;

  @NonNull
  public final MaterialCardView materialCardViewSearch;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewHome;

  @NonNull
  public final RelativeLayout relativeLayoutSearch;

  /**
   * FragmentHomeNewBindingImpl fills this field from slot 0 of its mapped array. That is the only
   * slot not listed in its id table, and it is the view whose tag the Impl clears.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView textViewCartCounter;

  @NonNull
  public final TextView textViewDeliveryOrderLocation;

  @NonNull
  public final TextView textViewDeliveryPrice;

  @NonNull
  public final TextView textViewDeliveryTime;

  @NonNull
  public final TextView textViewFreeDeliveryPrice;

  @NonNull
  public final TextView textViewMinimumPrice;

  @NonNull
  public final TextView textViewSearch;

  @NonNull
  public final TextView textViewShowMore;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The parameters are ordered by field name, not by position in the layout, so a subclass must
   * pass its views in exactly this order. For example, the Impl passes bindings[21] first into
   * cardSliderViewPager, then bindings[14] into cardViewClearSearch. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields to track; the Impl passes 0.
   */
  protected FragmentHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardSliderViewPager cardSliderViewPager, CardView cardViewClearSearch,
      CircularImageView circularImageViewUserPhoto, FrameLayout frameLayoutCart,
      FrameLayout frameLayoutEndAction, RelativeLayout frameLayoutToolbar,
      FrameLayout frameLayoutUserPhoto, ImageView imageViewBarcode, ImageView imageViewSearch,
      LinearLayout linearLayoutDeliveryLocation, LinearLayout linearLayoutFreeDelivery,
      MaterialCardView materialCardViewSearch, ProgressBar progressBarLoading,
      RecyclerView recyclerViewCategory, RecyclerView recyclerViewHome,
      RelativeLayout relativeLayoutSearch, ShimmerFrameLayout shimmerFrameLayout,
      TextView textViewCartCounter, TextView textViewDeliveryOrderLocation,
      TextView textViewDeliveryPrice, TextView textViewDeliveryTime,
      TextView textViewFreeDeliveryPrice, TextView textViewMinimumPrice, TextView textViewSearch,
      TextView textViewShowMore, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSliderViewPager = cardSliderViewPager;
    this.cardViewClearSearch = cardViewClearSearch;
    this.circularImageViewUserPhoto = circularImageViewUserPhoto;
    this.frameLayoutCart = frameLayoutCart;
    this.frameLayoutEndAction = frameLayoutEndAction;
    this.frameLayoutToolbar = frameLayoutToolbar;
    this.frameLayoutUserPhoto = frameLayoutUserPhoto;
    this.imageViewBarcode = imageViewBarcode;
    this.imageViewSearch = imageViewSearch;
    this.linearLayoutDeliveryLocation = linearLayoutDeliveryLocation;
    this.linearLayoutFreeDelivery = linearLayoutFreeDelivery;
    this.materialCardViewSearch = materialCardViewSearch;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewHome = recyclerViewHome;
    this.relativeLayoutSearch = relativeLayoutSearch;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.textViewCartCounter = textViewCartCounter;
    this.textViewDeliveryOrderLocation = textViewDeliveryOrderLocation;
    this.textViewDeliveryPrice = textViewDeliveryPrice;
    this.textViewDeliveryTime = textViewDeliveryTime;
    this.textViewFreeDeliveryPrice = textViewFreeDeliveryPrice;
    this.textViewMinimumPrice = textViewMinimumPrice;
    this.textViewSearch = textViewSearch;
    this.textViewShowMore = textViewShowMore;
    this.textViewTitle = textViewTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds getRoot()
   * itself. This is the usual pattern in a Fragment's onCreateView, where the fragment manager
   * attaches the returned view.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit cast only narrows the declared return type. The component may be null, although
    // the three-argument overload always passes the default component instead.
    return (FragmentHomeNewBinding)ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, root, attachToRoot, component);
  }

  /**
   * This overload gives no parent, so the layout_ attributes on the root element are not resolved
   * against any container until the view is added somewhere.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeNewBinding)ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, null, false, component);
  }

  /**
   * Use this when the view tree already exists. The view passed should be the root inflated from
   * fragment_home_new, which is the layout id given to the helper below.
   */
  public static FragmentHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls the static bind(Object, View, int) helper inherited from ViewDataBinding. The
    // layout id tells the helper which layout the view came from.
    return (FragmentHomeNewBinding)bind(component, view, R.layout.fragment_home_new);
  }
}
