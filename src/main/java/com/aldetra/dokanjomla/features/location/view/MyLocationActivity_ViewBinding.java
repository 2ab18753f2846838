/*
 * Connects MyLocationActivity's six view fields (two images, a text view, a button, a floating
 * action button and a progress bar) to their layout views and releases them again. Views are
 * looked up by id under the activity's decor view, or under a given view, and cast to each field's
 * type. A missing id fails with the quoted field name in the message. Binding therefore has to
 * happen after the activity's layout is set. unbind nulls the target and all six fields. Calling
 * it a second time throws.
 */
package com.aldetra.dokanjomla.features.location.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.aldetra.dokanjomla.R;

public class MyLocationActivity_ViewBinding implements Unbinder {
    private MyLocationActivity target;

    public MyLocationActivity_ViewBinding(MyLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyLocationActivity_ViewBinding(MyLocationActivity target, View source) {
        this.target = target;
        // Direct assignment requires these fields to be non-private members of MyLocationActivity.
        target.mSearchLocationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_search_location, "field 'mSearchLocationImageView'", ImageView.class);
        target.mAddLocationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_add_location, "field 'mAddLocationImageView'", ImageView.class);
        target.mLocationNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_location_name, "field 'mLocationNameTextView'", TextView.class);
        target.mConfirmLocationButton = Utils.findRequiredViewAsType(source, R.id.button_confirm_location, "field 'mConfirmLocationButton'", Button.class);
        target.mSelectLocationFab = Utils.findRequiredViewAsType(source, R.id.fab_select_location, "field 'mSelectLocationFab'", FloatingActionButton.class);
        target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MyLocationActivity target = this.target;
        if (target != null) {
            // The target is cleared first, which lets the next call detect that the bindings were
            // already released.
            this.target = null;
            target.mSearchLocationImageView = null;
            target.mAddLocationImageView = null;
            target.mLocationNameTextView = null;
            target.mConfirmLocationButton = null;
            target.mSelectLocationFab = null;
            target.mLoadingProgressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
