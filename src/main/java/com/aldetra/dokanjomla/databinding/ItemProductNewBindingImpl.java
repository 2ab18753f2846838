/*
 * Builds the concrete binding for item_product_new. The public constructor has mapBindings walk
 * the inflated tree once and fill a 19-slot array from the ID table, and the private constructor
 * casts those slots into the parent's eighteen final fields. After that the only state is
 * mDirtyFlags, guarded by this object's lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.aldetra.dokanjomla.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

/**
 * Looks up every view of item_product_new once through the ID-to-slot table below.
 * The layout declares no variables, so binding never writes to a view.
 */
public class ItemProductNewBindingImpl extends ItemProductNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings has nothing extra to resolve.
        sIncludes = null;
        // Slot 0 is left out: mapBindings puts the root there itself.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index the private constructor reads: cardView_add_button
        // goes to slot 14, and bindings[14] is read first because cardViewAddButton is the
        // parent's first view parameter.
        sViewsWithIds.put(R.id.cardView_product, 1);
        sViewsWithIds.put(R.id.imageView_item, 2);
        sViewsWithIds.put(R.id.circular_progressBar, 3);
        sViewsWithIds.put(R.id.cardView_has_offer, 4);
        sViewsWithIds.put(R.id.textView_discount_ratio, 5);
        sViewsWithIds.put(R.id.cardView_add_to_fav, 6);
        sViewsWithIds.put(R.id.imageView_add_to_fav, 7);
        sViewsWithIds.put(R.id.textView_item_sold_out, 8);
        sViewsWithIds.put(R.id.textView_item_name, 9);
        sViewsWithIds.put(R.id.textView_product_new_price, 10);
        sViewsWithIds.put(R.id.textView_product_old_price, 11);
        sViewsWithIds.put(R.id.cardView_unit, 12);
        sViewsWithIds.put(R.id.spinner_unit, 13);
        sViewsWithIds.put(R.id.cardView_add_button, 14);
        sViewsWithIds.put(R.id.cardView_quantity, 15);
        sViewsWithIds.put(R.id.imageView_increase, 16);
        sViewsWithIds.put(R.id.textView_quantity, 17);
        sViewsWithIds.put(R.id.imageView_reduce, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemProductNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus one per ID in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed as the local field count means the parent tracks no observable fields, which
     * matches onFieldChange never reporting a change.
     */
    private ItemProductNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameters; slot 0 is the root, which has no ID.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        // The root's layout tag is cleared so that setRootTag can store this binding there.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after the fields and the root tag are set, so the rebind it schedules
        // finds a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the single low bit is used, so plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable ID is accepted and nothing is stored.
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
            // Clearing the flags is the whole of the work, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starting with all bits set makes hasPendingBindings return true until the constructor's
     * invalidateAll sets the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
