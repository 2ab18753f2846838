/*
 * Shows a list of time slots, strikes through those whose status is false, and lets the user pick
 * at most one available slot. A click on an available slot reports its position to the click
 * interface and moves the highlight by refreshing the old and new rows. It then replaces the
 * contents of two sets with that slot's id and its "from | to" label, which callers read through
 * the two getters. setData swaps in a new list and resets both the selection and the sets. A click
 * on an unavailable slot only shows a toast.
 */
package com.aldetra.dokanjomla.features.orderInformation.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetAvailableTimeData;
import com.aldetra.dokanjomla.utils.interfaces.OnAdapterClickInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class PickTimeItemAdapter extends RecyclerView.Adapter<PickTimeItemAdapter.ViewHolder> {

    private final String TAG = PickTimeItemAdapter.class.getSimpleName();
    private Activity mActivity;
    private ArrayList<GetAvailableTimeData> mGetAvailableDataArrayList;
    private OnAdapterClickInterface mOnAdapterClickInterface;
    /**
     * Adapter position of the highlighted row, or -1 for none; bind compares each row's position
     * with it to choose the selected or unselected background.
     */
    int selected_position = -1;
    /**
     * After a click each set holds exactly one entry, because it is cleared before the add; the
     * getters return these live sets, so later clicks or setData calls change what a caller
     * already holds.
     */
    private HashSet<Long> mTimeHashSet = new HashSet<>();
    private HashSet<String> mTimeNameHashSet = new HashSet<>();

    public PickTimeItemAdapter(Activity activity, ArrayList<GetAvailableTimeData> data,
                               OnAdapterClickInterface onAdapterClickInterface) {
        mActivity = activity;
        mGetAvailableDataArrayList = data;
        mOnAdapterClickInterface = onAdapterClickInterface;
    }

    /**
     * Clears both sets and drops the selection, so a pick from the previous list does not carry
     * over to the new one; the old selected row is refreshed before selected_position is reset.
     */
    public void setData(ArrayList<GetAvailableTimeData> data) {
        mGetAvailableDataArrayList = data;
        notifyDataSetChanged();
        mTimeHashSet.clear();
        mTimeNameHashSet.clear();
        notifyItemChanged(selected_position);
        selected_position = -1;
        notifyItemChanged(selected_position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return mGetAvailableDataArrayList == null ? 0 : mGetAvailableDataArrayList.size();
    }

    public HashSet<Long> getTimeHashSet() {
        return mTimeHashSet;
    }

    public HashSet<String> getTimeNameHashSet() {
        return mTimeNameHashSet;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearLayout_time)
        LinearLayout mServiceTimeLinearLayout;
        @BindView(R.id.textView_start_time)
        TextView mStartTimeTextView;
        @BindView(R.id.textView_end_time)
        TextView mEndTimeTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the item at this position once; the click listener keeps that same item, so a
         * click acts on the data the row was bound with.
         */
        private void bind(final int position) {
            final GetAvailableTimeData mGetAvailableTimeData =
                    mGetAvailableDataArrayList.get(position);
            mStartTimeTextView.setText(mGetAvailableTimeData.getFromTime());
            mEndTimeTextView.setText(mGetAvailableTimeData.getToTime());

            // Unavailable times are shown struck through
            if (!mGetAvailableTimeData.isStatus()) {
                mStartTimeTextView.setPaintFlags(mStartTimeTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mEndTimeTextView.setPaintFlags(mEndTimeTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                mStartTimeTextView.setPaintFlags(mStartTimeTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                mEndTimeTextView.setPaintFlags(mEndTimeTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // The background is chosen again on every bind for the same recycling reason, so only
            // the row at selected_position looks selected.
            mServiceTimeLinearLayout.setBackground(selected_position == position ? mActivity.getResources().
                    getDrawable(R.drawable.custom_rectangle_selected_time) : mActivity.getResources().
                    getDrawable(R.drawable.custom_rectangle_unselected_time));
            mServiceTimeLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row that is being removed or is not yet laid out reports NO_POSITION;
                    // ignoring it keeps -1 out of the interface call and the selection.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    if (mGetAvailableTimeData.isStatus()) {
                        // The interface is called before the sets are updated, so a listener that
                        // reads the getters inside onAdapterClick still sees the previous pick.
                        mOnAdapterClickInterface.onAdapterClick(getAdapterPosition());
                        // Refreshing the old row before moving selected_position redraws it as
                        // unselected, and the second call redraws the new one as selected; for
                        // example, selection 2 and a click on row 5 rebind rows 2 and 5.
                        notifyItemChanged(selected_position);
                        selected_position = getAdapterPosition();
                        notifyItemChanged(selected_position);

                        mTimeHashSet.clear();
                        mTimeNameHashSet.clear();

                        // With fromTime "10:00" and toTime "11:00" the label becomes "10:00 |
                        // 11:00".
                        CharSequence selectedTimeString = TextUtils.concat(
                                mGetAvailableTimeData.getFromTime(),
                                " | ",
                                mGetAvailableTimeData.getToTime());

                        mTimeNameHashSet.add(selectedTimeString.toString());
                        mTimeHashSet.add(mGetAvailableTimeData.getId());
                    } else {
                        Toast.makeText(mActivity.getApplicationContext(),
                                mActivity.getString(R.string.text_select_another_time),
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

}
