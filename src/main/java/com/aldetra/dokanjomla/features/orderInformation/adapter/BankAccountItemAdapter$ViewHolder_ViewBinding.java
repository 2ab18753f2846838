/*
 * Binds the six widgets of one bank-account row onto a BankAccountItemAdapter.ViewHolder and
 * clears them again through ButterKnife's Unbinder contract.
 */
package com.aldetra.dokanjomla.features.orderInformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class BankAccountItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankAccountItemAdapter.ViewHolder target;

  /**
   * Only a root-view constructor exists, because a view holder has no window. source is the
   * inflated row given to the holder, and a missing id or a wrong type throws
   * IllegalStateException naming the field.
   */
  public BankAccountItemAdapter$ViewHolder_ViewBinding(BankAccountItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mBankLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_bank, "field 'mBankLinearLayout'", LinearLayout.class);
    target.mBankImageView = Utils.findRequiredViewAsType(source, R.id.imageView_bank, "field 'mBankImageView'", ImageView.class);
    target.mBankNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_bank_name, "field 'mBankNameTextView'", TextView.class);
    target.mAccountNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_account_name, "field 'mAccountNameTextView'", TextView.class);
    target.mAccountNumberTextView = Utils.findRequiredViewAsType(source, R.id.textView_account_number, "field 'mAccountNumberTextView'", TextView.class);
    target.mIbanTextView = Utils.findRequiredViewAsType(source, R.id.textView_iban, "field 'mIbanTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BankAccountItemAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call nulled target. The fields are cleared
    // afterwards, so the holder no longer reaches the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankLinearLayout = null;
    target.mBankImageView = null;
    target.mBankNameTextView = null;
    target.mAccountNameTextView = null;
    target.mAccountNumberTextView = null;
    target.mIbanTextView = null;
  }
}
