/*
 * Finds the title, content and button views of NeedLocationFragment inside the given source view
 * and stores them in its fields. The only constructor takes that source, so the caller supplies
 * the inflated dialog view.
 */
package com.aldetra.dokanjomla.features.shared;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class NeedLocationFragment_ViewBinding implements Unbinder {
  private NeedLocationFragment target;

  public NeedLocationFragment_ViewBinding(NeedLocationFragment target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'mTitleTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'mContentTextView'", TextView.class);
    target.mSettingsButton = Utils.findRequiredViewAsType(source, R.id.button_go_settings, "field 'mSettingsButton'", Button.class);
  }

  /**
   * Nulls all three fields and may run only once; a second call throws IllegalStateException
   * because the target was already cleared.
   */
  @Override
  public void unbind() {
    NeedLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mContentTextView = null;
    target.mSettingsButton = null;
  }
}
