/*
 * Builds a DialogItemDetailsBinding by collecting the layout's views into a 27-slot array and
 * passing slots 1 to 26 to the parent constructor in its parameter order. The constructor then
 * tags the root with this binding and marks it dirty. executeBindings only clears mDirtyFlags,
 * since the layout has no variables and no observed fields. invalidateAll, hasPendingBindings and
 * executeBindings all share mDirtyFlags and read or write it under the instance lock.
 */
package com.aldetra.dokanjomla.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

/**
 * Looks up every view of dialog_item_details once through the ID-to-slot table below.
 * The layout declares no variables, so binding never writes to a view.
 */
public class DialogItemDetailsBindingImpl extends DialogItemDetailsBinding {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null include table lets mapBindings treat every view as part of this layout alone.
        sIncludes = null;
        // Slot 0 is left out: mapBindings puts the root there itself.
        sViewsWithIds = new SparseIntArray();
        // Each slot from 1 to 26 appears exactly once. This table is the only thing that fixes
        // which slot a view lands in.
        sViewsWithIds.put(R.id.imageView_cancel, 1);
        sViewsWithIds.put(R.id.frameLayout_cart, 2);
        sViewsWithIds.put(R.id.textView_cart_counter, 3);
        sViewsWithIds.put(R.id.imageView_item, 4);
        sViewsWithIds.put(R.id.progressBar_loading, 5);
        sViewsWithIds.put(R.id.imageView_fav, 6);
        // Example: R.id.textView_item_name maps to slot 7. The constructor passes bindings[7] as
        // the twentieth view argument, which the parent stores in textViewItemName.
        sViewsWithIds.put(R.id.textView_item_name, 7);
        sViewsWithIds.put(R.id.materialRatingBar_review, 8);
        sViewsWithIds.put(R.id.textView_rates, 9);
        sViewsWithIds.put(R.id.textView_new_price, 10);
        sViewsWithIds.put(R.id.textView_new_price_currency, 11);
        sViewsWithIds.put(R.id.frameLayout_old_price, 12);
        sViewsWithIds.put(R.id.textView_old_price, 13);
        sViewsWithIds.put(R.id.textView_old_price_currency, 14);
        sViewsWithIds.put(R.id.linearLayout_discount, 15);
        sViewsWithIds.put(R.id.textView_discount_ratio, 16);
        sViewsWithIds.put(R.id.linearLayout_expiry_date, 17);
        sViewsWithIds.put(R.id.textView_expiry_date, 18);
        sViewsWithIds.put(R.id.textView_item_detail, 19);
        sViewsWithIds.put(R.id.spinner_unit, 20);
        sViewsWithIds.put(R.id.textView_add_to_cart, 21);
        sViewsWithIds.put(R.id.relativeLayout_quantity, 22);
        sViewsWithIds.put(R.id.imageView_increase, 23);
        sViewsWithIds.put(R.id.textView_quantity, 24);
        sViewsWithIds.put(R.id.imageView_reduce, 25);
        sViewsWithIds.put(R.id.recyclerView_recommended_products, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the tree under root and fills the array by this table. The private
     * constructor then unpacks it.
     */
    public DialogItemDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root plus one per ID in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DialogItemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameters; slot 0 is the root, which has no ID.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            );
        // The root's layout tag is cleared so that setRootTag can store this binding there.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer of mDirtyFlags has already run, so this call
        // overwrites its all-ones start value with 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, because there are no variables to track one by one.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. requestRebind schedules the pass that ends in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The result is true from construction until
            // executeBindings runs, then false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because there is nothing to push into the
            // views.
            mDirtyFlags = 0;
        }
    }
    /**
     * All 64 bits start set. Java runs this initializer after super() returns and before the rest
     * of the constructor body, so the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
