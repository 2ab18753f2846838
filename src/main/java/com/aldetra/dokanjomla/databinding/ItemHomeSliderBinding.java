package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

/**
 * Holds the views of R.layout.item_home_slider that carry an ID.
 * Each field is set once in the constructor and never reassigned.
 */
public abstract class ItemHomeSliderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewSlider;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * Arguments are matched by position, in the field order above. _localFieldCount is the number of
   * observed fields.
   */
  protected ItemHomeSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewSlider, ProgressBar progressBarLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewSlider = imageViewSlider;
    this.progressBarLoading = progressBarLoading;
  }

  @NonNull
  public static ItemHomeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemHomeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so the binding made for it is always of this type.
    return ViewDataBinding.<ItemHomeSliderBinding>inflateInternal(inflater, R.layout.item_home_slider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemHomeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSliderBinding>inflateInternal(inflater, R.layout.item_home_slider, null, false, component);
  }

  public static ItemHomeSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemHomeSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_home_slider.
    return (ItemHomeSliderBinding)bind(component, view, R.layout.item_home_slider);
  }
}
