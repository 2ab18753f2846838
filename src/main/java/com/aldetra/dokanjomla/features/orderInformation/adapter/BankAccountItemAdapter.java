/*
 * Shows a list of bank accounts as rows and lets the user pick one, either by tapping a row or
 * through setSelectedBank. Both paths update the selected index and redraw the old and new rows.
 * They also refill two sets with the chosen account's id and bank name, and callers read the
 * choice back through the set getters. The inner ViewHolder fills each row by reading the
 * adapter's list and selected index directly.
 */
package com.aldetra.dokanjomla.features.orderInformation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetBankAccountResult;

import java.util.HashSet;
import java.util.List;

public class BankAccountItemAdapter extends RecyclerView.Adapter<BankAccountItemAdapter.ViewHolder>{
  private Activity mActivity;
  private List<GetBankAccountResult> mGetBankAccountResultList;
  /**
   * -1 means nothing is selected yet; no row has that position, so every row starts with the
   * unselected icon.
   */
  private int mSelectedPosition=-1;
  /**
   * After any selection each set holds exactly one entry: the chosen account's id, or its bank
   * name.
   */
  private HashSet<Long> selectedPaymentIdHashSet = new HashSet<>();
  private HashSet<String>selectedPaymentNameHashSet = new HashSet<>();

  public BankAccountItemAdapter(Activity activity,List<GetBankAccountResult> getBankAccountResultList){
    this.mActivity = activity;
    this.mGetBankAccountResultList = getBankAccountResultList;
  }
  /**
   * Returns the set itself, not a copy, so the caller also sees later selections without calling
   * again.
   */
  public HashSet<Long> getSelectedPaymentIdHashSet() {
    return selectedPaymentIdHashSet;
  }

  /**
   * Replaces the set used by later selections; the set passed in will be cleared and refilled on
   * the next pick.
   */
  public void setSelectedPaymentIdHashSet(HashSet<Long> selectedPaymentIdHashSet) {
    this.selectedPaymentIdHashSet = selectedPaymentIdHashSet;
  }

  public HashSet<String> getSelectedPaymentNameHashSet() {
    return selectedPaymentNameHashSet;
  }

  public void setSelectedPaymentNameHashSet(HashSet<String> selectedPaymentNameHashSet) {
    this.selectedPaymentNameHashSet = selectedPaymentNameHashSet;
  }
  @Override
  public BankAccountItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_bank_account,parent,false);
    return new BankAccountItemAdapter.ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(BankAccountItemAdapter.ViewHolder holder, int position) {
    holder.bind(position);
  }
  public void setSelectedBank(int position){
    // The old row is notified before the index changes, so it rebinds with the unselected icon.
    // For example, moving from 2 to 5 redraws rows 2 and 5, and only row 5 shows the selected
    // icon.
    notifyItemChanged(mSelectedPosition);
    mSelectedPosition=position;
    notifyItemChanged(mSelectedPosition);
    selectedPaymentIdHashSet.clear();
    selectedPaymentNameHashSet.clear();
    // position must be a valid list index, otherwise the list lookup throws.
    GetBankAccountResult bankAccountResult = mGetBankAccountResultList.get(mSelectedPosition);
    selectedPaymentIdHashSet.add(bankAccountResult.getId());
    String bankName = bankAccountResult.getBankName();
    selectedPaymentNameHashSet.add(bankName);
  }


  @Override
  public int getItemCount() {
    // A null list counts as empty rather than failing.
    return (mGetBankAccountResultList!=null)?mGetBankAccountResultList.size():0;
  }

  /**
   * Non-static so each row can read the adapter's list and selected index and call its notify
   * methods.
   */
  public class ViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.linearLayout_bank)
    LinearLayout mBankLinearLayout;
    @BindView(R.id.imageView_bank)
    ImageView mBankImageView;
    @BindView(R.id.textView_bank_name)
    TextView mBankNameTextView;
    @BindView(R.id.textView_account_name)
    TextView mAccountNameTextView;
    @BindView(R.id.textView_account_number)
    TextView mAccountNumberTextView;
    @BindView(R.id.textView_iban)
    TextView mIbanTextView;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
    private void  bind(int position){
      if (position==mSelectedPosition){
        mBankImageView.setImageResource(R.drawable.ic_points_selected);
      }else {
        mBankImageView.setImageResource(R.drawable.ic_points_unselected);
      }

      GetBankAccountResult bankAccountResult = mGetBankAccountResultList.get(position);
      mBankNameTextView.setText(bankAccountResult.getBankName());
      mAccountNameTextView.setText(bankAccountResult.getAccountName());
      mAccountNumberTextView.setText(bankAccountResult.getAccountNo());
      mIbanTextView.setText(bankAccountResult.getIban());

      mBankLinearLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The position is read at click time, not taken from the bound position, because items
          // may have moved since binding. It is NO_POSITION while the row is being removed or its
          // position is pending an update, and then the tap is ignored.
          if (getAdapterPosition()==RecyclerView.NO_POSITION) return;
          // Follows the same steps as setSelectedBank, so a tap leaves the same state as selecting
          // in code.
          notifyItemChanged(mSelectedPosition);
          mSelectedPosition=getAdapterPosition();
          notifyItemChanged(mSelectedPosition);
          selectedPaymentIdHashSet.clear();
          selectedPaymentNameHashSet.clear();
          GetBankAccountResult bankAccountResult = mGetBankAccountResultList.get(getAdapterPosition());
          selectedPaymentIdHashSet.add(bankAccountResult.getId());
          String bankName = bankAccountResult.getBankName();
          selectedPaymentNameHashSet.add(bankName);
        }
      });
    }

  }
}
