/*
 * Lists payment methods with single selection, keeps the chosen method's id and name in two sets,
 * and reports each checkbox tap to a listener given at construction. selected_position changes
 * either on a checkbox tap inside ViewHolder.bind or through setPaymentMethod called by the owner.
 * Both paths redraw the old and new rows and refill the two sets. Each row's icon depends only on
 * its position, so the order of the list decides which icon each method shows.
 */
package com.aldetra.dokanjomla.features.orderInformation.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetPaymentWayRequestResult;

import java.util.ArrayList;
import java.util.HashSet;

public class PaymentMethodItemAdapter extends RecyclerView.Adapter<PaymentMethodItemAdapter.ViewHolder> {
    private final String TAG = PaymentMethodItemAdapter.class.getSimpleName();
    
    private Activity mActivity;
    
    private ArrayList<GetPaymentWayRequestResult> mGetPaymentWayRequestResultArrayList;
    
    /**
     * Adapter position of the selected row; -1 means none is selected.
     */
    int selected_position = -1;
    
    private HashSet<Long> selectedPaymentIdHashSet = new HashSet<>();
    private HashSet<String> selectedPaymentNameHashSet = new HashSet<>();
    /**
     * Every checkbox tap calls this without a null check, so it must be non-null.
     */
    private OnPaymentMethodClickListener onPaymentMethodClickListener;
    
    public interface OnPaymentMethodClickListener {
        public void onPaymentMethodClick(GetPaymentWayRequestResult obj);
    }
    
    public PaymentMethodItemAdapter(Activity mActivity,
                                    ArrayList<GetPaymentWayRequestResult> mGetPaymentWayRequestResultArrayList
            , OnPaymentMethodClickListener onPaymentMethodClickListener) {
        this.mActivity = mActivity;
        this.mGetPaymentWayRequestResultArrayList = mGetPaymentWayRequestResultArrayList;
        this.onPaymentMethodClickListener = onPaymentMethodClickListener;
    }
    
    /**
     * Selects a row from outside the list. Passing -1 clears the selection and leaves both sets
     * empty; any other value must be a valid index, or the list lookup below throws.
     */
    public void setPaymentMethod(int selected_position) {
        // The parameter shadows the field, so this. here still reaches the old position and
        // redraws the previously selected row before the field is overwritten.
        notifyItemChanged(this.selected_position);
        this.selected_position = selected_position;
        notifyItemChanged(selected_position);
        selectedPaymentIdHashSet.clear();
        selectedPaymentNameHashSet.clear();
        if (selected_position != -1) {
            // The field was just set to the parameter, so both lookups read the same item.
            selectedPaymentIdHashSet.add(mGetPaymentWayRequestResultArrayList.get(this.selected_position).getId());
            String paymentName = mGetPaymentWayRequestResultArrayList.get(selected_position).getName();
            selectedPaymentNameHashSet.add(paymentName);
        }
    }
    
    public HashSet<Long> getSelectedPaymentIdHashSet() {
        return selectedPaymentIdHashSet;
    }
    
    public HashSet<String> getSelectedPaymentNameHashSet() {
        return selectedPaymentNameHashSet;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_method, parent, false));
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mGetPaymentWayRequestResultArrayList != null ? mGetPaymentWayRequestResultArrayList.size() : 0;
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_payment)
        ImageView mPaymentImageView;
        @BindView(R.id.textView_payment_name)
        TextView mPaymentNameArTextView;
        @BindView(R.id.checkBox_choose_payment)
        CheckBox mChoosePaymentCheckBox;
        
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        
        private void bind(int position) {
            final GetPaymentWayRequestResult data = mGetPaymentWayRequestResultArrayList.get(position);
            mPaymentNameArTextView.setText(data.getName());
            // Row views are reused, so the check state is reset on every bind; isPaymentSelected
            // below reads it back.
            mChoosePaymentCheckBox.setChecked(selected_position == position);
            boolean isPaymentSelected = mChoosePaymentCheckBox.isChecked();
            // The icon is chosen by position only: row 0 and row 1 each get a fixed drawable and
            // every later row gets a third. In each case both branches set the same drawable, so
            // selection does not change the icon.
            if (position == 0) {
                if (isPaymentSelected)
                    mPaymentImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_payment_cash));
                else
                    mPaymentImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_payment_cash));
            } else if (position == 1) {
                if (isPaymentSelected)
                    mPaymentImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_stc_payment));
                else
                    mPaymentImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_stc_payment));
            } else {
                if (isPaymentSelected)
                    mPaymentImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_payment_visa));
                else
                    mPaymentImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_payment_visa));
            }
            
            // Replaced on each bind; reads getAdapterPosition when tapped so it uses the row's
            // current position.
            mChoosePaymentCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "onCheckedChanged:checked ");
                    // The holder has no adapter position, for example while its row is being
                    // removed, so the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Example: row 0 selected and row 2 tapped, so rows 0 and 2 redraw and only
                    // row 2 shows checked.
                    notifyItemChanged(selected_position);
                    selected_position = getAdapterPosition();
                    notifyItemChanged(selected_position);
                    
                    // Clearing first keeps each set at one entry for the latest tap.
                    selectedPaymentIdHashSet.clear();
                    selectedPaymentNameHashSet.clear();
                    selectedPaymentIdHashSet.add(mGetPaymentWayRequestResultArrayList.get(getAdapterPosition()).getId());
                    String paymentName = mGetPaymentWayRequestResultArrayList.get(getAdapterPosition()).getName();
                    selectedPaymentNameHashSet.add(paymentName);
                    
                    
                    // Runs after both sets are refilled, so a listener that reads the getters sees
                    // the new choice. It passes the item captured when this row was bound.
                    onPaymentMethodClickListener.onPaymentMethodClick(data);
                }
            });
        }
    }
}
