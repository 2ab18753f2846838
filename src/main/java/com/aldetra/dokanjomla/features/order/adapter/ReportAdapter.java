/*
 * Lists report issue types from a list of GetReportResponse and lets the user pick exactly one of
 * them. Each row shows the item's name, and its background shows whether the row's position equals
 * selected_position. Tapping a row moves the selection, redraws the old and new rows, and replaces
 * the contents of mReportIdHashSet with the tapped item's id. Callers read that set through
 * getmReportIdHashSet. The list passed to the constructor is kept by reference, so changes the
 * caller makes to it show up here.
 */
package com.aldetra.dokanjomla.features.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetReportResponse;

import java.util.ArrayList;
import java.util.HashSet;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {

    /**
     * -1 means nothing is selected. No row position matches it, so every row starts with the
     * unselected background.
     */
    int selected_position = -1;

    private final String TAG = ReportAdapter.class.getSimpleName();
    private Activity mActivity;
    private ArrayList<GetReportResponse> mGetReportResponseArrayList;
    /**
     * Empty until the first tap. After any tap it holds exactly one id, because it is cleared
     * before each add.
     */
    private HashSet<Long> mReportIdHashSet=new HashSet<>();

    public ReportAdapter(Activity activity, ArrayList<GetReportResponse> getReportResponseArrayList) {
        this.mActivity = activity;
        this.mGetReportResponseArrayList = getReportResponseArrayList;
    }

    @NonNull
    @Override
    public ReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReportAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of causing a crash.
        return mGetReportResponseArrayList == null ? 0 : mGetReportResponseArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_issue)
        TextView mTextViewIssueType;
        @BindView(R.id.LinearLayout_issue)
        LinearLayout mIssueLinearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(int position) {
            // The row's data is read by position on each bind, so it always matches the current
            // list.
            GetReportResponse getReportResponse = mGetReportResponseArrayList.get(position);
            mTextViewIssueType.setText(getReportResponse.getName());
            // The background is set on every bind, both selected and unselected, because a
            // recycled holder keeps whatever background its previous row had.
            mIssueLinearLayout.setBackground(selected_position == position ? mActivity.getResources().getDrawable(R.drawable.custom_rectangle_selected_time) : mActivity.getResources().getDrawable(R.drawable.custom_rectangle_unselected_time));

            // Single selection: remember the tapped item and keep only its id
            mIssueLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder reports NO_POSITION while it is being removed or before it is
                    // laid out; the tap is ignored then, so -1 is never taken as a selection.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The old row is redrawn before selected_position changes, so it gets the
                    // unselected background. For example, moving the selection from 2 to 5 redraws
                    // row 2 first and then row 5.
                    notifyItemChanged(selected_position);
                    selected_position = getAdapterPosition();
                    notifyItemChanged(selected_position);
                    mReportIdHashSet.clear();
                    // getReportResponse is the item captured at this holder's last bind, so the id
                    // matches the row that was tapped.
                    mReportIdHashSet.add(getReportResponse.getId());
                }
            });
        }
    }

    /**
     * Returns the live set, not a copy, so the same reference reflects every later tap.
     */
    public HashSet<Long> getmReportIdHashSet() {
        return mReportIdHashSet;
    }
}
