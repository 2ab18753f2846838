/*
 * Binds the unit row's name text view and divider view from an inflated row into its view holder,
 * and nulls them on unbind. The constructor must run on the row before the holder's bind method
 * touches these fields. A repeated unbind throws because the target is already cleared.
 */
package com.aldetra.dokanjomla.features.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class AllUnitItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllUnitItemAdapter.ViewHolder target;

  public AllUnitItemAdapter$ViewHolder_ViewBinding(AllUnitItemAdapter.ViewHolder target,
                                                   View source) {
    this.target = target;

    target.mItemNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_item_name, "field 'mItemNameTextView'", TextView.class);
    target.mDividerView = Utils.findRequiredView(source, R.id.view_boarder, "field 'mDividerView'");
  }

  @Override
  public void unbind() {
    AllUnitItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemNameTextView = null;
    target.mDividerView = null;
  }
}
