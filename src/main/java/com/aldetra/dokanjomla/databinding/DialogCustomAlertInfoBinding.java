/*
 * Exposes the views of the custom alert dialog layout as public final fields, set once by a
 * subclass constructor. The inflate overloads create a new hierarchy from
 * R.layout.dialog_custom_alert_info, and bind attaches to one that exists already. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() on to a deprecated variant that
 * takes it explicitly.
 */
package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

public abstract class DialogCustomAlertInfoBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewAlertIcon;

  @NonNull
  public final NestedScrollView nestedScrollViewAlertMessage;

  @NonNull
  public final TextView textViewAlertMessage;

  /**
   * viewParentEnd and viewParentStart are typed as plain View, so only the base View API is
   * available on them without a cast.
   */
  @NonNull
  public final View viewParentEnd;

  @NonNull
  public final View viewParentStart;

  /**
   * The subclass must pass views in this parameter order, and its casts must match. barrierEnd and
   * guideline are ConstraintLayout helpers held like any other view.
   */
  protected DialogCustomAlertInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierEnd, Button buttonCancel, Button buttonConfirm, Guideline guideline,
      ImageView imageViewAlertIcon, NestedScrollView nestedScrollViewAlertMessage,
      TextView textViewAlertMessage, View viewParentEnd, View viewParentStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierEnd = barrierEnd;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.guideline = guideline;
    this.imageViewAlertIcon = imageViewAlertIcon;
    this.nestedScrollViewAlertMessage = nestedScrollViewAlertMessage;
    this.textViewAlertMessage = textViewAlertMessage;
    this.viewParentEnd = viewParentEnd;
    this.viewParentStart = viewParentStart;
  }

  @NonNull
  public static DialogCustomAlertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated dialog is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomAlertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed dialog layout with the given component and casts the
    // result to this type.
    return ViewDataBinding.<DialogCustomAlertInfoBinding>inflateInternal(inflater, R.layout.dialog_custom_alert_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomAlertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomAlertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply to the dialog root.
    return ViewDataBinding.<DialogCustomAlertInfoBinding>inflateInternal(inflater, R.layout.dialog_custom_alert_info, null, false, component);
  }

  public static DialogCustomAlertInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomAlertInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_custom_alert_info hierarchy, because the
    // lookup is keyed to that layout ID.
    return (DialogCustomAlertInfoBinding)bind(component, view, R.layout.dialog_custom_alert_info);
  }
}
