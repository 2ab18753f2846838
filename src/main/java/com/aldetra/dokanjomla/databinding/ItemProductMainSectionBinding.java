package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetra.dokanjomla.R;

/**
 * Holds the views of R.layout.item_product_main_section that carry an ID.
 * Each field is set once in the constructor and never reassigned.
 */
public abstract class ItemProductMainSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewBestOffers;

  @NonNull
  public final TextView textViewShowMore;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Arguments are matched by position, in the field order above. _localFieldCount is the number of
   * observed fields.
   */
  protected ItemProductMainSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewBestOffers, TextView textViewShowMore, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewBestOffers = recyclerViewBestOffers;
    this.textViewShowMore = textViewShowMore;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ItemProductMainSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemProductMainSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so the binding made for it is always of this type.
    return ViewDataBinding.<ItemProductMainSectionBinding>inflateInternal(inflater, R.layout.item_product_main_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductMainSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemProductMainSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductMainSectionBinding>inflateInternal(inflater, R.layout.item_product_main_section, null, false, component);
  }

  public static ItemProductMainSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemProductMainSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_product_main_section.
    return (ItemProductMainSectionBinding)bind(component, view, R.layout.item_product_main_section);
  }
}
