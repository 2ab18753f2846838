package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

/**
 * Holds the views of R.layout.item_most_searched that carry an ID.
 * Each field is set once in the constructor and never reassigned.
 */
public abstract class ItemMostSearchedBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayoutMostSearched;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Arguments are matched by position, in the field order above. _localFieldCount is the number of
   * observed fields.
   */
  protected ItemMostSearchedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayoutMostSearched, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayoutMostSearched = relativeLayoutMostSearched;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ItemMostSearchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemMostSearchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so the binding made for it is always of this type.
    return ViewDataBinding.<ItemMostSearchedBinding>inflateInternal(inflater, R.layout.item_most_searched, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMostSearchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemMostSearchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMostSearchedBinding>inflateInternal(inflater, R.layout.item_most_searched, null, false, component);
  }

  public static ItemMostSearchedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemMostSearchedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_most_searched.
    return (ItemMostSearchedBinding)bind(component, view, R.layout.item_most_searched);
  }
}
