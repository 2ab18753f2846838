/*
 * Connects AddedLocationsActivity's five view fields to their layout views and clears them again.
 * The single-argument constructor searches the activity's decor view. Each lookup finds a view by
 * id and casts it to the field's type. It fails with the quoted field name if the view is missing,
 * so the ids must exist in whatever layout is set before binding. unbind nulls the target and
 * every field. A second call throws because the target reference is already gone.
 */
package com.aldetra.dokanjomla.features.location.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class AddedLocationsActivity_ViewBinding implements Unbinder {
    private AddedLocationsActivity target;

    public AddedLocationsActivity_ViewBinding(AddedLocationsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddedLocationsActivity_ViewBinding(AddedLocationsActivity target, View source) {
        this.target = target;
        // Fields are assigned directly, so they must stay non-private in the activity.
        target.mBackNavigationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_back_navigation, "field 'mBackNavigationImageView'", ImageView.class);
        target.mOtherLocationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_locations, "field 'mOtherLocationsRecyclerView'", RecyclerView.class);
        target.mNoBookmarkedAddressTextView = Utils.findRequiredViewAsType(source, R.id.textView_no_bookmarked_address, "field 'mNoBookmarkedAddressTextView'", TextView.class);
        target.mPreviousScreenTitleTextView = Utils.findRequiredViewAsType(source, R.id.textView_previous_screen_title, "field 'mPreviousScreenTitleTextView'", TextView.class);
        target.mAddNewAddressButton = Utils.findRequiredViewAsType(source, R.id.button_add_new_address, "field 'mAddNewAddressButton'", Button.class);
    }

    @Override
    public void unbind() {
        AddedLocationsActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mBackNavigationImageView = null;
            target.mOtherLocationsRecyclerView = null;
            target.mNoBookmarkedAddressTextView = null;
            target.mPreviousScreenTitleTextView = null;
            target.mAddNewAddressButton = null;
            return;
        }
        // Reached only on a repeated unbind, after the target was cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
