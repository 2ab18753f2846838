/*
 * Builds the concrete binding for item_order_new. The public constructor walks the inflated tree
 * once with mapBindings, putting each view whose ID is in the static table into its numbered slot,
 * and the private constructor hands those slots to the parent's typed fields. The layout binds no
 * variables or observables, so the dirty flag only tracks whether the one scheduled pass has run,
 * and executeBindings clears it without touching any view.
 */
package com.aldetra.dokanjomla.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

public class ItemOrderNewBindingImpl extends ItemOrderNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indices into the array mapBindings fills: textView_order_number lands
        // in bindings[1], which the private constructor casts and passes as textViewOrderNumber.
        // Slot 0 is kept for the root, which has no entry here.
        sViewsWithIds.put(R.id.textView_order_number, 1);
        sViewsWithIds.put(R.id.linearLayout_order_status, 2);
        sViewsWithIds.put(R.id.imageView_order_status, 3);
        sViewsWithIds.put(R.id.textView_order_status, 4);
        sViewsWithIds.put(R.id.textView_order_price, 5);
        sViewsWithIds.put(R.id.textView_order_item_numbers, 6);
        sViewsWithIds.put(R.id.textView_order_date, 7);
        sViewsWithIds.put(R.id.linearLayout_button, 8);
        sViewsWithIds.put(R.id.cardView_cancel_order, 9);
        sViewsWithIds.put(R.id.imageView_order_action, 10);
        sViewsWithIds.put(R.id.textView_cancel_order, 11);
        sViewsWithIds.put(R.id.cardView_send_report, 12);
        sViewsWithIds.put(R.id.linearLayout_send_report, 13);
        sViewsWithIds.put(R.id.imageView_order_detail, 14);
        sViewsWithIds.put(R.id.textView_send_report, 15);
    }

    public ItemOrderNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 for the root plus slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemOrderNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read the slots assigned above, with the root in slot 0 as
        // linearLayoutItemOrder; the order must match the parent's parameters.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the plain tag the inflated root carries; setRootTag then links this binding to
        // the root so the view can be mapped back to it.
        this.linearLayoutItemOrder.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags, here and in hasPendingBindings and executeBindings,
        // holds this same lock.
        synchronized(this) {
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
        // Returns true for any id without storing anything; the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1 and executeBindings clears it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
