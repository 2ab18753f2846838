/*
 * Declares the typed view holder for R.layout.activity_main_new and the factory methods that
 * create it. Each inflate overload turns the layout into views, and each bind overload takes views
 * already inflated from it. All of them end in ViewDataBinding's inflateInternal or bind with this
 * layout ID, and the concrete subclass it returns passes each view found by ID into the protected
 * constructor. Two fields hold nested bindings of included layouts rather than plain views.
 */
package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of R.layout.activity_main_new that carry an ID.
 * Each field is set once in the constructor and never reassigned.
 */
public abstract class ActivityMainNewBinding extends ViewDataBinding {
  /**
   * The fields are public and final; code reads them directly instead of calling findViewById.
   */
  @NonNull
  public final BottomAppBar bottomAppBarMain;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final CoordinatorLayout coordinateLayoutMain;

  @NonNull
  public final FrameLayout frameLayoutAction;

  @NonNull
  public final FrameLayout frameLayoutBottomUi;

  @NonNull
  public final FrameLayout frameLayoutCart;

  @NonNull
  public final FrameLayout frameLayoutContentNew;

  @NonNull
  public final ImageView imageViewBackNavigation;

  @NonNull
  public final ImageView imageViewCart;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final ImageView imageViewSettings;

  @NonNull
  public final ImageView imageViewTopBackground;

  /**
   * Binding of an included layout, not a View; its own fields give access to the views inside that
   * include.
   */
  @NonNull
  public final LayoutFreeDeliveryUiBinding layoutFreeDeliveryUi;

  /**
   * Also the binding of an included layout, reached the same way as layoutFreeDeliveryUi.
   */
  @NonNull
  public final LayoutMinOrderPriceUiBinding layoutMinOrderPriceUi;

  @NonNull
  public final LinearLayout linearLayoutCartPrice;

  @NonNull
  public final RelativeLayout relativeLayoutToolbar;

  @NonNull
  public final TextView textViewCartCounter;

  @NonNull
  public final TextView textViewCartTotalPrice;

  @NonNull
  public final TextView textViewScreenTitle;

  /**
   * Arguments are matched by position, in the field order above. _localFieldCount is the number of
   * observed fields.
   */
  protected ActivityMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bottomAppBarMain, BottomNavigationView bottomBar,
      CoordinatorLayout coordinateLayoutMain, FrameLayout frameLayoutAction,
      FrameLayout frameLayoutBottomUi, FrameLayout frameLayoutCart,
      FrameLayout frameLayoutContentNew, ImageView imageViewBackNavigation, ImageView imageViewCart,
      ImageView imageViewSearch, ImageView imageViewSettings, ImageView imageViewTopBackground,
      LayoutFreeDeliveryUiBinding layoutFreeDeliveryUi,
      LayoutMinOrderPriceUiBinding layoutMinOrderPriceUi, LinearLayout linearLayoutCartPrice,
      RelativeLayout relativeLayoutToolbar, TextView textViewCartCounter,
      TextView textViewCartTotalPrice, TextView textViewScreenTitle) {
    // The parent keeps the component, root and observed-field count; the assignments below only
    // store the views the subclass found.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAppBarMain = bottomAppBarMain;
    this.bottomBar = bottomBar;
    this.coordinateLayoutMain = coordinateLayoutMain;
    this.frameLayoutAction = frameLayoutAction;
    this.frameLayoutBottomUi = frameLayoutBottomUi;
    this.frameLayoutCart = frameLayoutCart;
    this.frameLayoutContentNew = frameLayoutContentNew;
    this.imageViewBackNavigation = imageViewBackNavigation;
    this.imageViewCart = imageViewCart;
    this.imageViewSearch = imageViewSearch;
    this.imageViewSettings = imageViewSettings;
    this.imageViewTopBackground = imageViewTopBackground;
    this.layoutFreeDeliveryUi = layoutFreeDeliveryUi;
    this.layoutMinOrderPriceUi = layoutMinOrderPriceUi;
    this.linearLayoutCartPrice = linearLayoutCartPrice;
    this.relativeLayoutToolbar = relativeLayoutToolbar;
    this.textViewCartCounter = textViewCartCounter;
    this.textViewCartTotalPrice = textViewCartTotalPrice;
    this.textViewScreenTitle = textViewScreenTitle;
  }

  /**
   * Uses the app's default DataBindingComponent; attachToRoot decides whether the new tree is
   * added to root at once.
   */
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so the binding made for it is always of this type.
    return ViewDataBinding.<ActivityMainNewBinding>inflateInternal(inflater, R.layout.activity_main_new, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached anywhere and the caller must add the
   * root view itself.
   */
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with the default component, since that overload does
    // the actual work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means LayoutInflater gets no parent to build the
    // root's layout params from.
    return ViewDataBinding.<ActivityMainNewBinding>inflateInternal(inflater, R.layout.activity_main_new, null, false, component);
  }

  /**
   * For a view tree that is already inflated, for example one set by setContentView; the default
   * component is used.
   */
  public static ActivityMainNewBinding bind(@NonNull View view) {
    // Delegates to the overload that passes the fixed layout ID to ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityMainNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_main_new.
    return (ActivityMainNewBinding)bind(component, view, R.layout.activity_main_new);
  }
}
