/*
 * Resolves the order confirmation views into the abstract binding's fields and runs an almost
 * empty binding cycle. A static table gives 41 view IDs the slots 1 through 41, and mapBindings
 * fills a 42-element array with the root in slot 0. The private constructor casts each slot into
 * the superclass constructor in parameter order. There are no variables, observed fields or
 * includes, so the dirty flags only hold one full-invalidation bit. executeBindings does nothing
 * but clear that bit.
 */
package com.aldetra.dokanjomla.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

public class ActivityOrderConfirmationBindingImpl extends ActivityOrderConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout declares no bound include.
        sIncludes = null;
        // Slot 0 is kept for the root, so the ID-bearing views take slots 1 through 41 in layout
        // order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView_back_navigation, 1);
        sViewsWithIds.put(R.id.textView_toolbar_title, 2);
        sViewsWithIds.put(R.id.textView_delivery_user_location, 3);
        sViewsWithIds.put(R.id.imageView_chat, 4);
        sViewsWithIds.put(R.id.recyclerView_payment_methods, 5);
        sViewsWithIds.put(R.id.materialCardView_wallet_balance, 6);
        sViewsWithIds.put(R.id.textView_total_wallet_balance, 7);
        sViewsWithIds.put(R.id.textView_total_wallet_balance_currency, 8);
        sViewsWithIds.put(R.id.btnToUseWallet, 9);
        sViewsWithIds.put(R.id.imageView_map, 10);
        sViewsWithIds.put(R.id.imageView_full_location_marker, 11);
        sViewsWithIds.put(R.id.circular_progressBar, 12);
        sViewsWithIds.put(R.id.textView_delivery_order_location, 13);
        sViewsWithIds.put(R.id.linearLayout_change_location, 14);
        sViewsWithIds.put(R.id.cardView_add_note, 15);
        sViewsWithIds.put(R.id.editText_notes, 16);
        sViewsWithIds.put(R.id.radioGroup_product_not_available_option, 17);
        sViewsWithIds.put(R.id.radioButton_replace_product, 18);
        sViewsWithIds.put(R.id.radioButton_delete_product, 19);
        sViewsWithIds.put(R.id.radioButton_contact_me, 20);
        sViewsWithIds.put(R.id.textView_delivery_time, 21);
        sViewsWithIds.put(R.id.editText_coupon, 22);
        sViewsWithIds.put(R.id.materialCardView_verify_code, 23);
        sViewsWithIds.put(R.id.textView_verify_code, 24);
        sViewsWithIds.put(R.id.textView_order_price, 25);
        sViewsWithIds.put(R.id.textView_order_price_currency, 26);
        sViewsWithIds.put(R.id.textView_delivery_price, 27);
        sViewsWithIds.put(R.id.textView_delivery_price_currency, 28);
        sViewsWithIds.put(R.id.textView_tax_price, 29);
        sViewsWithIds.put(R.id.textView_tax_price_currency, 30);
        sViewsWithIds.put(R.id.textView_discount_price, 31);
        sViewsWithIds.put(R.id.textView_discount_currency, 32);
        sViewsWithIds.put(R.id.textView_used_wallet_balance_price, 33);
        sViewsWithIds.put(R.id.textView_used_wallet_balance_price_currency, 34);
        sViewsWithIds.put(R.id.textView_total_price, 35);
        sViewsWithIds.put(R.id.textView_total_price_currency, 36);
        sViewsWithIds.put(R.id.cardView_execute_order, 37);
        sViewsWithIds.put(R.id.textView_cart_total_price, 38);
        sViewsWithIds.put(R.id.textView_cart_total_price_currency, 39);
        sViewsWithIds.put(R.id.payButtonId, 40);
        sViewsWithIds.put(R.id.circular_progressBar_screen, 41);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityOrderConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 slots cover the 41 mapped IDs plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityOrderConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Each cast pairs a slot with the
        // matching superclass parameter: slot 9 becomes btnToUseWallet first and slot 24 becomes
        // textViewVerifyCode last, so reordering either list breaks the wiring.
        super(bindingComponent, root, 0
            , (com.suke.widget.SwitchButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[12]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[41]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioGroup) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            );
        // The root FrameLayout is kept only in this class and has its mapping tag cleared, as the
        // other views do inside mapBindings.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it stands for a full invalidation.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, yet true is returned for any id and the value is
        // dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed, so every change notification is
        // reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that executeBindings does; no view is modified here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
