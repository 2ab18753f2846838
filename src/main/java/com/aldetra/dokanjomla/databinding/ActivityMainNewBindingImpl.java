/*
 * Binds the main screen layout to typed view references and forwards binding work to two included
 * layouts. A static table gives each view ID a slot in a 20-element array, which mapBindings fills
 * from the inflated hierarchy. Slots 2 and 3 hold the bindings of the two includes placed inside
 * the view in slot 1. The private constructor hands the slots to the superclass fields, links both
 * includes as contained bindings and marks everything dirty. Changes are tracked in mDirtyFlags:
 * 0x1 for the free-delivery include, 0x2 for the min-order include and 0x4 for a full
 * invalidation. executeBindings clears the flags, sets no view properties here, and runs each
 * include's pending bindings.
 */
package com.aldetra.dokanjomla.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

public class ActivityMainNewBindingImpl extends ActivityMainNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 20 slots that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The includes sit inside slot 1; the names map in order to slots {2, 3} and to the two
        // layout resources, so the min-order include lands in slot 2 and the free-delivery include
        // in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_min_order_price_ui", "layout_free_delivery_ui"},
            new int[] {2, 3},
            new int[] {R.layout.layout_min_order_price_ui,
                R.layout.layout_free_delivery_ui});
        // Views that have an ID but no binding expression get slots 4 through 19, so mapBindings
        // can place them by ID lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_top_background, 4);
        sViewsWithIds.put(R.id.relativeLayout_toolbar, 5);
        sViewsWithIds.put(R.id.imageView_search, 6);
        sViewsWithIds.put(R.id.frameLayout_action, 7);
        sViewsWithIds.put(R.id.frameLayout_cart, 8);
        sViewsWithIds.put(R.id.imageView_cart, 9);
        sViewsWithIds.put(R.id.textView_cart_counter, 10);
        sViewsWithIds.put(R.id.imageView_settings, 11);
        sViewsWithIds.put(R.id.textView_screen_title, 12);
        sViewsWithIds.put(R.id.imageView_back_navigation, 13);
        sViewsWithIds.put(R.id.linearLayout_cart_price, 14);
        sViewsWithIds.put(R.id.textView_cart_total_price, 15);
        sViewsWithIds.put(R.id.frameLayout_content_new, 16);
        sViewsWithIds.put(R.id.coordinateLayout_main, 17);
        sViewsWithIds.put(R.id.bottomAppBar_main, 18);
        sViewsWithIds.put(R.id.bottomBar, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns an Object[20] with the root in slot 0,
        // then the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMainNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two included bindings, seen in onFieldChange as
        // ids 0 and 1. The casts must follow the superclass parameter order; a mismatched slot
        // fails with a ClassCastException or wires the wrong view.
        super(bindingComponent, root, 2
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[18]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (com.aldetra.dokanjomla.databinding.LayoutFreeDeliveryUiBinding) bindings[3]
            , (com.aldetra.dokanjomla.databinding.LayoutMinOrderPriceUiBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag the data binding library used to locate this view during mapping.
        this.frameLayoutBottomUi.setTag(null);
        // Registers the include as a child binding, so its changes come back through onFieldChange
        // as local field 0 or 1.
        setContainedBinding(this.layoutFreeDeliveryUi);
        setContainedBinding(this.layoutMinOrderPriceUi);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last because invalidateAll reaches both include fields, which are assigned only by
        // the super call above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x4 marks a full rebind, and any per-include
                // bits are dropped.
                mDirtyFlags = 0x4L;
        }
        // The includes keep their own dirty state, so each must be invalidated separately.
        layoutMinOrderPriceUi.invalidateAll();
        layoutFreeDeliveryUi.invalidateAll();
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
        // The screen counts as pending while either include still has work, even when this
        // binding's own flags are zero.
        if (layoutMinOrderPriceUi.hasPendingBindings()) {
            return true;
        }
        if (layoutFreeDeliveryUi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, yet true is returned for any variableId and
        // the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes, so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutMinOrderPriceUi.setLifecycleOwner(lifecycleOwner);
        layoutFreeDeliveryUi.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFreeDeliveryUi((com.aldetra.dokanjomla.databinding.LayoutFreeDeliveryUiBinding) object, fieldId);
            case 1 :
                return onChangeLayoutMinOrderPriceUi((com.aldetra.dokanjomla.databinding.LayoutMinOrderPriceUiBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets a bit; any other field change of the include is reported as unhandled by
     * returning false.
     */
    private boolean onChangeLayoutFreeDeliveryUi(com.aldetra.dokanjomla.databinding.LayoutFreeDeliveryUiBinding LayoutFreeDeliveryUi, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutMinOrderPriceUi(com.aldetra.dokanjomla.databinding.LayoutMinOrderPriceUiBinding LayoutMinOrderPriceUi, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the include work runs, so a change that
            // arrives meanwhile sets a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutMinOrderPriceUi);
        executeBindingsOn(layoutFreeDeliveryUi);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFreeDeliveryUi
        flag 1 (0x2L): layoutMinOrderPriceUi
        flag 2 (0x4L): null
    flag mapping end*/
}
