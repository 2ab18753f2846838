/*
 * Shows sub-categories as selectable cells and forwards taps to an OnCategoryClickInterface.
 * selected_position starts at 0, so the first cell is highlighted before any tap. A tap, or a
 * setNewCategory call, reports the position and that item's ID to the listener and then moves the
 * highlight by rebinding the old and new cells. updateData swaps in a new list and resets the
 * highlight to the first cell.
 */
package com.aldetra.dokanjomla.features.categoryDetail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.MainDataRequestResult;
import com.aldetra.dokanjomla.utils.interfaces.OnAdapterClickInterface;
import com.aldetra.dokanjomla.utils.interfaces.OnCategoryClickInterface;

import java.util.ArrayList;

public class SubCategoryNewAdapter extends RecyclerView.Adapter<SubCategoryNewAdapter.ViewHolder> {
    private final String TAG = SubCategoryNewAdapter.class.getSimpleName();
    private Activity mActivity;
    private ArrayList<MainDataRequestResult> mMainDataRequestSubCategoriesArrayList;
    /**
     * Package-visible; 0 means the first cell is highlighted, and bind compares it with each row's
     * position.
     */
    int selected_position = 0;
    private OnCategoryClickInterface mOnCategoryClickInterface;
    private OnAdapterClickInterface mOnAdapterClickInterface;

    public SubCategoryNewAdapter(Activity activity, ArrayList<MainDataRequestResult> mainDataRequestArrayList, OnCategoryClickInterface onCategoryClickInterface) {
        this.mActivity = activity;
        this.mMainDataRequestSubCategoriesArrayList = mainDataRequestArrayList;
        this.mOnCategoryClickInterface = onCategoryClickInterface;
    }

    public int getSelected_position() {
        return selected_position;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public ArrayList<MainDataRequestResult> getMainDataRequestSubCategoriesArrayList() {
        return mMainDataRequestSubCategoriesArrayList;
    }

    /**
     * The listener is not called here, so the reset to the first cell is only visual.
     * notifyDataSetChanged then rebinds every row anyway.
     */
    public void updateData(ArrayList<MainDataRequestResult> mainDataRequestArrayList) {
        mMainDataRequestSubCategoriesArrayList = mainDataRequestArrayList;
        // Updating old as well as new positions
        notifyItemChanged(selected_position);
        selected_position = 0;
        notifyItemChanged(selected_position);
        notifyDataSetChanged();
    }

    /**
     * Tells the listener before moving the highlight; position must index the list or get throws.
     */
    public void setNewCategory(int position){
        mOnCategoryClickInterface.onCategoryClick(position, mMainDataRequestSubCategoriesArrayList.get(position).getId());
        // Updating old as well as new positions
        notifyItemChanged(selected_position);
        selected_position = position;
        notifyItemChanged(selected_position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_detail_sub, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mMainDataRequestSubCategoriesArrayList == null ? 0 : mMainDataRequestSubCategoriesArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.textView_category_name)
        TextView mCategoryNameTextView;
        @BindView(R.id.linearLayout_category)
        LinearLayout mCategoryLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole cell is the click target; its taps arrive in onClick below.
            itemView.setOnClickListener(this);
        }

        private void bind(int position) {
            final MainDataRequestResult mainDataRequestSubCategoryResult = mMainDataRequestSubCategoriesArrayList.get(position);

            // The selected cell gets the selected background and white text, and every other cell
            // gets the unselected background and gray text.
            int cellBackgroundResId = selected_position == position ? R.drawable.bg_rectangle_category_detail_main_selected : R.drawable.bg_rectangle_category_detail_main_unselected;
            mCategoryLinearLayout.setBackground(mActivity.getResources().getDrawable(cellBackgroundResId));
            int textColorResId = selected_position == position ? R.color.colorWhite : R.color.colorGray63;
            mCategoryNameTextView.setText(mainDataRequestSubCategoryResult.getName());
            mCategoryNameTextView.setTextColor(ResourcesCompat.getColor(mActivity.getResources(), textColorResId, null));
        }

        @Override
        public void onClick(View view) {
            if (view == itemView) {
                // Skips taps while the holder has no adapter position (-1).
                if (getAdapterPosition() == -1) return;

                // Same order as setNewCategory. Example: tapping row 3 while row 0 is highlighted
                // sends (3, row 3's ID) to the listener, then rebinds rows 0 and 3.
                mOnCategoryClickInterface.onCategoryClick(getAdapterPosition(), mMainDataRequestSubCategoriesArrayList.get(getAdapterPosition()).getId());

                // Updating old as well as new positions
                notifyItemChanged(selected_position);
                selected_position = getAdapterPosition();
                notifyItemChanged(selected_position);

            }
        }
    }
}
