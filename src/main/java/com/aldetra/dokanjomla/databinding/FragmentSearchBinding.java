/*
 * Holds typed references to the 26 views of the fragment_search layout and provides static
 * factories that produce them. Among the views are an EditText for input, four RecyclerViews, a
 * NestedScrollView and a Material progress indicator. The inflate overloads build the tree from
 * R.layout.fragment_search through ViewDataBinding.inflateInternal, and bind wraps a tree that
 * already exists. Each non-deprecated overload fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated counterpart. A subclass locates the views and passes them to the
 * protected constructor, which stores each once in a final field that callers read directly.
 */
package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.aldetra.dokanjomla.R;

/**
 * The fields are final and assigned only in the constructor, so a binding always refers to the
 * view tree it was created from. A freshly inflated tree needs a new binding.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewClearSearch;

  @NonNull
  public final CardView cardViewDeleteHistory;

  @NonNull
  public final CardView cardViewSortBy;

  @NonNull
  public final LinearLayout constrainLayoutHome;

  /**
   * This is the only EditText among the fields, so typed input is read and observed here.
   */
  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final FrameLayout frameLayoutCart;

  @NonNull
  public final FrameLayout frameLayoutEndAction;

  @NonNull
  public final ImageView imageViewBarcode;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final LinearLayout linearLayoutMostSearch;

  @NonNull
  public final LinearLayout linearLayoutNoSearchResult;

  @NonNull
  public final LinearLayout linearLayoutSearchHistory;

  @NonNull
  public final LinearLayout linearLayoutSearchResult;

  @NonNull
  public final MaterialCardView materialCardViewBackNavigation;

  @NonNull
  public final MaterialCardView materialCardViewSearch;

  @NonNull
  public final NestedScrollView nestedScrollSearchHistory;

  /**
   * Typed as the Material CircularProgressIndicator, so its indicator methods such as show and
   * hide are available without a cast.
   */
  @NonNull
  public final CircularProgressIndicator progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewMostSearched;

  @NonNull
  public final RecyclerView recyclerViewSearchHistory;

  @NonNull
  public final RecyclerView recyclerViewSearchResult;

  @NonNull
  public final RecyclerView recyclerViewSearchSection;

  @NonNull
  public final RelativeLayout relativeLayoutToolbar;

  @NonNull
  public final TextView textViewCartCounter;

  @NonNull
  public final TextView textViewSearchError;

  @NonNull
  public final TextView textViewSearchResultCounter;

  @NonNull
  public final TextView textViewSortBy;

  /**
   * The parameters are ordered by field name, not by layout position, and a subclass must pass its
   * views in exactly this order. Because several parameters share a type, such as the four
   * RecyclerViews and the four LinearLayouts, a swapped pair would compile and silently bind the
   * wrong views. _localFieldCount is handed to ViewDataBinding as the number of observable fields
   * it tracks.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewClearSearch, CardView cardViewDeleteHistory, CardView cardViewSortBy,
      LinearLayout constrainLayoutHome, EditText editTextSearch, FrameLayout frameLayoutCart,
      FrameLayout frameLayoutEndAction, ImageView imageViewBarcode, ImageView imageViewSearch,
      LinearLayout linearLayoutMostSearch, LinearLayout linearLayoutNoSearchResult,
      LinearLayout linearLayoutSearchHistory, LinearLayout linearLayoutSearchResult,
      MaterialCardView materialCardViewBackNavigation, MaterialCardView materialCardViewSearch,
      NestedScrollView nestedScrollSearchHistory, CircularProgressIndicator progressBarLoading,
      RecyclerView recyclerViewMostSearched, RecyclerView recyclerViewSearchHistory,
      RecyclerView recyclerViewSearchResult, RecyclerView recyclerViewSearchSection,
      RelativeLayout relativeLayoutToolbar, TextView textViewCartCounter,
      TextView textViewSearchError, TextView textViewSearchResultCounter, TextView textViewSortBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewClearSearch = cardViewClearSearch;
    this.cardViewDeleteHistory = cardViewDeleteHistory;
    this.cardViewSortBy = cardViewSortBy;
    this.constrainLayoutHome = constrainLayoutHome;
    this.editTextSearch = editTextSearch;
    this.frameLayoutCart = frameLayoutCart;
    this.frameLayoutEndAction = frameLayoutEndAction;
    this.imageViewBarcode = imageViewBarcode;
    this.imageViewSearch = imageViewSearch;
    this.linearLayoutMostSearch = linearLayoutMostSearch;
    this.linearLayoutNoSearchResult = linearLayoutNoSearchResult;
    this.linearLayoutSearchHistory = linearLayoutSearchHistory;
    this.linearLayoutSearchResult = linearLayoutSearchResult;
    this.materialCardViewBackNavigation = materialCardViewBackNavigation;
    this.materialCardViewSearch = materialCardViewSearch;
    this.nestedScrollSearchHistory = nestedScrollSearchHistory;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewMostSearched = recyclerViewMostSearched;
    this.recyclerViewSearchHistory = recyclerViewSearchHistory;
    this.recyclerViewSearchResult = recyclerViewSearchResult;
    this.recyclerViewSearchSection = recyclerViewSearchSection;
    this.relativeLayoutToolbar = relativeLayoutToolbar;
    this.textViewCartCounter = textViewCartCounter;
    this.textViewSearchError = textViewSearchError;
    this.textViewSearchResultCounter = textViewSearchResultCounter;
    this.textViewSortBy = textViewSortBy;
  }

  /**
   * In a Fragment's onCreateView, pass the container with attachToRoot false and return getRoot(),
   * so the fragment manager attaches the view. root then only supplies layout parameters.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_search and returns the binding; the cast only narrows the
    // declared type. A null component is accepted here, although the overload above always
    // supplies the default component.
    return (FragmentSearchBinding)ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout_ attributes on the root element are not resolved until the
   * view is added to a container.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSearchBinding)ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Use this when the tree already exists. The view should be the root inflated from
   * fragment_search, which is the layout id passed to the helper.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // This delegates to ViewDataBinding's static bind helper with R.layout.fragment_search, which
    // tells the helper which layout the view belongs to.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
