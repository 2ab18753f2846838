package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of R.layout.item_search_history that carry an ID.
 * Each field is set once in the constructor and never reassigned.
 */
public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewDeleteSearch;

  @NonNull
  public final CircularProgressIndicator circularProgressBar;

  @NonNull
  public final RelativeLayout relativeLayoutSearchHistory;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Arguments are matched by position, in the field order above. _localFieldCount is the number of
   * observed fields.
   */
  protected ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewDeleteSearch, CircularProgressIndicator circularProgressBar,
      RelativeLayout relativeLayoutSearchHistory, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewDeleteSearch = cardViewDeleteSearch;
    this.circularProgressBar = circularProgressBar;
    this.relativeLayoutSearchHistory = relativeLayoutSearchHistory;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so the binding made for it is always of this type.
    return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, null, false, component);
  }

  public static ItemSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_search_history.
    return (ItemSearchHistoryBinding)bind(component, view, R.layout.item_search_history);
  }
}
