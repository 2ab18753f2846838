/*
 * Concrete binding for fragment_home_new. It walks the inflated tree once, places each view into a
 * slot of an Object array using the static id-to-slot table, and passes the slots to
 * FragmentHomeNewBinding's constructor in that class's parameter order. The rebind cycle here only
 * moves mDirtyFlags: invalidateAll sets it and requests a pass, executeBindings clears it without
 * touching any view, and hasPendingBindings reports it. Every access to the flag holds the
 * instance lock, so a check never interleaves with a reset.
 */
package com.aldetra.dokanjomla.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

public class FragmentHomeNewBindingImpl extends FragmentHomeNewBinding {

    /**
     * This is left null, so mapBindings treats no child as an included binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table maps each view id to its slot in the array that mapBindings fills. The slots
        // run 1 to 25 with no gaps or repeats, and slot 0 is left for the root. For example,
        // R.id.cardSliderViewPager maps to 21, so bindings[21] becomes the first constructor
        // argument and lands in the cardSliderViewPager field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout_toolbar, 1);
        sViewsWithIds.put(R.id.frameLayout_user_photo, 2);
        sViewsWithIds.put(R.id.circularImageView_user_photo, 3);
        sViewsWithIds.put(R.id.progressBar_loading, 4);
        sViewsWithIds.put(R.id.linearLayout_delivery_location, 5);
        sViewsWithIds.put(R.id.textView_delivery_order_location, 6);
        sViewsWithIds.put(R.id.frameLayout_cart, 7);
        sViewsWithIds.put(R.id.textView_cart_counter, 8);
        sViewsWithIds.put(R.id.materialCardView_search, 9);
        sViewsWithIds.put(R.id.relativeLayout_search, 10);
        sViewsWithIds.put(R.id.imageView_search, 11);
        sViewsWithIds.put(R.id.textView_search, 12);
        sViewsWithIds.put(R.id.frameLayout_end_action, 13);
        sViewsWithIds.put(R.id.cardView_clear_search, 14);
        sViewsWithIds.put(R.id.imageView_barcode, 15);
        sViewsWithIds.put(R.id.textView_minimum_price, 16);
        sViewsWithIds.put(R.id.linearLayout_free_delivery, 17);
        sViewsWithIds.put(R.id.textView_free_delivery_price, 18);
        sViewsWithIds.put(R.id.textView_delivery_price, 19);
        sViewsWithIds.put(R.id.textView_delivery_time, 20);
        sViewsWithIds.put(R.id.cardSliderViewPager, 21);
        sViewsWithIds.put(R.id.textView_title, 22);
        sViewsWithIds.put(R.id.textView_show_more, 23);
        sViewsWithIds.put(R.id.recyclerView_category, 24);
        sViewsWithIds.put(R.id.recyclerView_home, 25);
    }

    public FragmentHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 26 is the root slot plus the 25 table entries. A new table entry without
        // a raised count would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observables are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.github.islamkhsh.CardSliderViewPager) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        // The root view's tag is cleared once mapBindings has found the view. setRootTag then
        // records this binding on root, so a later bind or DataBindingUtil.getBinding on the same
        // view returns this instance.
        this.shimmerFrameLayout.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and schedules the first pass, so hasPendingBindings returns
        // true from construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is due. One bit is enough because executeBindings
                // has no per-flag work to select.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, after the flag is set, so the scheduled pass
        // sees the dirty state.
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

    /**
     * Stores nothing and returns true for every variableId and value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag ends the pass started by invalidateAll. From then on
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones initializer runs before the constructor body, which then calls invalidateAll
     * and replaces it with 0x1. Both values are nonzero, so the binding counts as pending until
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
