/*
 * Exposes the views of the order confirmation layout as public final fields and provides the
 * static factories that build them. A concrete subclass resolves the views from the inflated
 * hierarchy and passes them to the protected constructor. The inflate overloads create a new
 * hierarchy from R.layout.activity_order_confirmation. bind attaches to a hierarchy that already
 * exists. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated variants.
 */
package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

public abstract class ActivityOrderConfirmationBinding extends ViewDataBinding {
  /**
   * The wallet toggle uses the SwitchButton widget from an external library, not a framework
   * switch, so its state API comes from that library.
   */
  @NonNull
  public final com.suke.widget.SwitchButton btnToUseWallet;

  @NonNull
  public final androidx.cardview.widget.CardView cardViewAddNote;

  @NonNull
  public final androidx.cardview.widget.CardView cardViewExecuteOrder;

  /**
   * Two progress indicators of the same type exist; this one and circularProgressBarScreen differ
   * only by the slot the subclass assigns to each.
   */
  @NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator circularProgressBar;

  @NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator circularProgressBarScreen;

  /**
   * Both EditText fields are plain inputs; this binding neither reads nor writes their text.
   */
  @NonNull
  public final android.widget.EditText editTextCoupon;

  @NonNull
  public final android.widget.EditText editTextNotes;

  @NonNull
  public final android.widget.ImageView imageViewChat;

  @NonNull
  public final android.widget.ImageView imageViewFullLocationMarker;

  @NonNull
  public final android.widget.ImageView imageViewMap;

  @NonNull
  public final android.widget.LinearLayout linearLayoutChangeLocation;

  @NonNull
  public final com.google.android.material.card.MaterialCardView materialCardViewBackNavigation;

  @NonNull
  public final com.google.android.material.card.MaterialCardView materialCardViewVerifyCode;

  @NonNull
  public final com.google.android.material.card.MaterialCardView materialCardViewWalletBalance;

  /**
   * Declared as a CardView, not a Button, so click handling must be attached to the card itself.
   */
  @NonNull
  public final androidx.cardview.widget.CardView payButtonId;

  @NonNull
  public final android.widget.RadioButton radioButtonContactMe;

  @NonNull
  public final android.widget.RadioButton radioButtonDeleteProduct;

  @NonNull
  public final android.widget.RadioButton radioButtonReplaceProduct;

  /**
   * The group and the three RadioButton fields are exposed separately; checked-state changes have
   * to be observed on the group by the caller.
   */
  @NonNull
  public final android.widget.RadioGroup radioGroupProductNotAvailableOption;

  /**
   * Nothing in this binding assigns an adapter or layout manager, so the caller must set both
   * before the list shows anything.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewPaymentMethods;

  /**
   * The many TextView fields share one type. Each price and currency pair is held as two separate
   * views, and all their text is set by callers, not by binding expressions.
   */
  @NonNull
  public final android.widget.TextView textViewCartTotalPrice;

  @NonNull
  public final android.widget.TextView textViewCartTotalPriceCurrency;

  @NonNull
  public final android.widget.TextView textViewDeliveryOrderLocation;

  @NonNull
  public final android.widget.TextView textViewDeliveryPrice;

  @NonNull
  public final android.widget.TextView textViewDeliveryPriceCurrency;

  @NonNull
  public final android.widget.TextView textViewDeliveryTime;

  @NonNull
  public final android.widget.TextView textViewDeliveryUserLocation;

  @NonNull
  public final android.widget.TextView textViewDiscountCurrency;

  @NonNull
  public final android.widget.TextView textViewDiscountPrice;

  @NonNull
  public final android.widget.TextView textViewOrderPrice;

  @NonNull
  public final android.widget.TextView textViewOrderPriceCurrency;

  @NonNull
  public final android.widget.TextView textViewTaxPrice;

  @NonNull
  public final android.widget.TextView textViewTaxPriceCurrency;

  @NonNull
  public final android.widget.TextView textViewToolbarTitle;

  @NonNull
  public final android.widget.TextView textViewTotalPrice;

  @NonNull
  public final android.widget.TextView textViewTotalPriceCurrency;

  @NonNull
  public final android.widget.TextView textViewTotalWalletBalance;

  @NonNull
  public final android.widget.TextView textViewTotalWalletBalanceCurrency;

  @NonNull
  public final android.widget.TextView textViewUsedWalletBalancePrice;

  @NonNull
  public final android.widget.TextView textViewUsedWalletBalancePriceCurrency;

  @NonNull
  public final android.widget.TextView textViewVerifyCode;

