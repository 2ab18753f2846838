/*
 * Lists sort options in a RecyclerView and tracks the chosen one. selected_position holds the
 * chosen row index, with -1 for none, and each bind reads it to tick the checkbox and pick the
 * text colour. A click on the row or its checkbox goes to setCurrentSort. That method re-renders
 * the old and new rows and refills both hash sets with the chosen option's sort key and name, so
 * after a pick each set holds exactly one entry. Callers read the choice through the set getters.
 */
package com.aldetra.dokanjomla.features.categoryDetail;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.sort.GetSortRequestResult;

import java.util.ArrayList;
import java.util.HashSet;

public class SortItemAdapter extends RecyclerView.Adapter<SortItemAdapter.ViewHolder> {
    private final String TAG = SortItemAdapter.class.getSimpleName();
    private Activity mActivity;
    private ArrayList<GetSortRequestResult> mGetSortRequestResult;
    /**
     * Package-visible and reset to -1 by clearSelection; bind compares it with each row's
     * position.
     */
    int selected_position = -1;
    private HashSet<String> selectedSortIDHashSet = new HashSet<>();
    private HashSet<String> selectedSortNameHashSet = new HashSet<>();

    public SortItemAdapter(Activity activity, ArrayList<GetSortRequestResult> getSortRequestResultArrayList) {
        this.mActivity = activity;
        this.mGetSortRequestResult = getSortRequestResultArrayList;
    }

    /**
     * Returns the live set, so later setCurrentSort or clearSelection calls change what the caller
     * holds.
     */
    public HashSet<String> getSelectedSortIDHashSet() {
        return selectedSortIDHashSet;
    }

    /**
     * A replaced set is the one later cleared and refilled by setCurrentSort and clearSelection.
     */
    public void setSelectedSortIDHashSet(HashSet<String> selectedSortIDHashSet) {
        this.selectedSortIDHashSet = selectedSortIDHashSet;
    }

    public HashSet<String> getSelectedSortNameHashSet() {
        return selectedSortNameHashSet;
    }

    public void setSelectedSortNameHashSet(HashSet<String> selectedSortNameHashSet) {
        this.selectedSortNameHashSet = selectedSortNameHashSet;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return mGetSortRequestResult != null ? mGetSortRequestResult.size() : 0;
    }

    /**
     * position must index mGetSortRequestResult, or get throws. Example: with row 2 selected,
     * picking row 5 rebinds row 2 (unticked, secondary colour) and row 5 (ticked, primary colour).
     */
    public void setCurrentSort(int position) {
        GetSortRequestResult currentSort = mGetSortRequestResult.get(position);
        currentSort.setSelected(true);
        // Updating old as well as new positions
        notifyItemChanged(selected_position);
        selected_position = position;
        notifyItemChanged(selected_position);

        selectedSortIDHashSet.clear();
        selectedSortNameHashSet.clear();
        selectedSortIDHashSet.add(currentSort.getSort());
        selectedSortNameHashSet.add(currentSort.getName());
    }

    /**
     * Drops the highlight from the current row and empties both sets.
     */
    public void clearSelection() {
        // Updating old as well as new positions
        notifyItemChanged(selected_position);
        selected_position = -1;
        notifyItemChanged(selected_position);

        selectedSortIDHashSet.clear();
        selectedSortNameHashSet.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearLayout_select_sort)
        LinearLayout mSelectSortLinearLayout;
        @BindView(R.id.textView_sort_type)
        TextView mSortTypeTextView;
        @BindView(R.id.checkBox_change_sort)
        CheckBox mChangeLocationCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The state is recomputed from selected_position on every bind, so recycled holders never
         * keep another row's tick or colour.
         */
        private void bind(int position) {
            final GetSortRequestResult getSortRequestResult = mGetSortRequestResult.get(position);
            mSortTypeTextView.setText(getSortRequestResult.getName());
            mChangeLocationCheckBox.setChecked(selected_position == position);

            if (selected_position == position) {
                mSortTypeTextView.setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryText));
            } else {
                mSortTypeTextView.setTextColor(mActivity.getResources().getColor(R.color.colorSecondaryText));
            }

            // performClick toggles the checkbox and fires its click listener, so a row tap and a
            // checkbox tap take the same path. Tapping the already ticked row untoggles the box,
            // but the rebind from setCurrentSort ticks it again.
            mSelectSortLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mChangeLocationCheckBox.performClick();
                }
            });

            mChangeLocationCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "onCheckedChanged:checked ");
                    // getAdapterPosition returns -1 (NO_POSITION) while the holder is being
                    // removed or awaits layout, so such clicks are ignored.
                    if (getAdapterPosition() == -1) return;

                    setCurrentSort(getAdapterPosition());
                }
            });
        }
    }
}
