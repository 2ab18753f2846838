/*
 * Shows a list of saved addresses in a RecyclerView, one row per entry with its full address and
 * title, and hands taps back to the caller through two click callbacks. The row holder binds its
 * views and listens for taps on the address area and the delete icon. It reports the adapter
 * position to the set callback or the delete callback. The list is held by reference, so removeAt
 * also changes the caller's list, and after the last entry is removed the delete callback gets -1.
 */
package com.aldetra.dokanjomla.features.location.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetAddressRequestResult;
import com.aldetra.dokanjomla.utils.interfaces.OnAdapterClickInterface;

import java.util.ArrayList;

public class UserAddressAdapter extends RecyclerView.Adapter<UserAddressAdapter.ViewHolder> {
    private final String TAG = UserAddressAdapter.class.getSimpleName();
    private Activity mActivity;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, so
     * getItemCount reports 0 when that list is null.
     */
    private ArrayList<GetAddressRequestResult> mGetUserAddressResponseArrayList = new ArrayList<>();
    private OnAdapterClickInterface mOnSetAddressClick;
    private OnAdapterClickInterface mOnDeleteAddressClick;

    public UserAddressAdapter(Activity activity, ArrayList<GetAddressRequestResult> getUserAddressResponseArrayList, OnAdapterClickInterface onSetAddressClick, OnAdapterClickInterface onDeleteAddressClick) {
        mActivity = activity;
        mGetUserAddressResponseArrayList = getUserAddressResponseArrayList;
        mOnSetAddressClick = onSetAddressClick;
        mOnDeleteAddressClick = onDeleteAddressClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, since RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_location, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mGetUserAddressResponseArrayList == null ? 0 : mGetUserAddressResponseArrayList.size();
    }


    /**
     * Removes the entry at position and tells RecyclerView; the range-changed notice makes the
     * following rows rebind, so the new last row hides its border. For example, removing index 1
     * of 3 leaves 2 items and signals a change starting at 1 with a count of 2.
     */
    public void removeAt(int position) {
        Log.d(TAG, "removeAt: " + position);
        mGetUserAddressResponseArrayList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mGetUserAddressResponseArrayList.size());
        // An empty list is signalled to the delete callback with -1, which is not a valid row.
        if (mGetUserAddressResponseArrayList.size() == 0) {
            mOnDeleteAddressClick.onAdapterClick(-1);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imageView_delete)
        ImageView mDeleteImageView;
        @BindView(R.id.relativeLayout_address)
        RelativeLayout mAddressRelativeLayout;
        @BindView(R.id.textView_address)
        TextView mAddressTextView;
        @BindView(R.id.view_boarder)
        View mBoarderView;
        @BindView(R.id.textView_location_type)
        TextView mLocationTypeTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Both tappable views share this holder's onClick, which tells them apart by identity.
            mDeleteImageView.setOnClickListener(this);
            mAddressRelativeLayout.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        public void bind(@SuppressLint("RecyclerView") int position) {
            GetAddressRequestResult getAddressRequestResult = mGetUserAddressResponseArrayList.get(position);
            mAddressTextView.setText(getAddressRequestResult.getFullAddress());
            mLocationTypeTextView.setText(getAddressRequestResult.getTitle());
            // The last item has no bottom border
            if (position == mGetUserAddressResponseArrayList.size() - 1) {
                mBoarderView.setVisibility(View.GONE);
            } else {
                mBoarderView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            if (v == mAddressRelativeLayout) {
                // getAdapterPosition gives the row's current position, which can differ from the
                // one used in bind after earlier removals.
                mOnSetAddressClick.onAdapterClick(getAdapterPosition());
            }
            if (v == mDeleteImageView) {
                mOnDeleteAddressClick.onAdapterClick(getAdapterPosition());
            }
        }
    }
}
