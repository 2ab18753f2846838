/*
 * Wires the favourites fragment's layout views into its fields and clears them again. The
 * constructor looks up six views by resource id in the given root view, checks each against the
 * expected widget type and stores it on the fragment. unbind drops the fragment reference and
 * nulls those same fields, so the fragment keeps no views after the layout is gone.
 */
package com.aldetra.dokanjomla.features.favourite.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class FavouriteFragment_ViewBinding implements Unbinder {
  private FavouriteFragment target;

  public FavouriteFragment_ViewBinding(FavouriteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in the message if the id is absent or the
    // view has another type, so a layout mismatch fails here at bind time rather than as a later
    // null field.
    target.mFavouriteFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_favourite, "field 'mFavouriteFrameLayout'", FrameLayout.class);
    target.mFavouritesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_favourites, "field 'mFavouritesRecyclerView'", RecyclerView.class);
    target.mNoResultTextView = Utils.findRequiredViewAsType(source, R.id.textView_no_result, "field 'mNoResultTextView'", TextView.class);
    target.mCartFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_cart, "field 'mCartFrameLayout'", FrameLayout.class);
    target.mCartCounterTextView = Utils.findRequiredViewAsType(source, R.id.textView_cart_counter, "field 'mCartCounterTextView'", TextView.class);
    target.mSearchTextView = Utils.findRequiredViewAsType(source, R.id.textView_search, "field 'mSearchTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FavouriteFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFavouriteFrameLayout = null;
    target.mFavouritesRecyclerView = null;
    target.mNoResultTextView = null;
    target.mCartFrameLayout = null;
    target.mCartCounterTextView = null;
    target.mSearchTextView = null;
  }
}
