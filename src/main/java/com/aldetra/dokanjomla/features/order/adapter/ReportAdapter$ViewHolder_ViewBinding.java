/*
 * Assigns a ReportAdapter row holder's issue-name text view and its clickable container from the
 * inflated item view. unbind clears both fields, and it works only once.
 */
package com.aldetra.dokanjomla.features.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ViewHolder target;

  @UiThread
  public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if textView_issue is missing or is not a TextView, and names the field in the
    // message.
    target.mTextViewIssueType = Utils.findRequiredViewAsType(source, R.id.textView_issue, "field 'mTextViewIssueType'", TextView.class);
    target.mIssueLinearLayout = Utils.findRequiredViewAsType(source, R.id.LinearLayout_issue, "field 'mIssueLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.ViewHolder target = this.target;
    // Rejects a repeated unbind after the target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewIssueType = null;
    target.mIssueLinearLayout = null;
  }
}