  /**
   * Parameters follow a fixed order that the subclass's positional casts must match. Because many
   * arguments share the TextView type, swapping two of them still compiles but wires the wrong
   * view to a field. _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ActivityOrderConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.suke.widget.SwitchButton btnToUseWallet, androidx.cardview.widget.CardView cardViewAddNote,
      androidx.cardview.widget.CardView cardViewExecuteOrder,
      com.google.android.material.progressindicator.CircularProgressIndicator circularProgressBar,
      com.google.android.material.progressindicator.CircularProgressIndicator circularProgressBarScreen,
      android.widget.EditText editTextCoupon, android.widget.EditText editTextNotes,
      android.widget.ImageView imageViewChat, android.widget.ImageView imageViewFullLocationMarker,
      android.widget.ImageView imageViewMap, android.widget.LinearLayout linearLayoutChangeLocation,
      com.google.android.material.card.MaterialCardView materialCardViewBackNavigation,
      com.google.android.material.card.MaterialCardView materialCardViewVerifyCode,
      com.google.android.material.card.MaterialCardView materialCardViewWalletBalance,
      androidx.cardview.widget.CardView payButtonId, android.widget.RadioButton radioButtonContactMe,
      android.widget.RadioButton radioButtonDeleteProduct, android.widget.RadioButton radioButtonReplaceProduct,
      android.widget.RadioGroup radioGroupProductNotAvailableOption,
      androidx.recyclerview.widget.RecyclerView recyclerViewPaymentMethods,
      android.widget.TextView textViewCartTotalPrice, android.widget.TextView textViewCartTotalPriceCurrency,
      android.widget.TextView textViewDeliveryOrderLocation, android.widget.TextView textViewDeliveryPrice,
      android.widget.TextView textViewDeliveryPriceCurrency, android.widget.TextView textViewDeliveryTime,
      android.widget.TextView textViewDeliveryUserLocation, android.widget.TextView textViewDiscountCurrency,
      android.widget.TextView textViewDiscountPrice, android.widget.TextView textViewOrderPrice,
      android.widget.TextView textViewOrderPriceCurrency, android.widget.TextView textViewTaxPrice,
      android.widget.TextView textViewTaxPriceCurrency, android.widget.TextView textViewToolbarTitle,
      android.widget.TextView textViewTotalPrice, android.widget.TextView textViewTotalPriceCurrency,
      android.widget.TextView textViewTotalWalletBalance, android.widget.TextView textViewTotalWalletBalanceCurrency,
      android.widget.TextView textViewUsedWalletBalancePrice,
      android.widget.TextView textViewUsedWalletBalancePriceCurrency, android.widget.TextView textViewVerifyCode) {
    // The superclass stores the component and root before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToUseWallet = btnToUseWallet;
    this.cardViewAddNote = cardViewAddNote;
    this.cardViewExecuteOrder = cardViewExecuteOrder;
    this.circularProgressBar = circularProgressBar;
    this.circularProgressBarScreen = circularProgressBarScreen;
    this.editTextCoupon = editTextCoupon;
    this.editTextNotes = editTextNotes;
    this.imageViewChat = imageViewChat;
    this.imageViewFullLocationMarker = imageViewFullLocationMarker;
    this.imageViewMap = imageViewMap;
    this.linearLayoutChangeLocation = linearLayoutChangeLocation;
    this.materialCardViewBackNavigation = materialCardViewBackNavigation;
    this.materialCardViewVerifyCode = materialCardViewVerifyCode;
    this.materialCardViewWalletBalance = materialCardViewWalletBalance;
    this.payButtonId = payButtonId;
    this.radioButtonContactMe = radioButtonContactMe;
    this.radioButtonDeleteProduct = radioButtonDeleteProduct;
    this.radioButtonReplaceProduct = radioButtonReplaceProduct;
    this.radioGroupProductNotAvailableOption = radioGroupProductNotAvailableOption;
    this.recyclerViewPaymentMethods = recyclerViewPaymentMethods;
    this.textViewCartTotalPrice = textViewCartTotalPrice;
    this.textViewCartTotalPriceCurrency = textViewCartTotalPriceCurrency;
    this.textViewDeliveryOrderLocation = textViewDeliveryOrderLocation;
    this.textViewDeliveryPrice = textViewDeliveryPrice;
    this.textViewDeliveryPriceCurrency = textViewDeliveryPriceCurrency;
    this.textViewDeliveryTime = textViewDeliveryTime;
    this.textViewDeliveryUserLocation = textViewDeliveryUserLocation;
    this.textViewDiscountCurrency = textViewDiscountCurrency;
    this.textViewDiscountPrice = textViewDiscountPrice;
    this.textViewOrderPrice = textViewOrderPrice;
    this.textViewOrderPriceCurrency = textViewOrderPriceCurrency;
    this.textViewTaxPrice = textViewTaxPrice;
    this.textViewTaxPriceCurrency = textViewTaxPriceCurrency;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.textViewTotalPrice = textViewTotalPrice;
    this.textViewTotalPriceCurrency = textViewTotalPriceCurrency;
    this.textViewTotalWalletBalance = textViewTotalWalletBalance;
    this.textViewTotalWalletBalanceCurrency = textViewTotalWalletBalanceCurrency;
    this.textViewUsedWalletBalancePrice = textViewUsedWalletBalancePrice;
    this.textViewUsedWalletBalancePriceCurrency = textViewUsedWalletBalancePriceCurrency;
    this.textViewVerifyCode = textViewVerifyCode;
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root; root may be null, and then
   * no parent layout params are applied.
   */
  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout through the data binding library with the given component
   * and casts the result to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the layout resource fixed for this class, so the result always has this binding type
    // whatever the caller passes.
    return ViewDataBinding.<ActivityOrderConfirmationBinding>inflateInternal(inflater, R.layout.activity_order_confirmation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, as the delegate below passes null and false.
   */
  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderConfirmationBinding>inflateInternal(inflater, R.layout.activity_order_confirmation, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_order_confirmation hierarchy, because the
   * lookup is keyed to that layout ID.
   */
  public static ActivityOrderConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever the base bind returns to this binding type.
    return (ActivityOrderConfirmationBinding)bind(component, view, R.layout.activity_order_confirmation);
  }
}
