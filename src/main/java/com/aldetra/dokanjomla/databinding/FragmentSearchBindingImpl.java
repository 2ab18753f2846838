/*
 * Builds a FragmentSearchBinding by collecting the views of fragment_search into a 26-slot array
 * and passing them to the parent constructor by position. Unlike the other Impl classes here, the
 * root in slot 0 is itself one of the parent's arguments, in fourth place. It is therefore reached
 * through the inherited constrainLayoutHome, not through a private field. After construction the
 * root is tagged with this binding and marked dirty. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock, and executeBindings only clears it.
 */
package com.aldetra.dokanjomla.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

/**
 * Looks up every view of fragment_search once through the ID-to-slot table below.
 * The layout declares no variables, so binding never writes to a view.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    /**
     * Stays null because fragment_search includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With a null include table, mapBindings only looks up the IDs listed below.
        sIncludes = null;
        // Slot 0 is left out: mapBindings puts the root there itself.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is passed as the twenty-second of the 26 view arguments, so the order of the
        // table and the order of the arguments are unrelated.
        sViewsWithIds.put(R.id.relativeLayout_toolbar, 1);
        sViewsWithIds.put(R.id.materialCardView_back_navigation, 2);
        sViewsWithIds.put(R.id.materialCardView_search, 3);
        sViewsWithIds.put(R.id.imageView_search, 4);
        // Example: R.id.editText_search maps to slot 5, and bindings[5] is cast to EditText as the
        // fifth view argument, right after the root in fourth place.
        sViewsWithIds.put(R.id.editText_search, 5);
        sViewsWithIds.put(R.id.frameLayout_end_action, 6);
        // Slot 7 is the first view argument to the parent.
        sViewsWithIds.put(R.id.cardView_clear_search, 7);
        sViewsWithIds.put(R.id.imageView_barcode, 8);
        sViewsWithIds.put(R.id.frameLayout_cart, 9);
        sViewsWithIds.put(R.id.textView_cart_counter, 10);
        // This slot is cast to Material's CircularProgressIndicator, not to
        // android.widget.ProgressBar as in the cart and item-details bindings.
        sViewsWithIds.put(R.id.progressBar_loading, 11);
        sViewsWithIds.put(R.id.linearLayout_search_result, 12);
        sViewsWithIds.put(R.id.textView_search_result_counter, 13);
        sViewsWithIds.put(R.id.cardView_sort_by, 14);
        sViewsWithIds.put(R.id.textView_sort_by, 15);
        sViewsWithIds.put(R.id.linearLayout_no_search_result, 16);
        sViewsWithIds.put(R.id.textView_search_error, 17);
        sViewsWithIds.put(R.id.recyclerView_search_result, 18);
        sViewsWithIds.put(R.id.nestedScroll_search_history, 19);
        sViewsWithIds.put(R.id.linearLayout_search_history, 20);
        sViewsWithIds.put(R.id.cardView_delete_history, 21);
        sViewsWithIds.put(R.id.recyclerView_search_history, 22);
        sViewsWithIds.put(R.id.linearLayout_most_search, 23);
        sViewsWithIds.put(R.id.recyclerView_most_searched, 24);
        // Slot 25 is the highest slot, so the array needs 26 entries, counting the root at index
        // 0.
        sViewsWithIds.put(R.id.recyclerView_search_section, 25);
    }

    /**
     * mapBindings walks the tree under root and fills the array by this table. The private
     * constructor then unpacks it.
     */
    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root plus one per ID in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameters; slot 0 is the root constrainLayoutHome.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // The root's layout tag is cleared so that setRootTag can store this binding there.
        this.constrainLayoutHome.setTag(null);
        // Stores this binding on the root, after its layout tag was cleared on the line above.
        setRootTag(root);
        // This runs after the initializer of mDirtyFlags, so it replaces the all-ones start value
        // with 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables to track one by one.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. The rebind it requests ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true from construction until executeBindings clears the flags, then
            // false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing, because no variables exist.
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
            // Clearing the flags is all the pass does, because no view value depends on data.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set. Java runs this initializer before the constructor body, which then
     * lowers it to 0x1 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
