/*
 * Concrete binding for fragment_order_new. mapBindings walks the tree once into a 12-slot array
 * guided by the static id table, and the private constructor casts each slot into
 * FragmentOrderNewBinding's parameter order. No view is updated afterwards, so the rebind cycle
 * only moves mDirtyFlags: invalidateAll sets it and requests a pass, executeBindings clears it,
 * and hasPendingBindings reports it, each under the instance lock.
 */
package com.aldetra.dokanjomla.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

public class FragmentOrderNewBindingImpl extends FragmentOrderNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 come from this table and slot 0 is the root. For example,
        // R.id.recyclerView_orders maps to 10, so bindings[10] becomes recyclerViewOrders.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout_toolbar, 1);
        sViewsWithIds.put(R.id.frameLayout_cart, 2);
        sViewsWithIds.put(R.id.textView_cart_counter, 3);
        sViewsWithIds.put(R.id.imageView_search, 4);
        sViewsWithIds.put(R.id.textView_search, 5);
        sViewsWithIds.put(R.id.frameLayout_end_action, 6);
        sViewsWithIds.put(R.id.cardView_clear_search, 7);
        sViewsWithIds.put(R.id.imageView_barcode, 8);
        sViewsWithIds.put(R.id.frameLayout_order, 9);
        sViewsWithIds.put(R.id.recyclerView_orders, 10);
        sViewsWithIds.put(R.id.textView_no_result, 11);
    }

    public FragmentOrderNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the root slot plus the 11 table entries. A new entry needs this count
        // raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOrderNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root view's tag, then setRootTag records this binding on root so a later bind
        // on the same view can find it.
        this.shimmerFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero bit is enough to mark the binding as pending.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable is registered; super was given 0 local
        // fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Ends the pass without touching any view, so hasPendingBindings returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones and is replaced with 0x1 by the invalidateAll call in the constructor. A
     * nonzero value means a pass is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
