/*
 * Shows each element of an order's item list as one RecyclerView row, with one element per
 * position. The adapter keeps the list it is given. onCreateViewHolder inflates the row layout and
 * the holder's constructor binds the row's two TextViews. onBindViewHolder then passes the
 * position to the holder, which reads that element and fills in the item name and a price line.
 */
package com.aldetra.dokanjomla.features.orderDetail.presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail;

import java.util.ArrayList;

public class OrderDetailItemAdapter extends RecyclerView.Adapter<OrderDetailItemAdapter.ViewHolder> {

    private final String TAG = OrderDetailItemAdapter.class.getSimpleName();
    private ArrayList<GetOrderRequestResultDetail> mGetOrderRequestResultDetailArrayList;

    public OrderDetailItemAdapter(ArrayList<GetOrderRequestResultDetail> mGetOrderRequestResultDetailArrayList) {
        this.mGetOrderRequestResultDetailArrayList = mGetOrderRequestResultDetailArrayList;
    }

    @NonNull
    @Override
    public OrderDetailItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params resolve against it.
        View mView = mLayoutInflater.inflate(R.layout.item_order_items, viewGroup, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailItemAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bind() is never called and never reads from it.
        return mGetOrderRequestResultDetailArrayList != null ? mGetOrderRequestResultDetailArrayList.size() : 0;
    }

    /**
     * The class is not static so that bind() can read the enclosing adapter's list directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textView_order_item_name)
        TextView mOrderItemNameTextView;
        @BindView(R.id.textView_order_item_detail)
        TextView mOrderItemDetailTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(int position) {
            GetOrderRequestResultDetail mGetOrderRequestResultDetail = mGetOrderRequestResultDetailArrayList.get(position);
            mOrderItemNameTextView.setText(mGetOrderRequestResultDetail.getItemName());
            // Builds "price x count = total"; for example, price "5", count "2" and total "10"
            // give "5 x 2 = 10".
            mOrderItemDetailTextView.setText(TextUtils.concat(mGetOrderRequestResultDetail.getPrice(),
                    " x ", mGetOrderRequestResultDetail.getItemCount(), " = ", mGetOrderRequestResultDetail.getTotalPrice()).toString());
        }
    }
}
