/*
 * Binds fragment_cart by looking up each view that has an ID once, through a static ID-to-slot
 * table, and passing those views to FragmentCartBinding's final fields. The layout declares no
 * variables and observes nothing. The dirty flag therefore only records whether the rebind
 * requested at construction or by invalidateAll has run yet, and executeBindings just clears it.
 */
package com.aldetra.dokanjomla.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

public class FragmentCartBindingImpl extends FragmentCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID maps to the index of the bindings array where mapBindings stores that view;
        // index 0 is not used here because the root takes it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView_back_navigation, 1);
        sViewsWithIds.put(R.id.textView_add_more_products, 2);
        sViewsWithIds.put(R.id.recyclerView_cart, 3);
        sViewsWithIds.put(R.id.textView_no_result, 4);
        sViewsWithIds.put(R.id.textView_recommended_section, 5);
        sViewsWithIds.put(R.id.recyclerView_recommended_products, 6);
        sViewsWithIds.put(R.id.cardView_execute_order, 7);
        sViewsWithIds.put(R.id.textView_cart_total_price, 8);
        sViewsWithIds.put(R.id.textView_cart_total_price_currency, 9);
        sViewsWithIds.put(R.id.progressBar_loading, 10);
    }
    // The root FrameLayout has no ID, so it gets no public field.
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 for the root plus slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read the slots assigned above; the order must match the parent's parameters.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // With its layout tag cleared, the root can hold this binding through setRootTag, so a
        // later bind(view) on the same root finds the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit; any non-zero value keeps hasPendingBindings true
                // until executeBindings sets the flags back to 0.
                mDirtyFlags = 0x1L;
        }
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, yet every variable ID is reported as set and the value is
        // discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The flags start with all bits set, so hasPendingBindings is already true before the
     * constructor's invalidateAll narrows them to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
