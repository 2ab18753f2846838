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
 * Holds the views of R.layout.item_category_main_section that carry an ID.
 * Each field is set once in the constructor and never reassigned.
 */
public abstract class ItemCategoryMainSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final TextView textViewShowMore;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Arguments are matched by position, in the field order above. _localFieldCount is the number of
   * observed fields.
   */
  protected ItemCategoryMainSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewCategory, TextView textViewShowMore, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewCategory = recyclerViewCategory;
    this.textViewShowMore = textViewShowMore;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ItemCategoryMainSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemCategoryMainSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so the binding made for it is always of this type.
    return ViewDataBinding.<ItemCategoryMainSectionBinding>inflateInternal(inflater, R.layout.item_category_main_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryMainSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemCategoryMainSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryMainSectionBinding>inflateInternal(inflater, R.layout.item_category_main_section, null, false, component);
  }

  public static ItemCategoryMainSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemCategoryMainSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_category_main_section.
    return (ItemCategoryMainSectionBinding)bind(component, view, R.layout.item_category_main_section);
  }
}
