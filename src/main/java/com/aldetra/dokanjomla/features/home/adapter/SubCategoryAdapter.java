/*
 * Shows a list of sub-category tabs and keeps exactly one of them highlighted, tracked by
 * selected_position. bind() styles each row from that index: a selected background and white text,
 * or an unselected background and gray text. A row tap reports the position and the sub-category
 * id through OnCategoryClickInterface. It then redraws the old and new rows so the highlight
 * moves. updateData swaps in a new list and resets the highlight to the first row.
 */
package com.aldetra.dokanjomla.features.home.adapter;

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
import com.aldetra.dokanjomla.data.gson.MainDataRequestSubCategories;
import com.aldetra.dokanjomla.utils.interfaces.OnAdapterClickInterface;
import com.aldetra.dokanjomla.utils.interfaces.OnCategoryClickInterface;

import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {
    private final String TAG = "SubCategoryAdapter";
    private Activity mActivity;
    /**
     * Read on every bind and click, so it must contain the tapped position. A null list is treated
     * as empty by getItemCount.
     */
    private ArrayList<MainDataRequestSubCategories> mMainDataRequestSubCategoriesArrayList;
    private OnAdapterClickInterface mOnAdapterClickInterface;
    private OnCategoryClickInterface mOnCategoryClickInterface;
    /**
     * Index of the highlighted row. It starts at 0, so the first sub-category is shown as selected
     * before any tap.
     */
    int selected_position = 0;

    public SubCategoryAdapter(Activity activity, ArrayList<MainDataRequestSubCategories> mainDataRequestSubCategories, OnCategoryClickInterface onCategoryClickInterface) {
        this.mActivity = activity;
        this.mMainDataRequestSubCategoriesArrayList = mainDataRequestSubCategories;
        this.mOnCategoryClickInterface = onCategoryClickInterface;
    }

    /**
     * The old highlighted row is redrawn and the highlight is reset to 0. The final
     * notifyDataSetChanged rebinds every row against the new list anyway.
     */
    public void updateData(ArrayList<MainDataRequestSubCategories> mainDataRequestSubCategories){
        this.mMainDataRequestSubCategoriesArrayList = mainDataRequestSubCategories;
        notifyItemChanged(selected_position);
        selected_position = 0;
        notifyItemChanged(selected_position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SubCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_detail_sub, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryAdapter.ViewHolder holder, int position) {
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
            itemView.setOnClickListener(this);
        }

        private void bind(int position) {
            // Rows are styled only from selected_position. So the highlight follows the index and
            // not the sub-category itself: if the list changes order, a different item becomes
            // highlighted.
            MainDataRequestSubCategories mainDataRequestSubCategories = mMainDataRequestSubCategoriesArrayList.get(position);

            int background = selected_position == position ? R.drawable.bg_rectangle_category_detail_main_selected
                    : R.drawable.bg_rectangle_category_detail_main_unselected;
            mCategoryLinearLayout.setBackground(mActivity.getResources().getDrawable(background));

            int textColor = selected_position == position ? R.color.colorWhite
                    : R.color.colorGray63;
            mCategoryNameTextView.setText(mainDataRequestSubCategories.getName());
            mCategoryNameTextView.setTextColor(ResourcesCompat.getColor(mActivity.getResources(), textColor, null));
        }

        @Override
        public void onClick(View v) {
            if (v == itemView) {
                // getAdapterPosition returns -1 (NO_POSITION) when the holder is no longer tied to
                // a row, for example during removal. Indexing the list with it would throw.
                if (getAdapterPosition() == -1)
                    return;
                // The listener is notified before the highlight moves, with the row's index and
                // the id of its sub-category.
                mOnCategoryClickInterface.onCategoryClick(getAdapterPosition(), mMainDataRequestSubCategoriesArrayList.get(getAdapterPosition()).getId());
                // Move the highlight. Example: with row 2 selected, a tap on row 5 rebinds row 2
                // as unselected, sets selected_position to 5, then rebinds row 5 as selected.
                notifyItemChanged(selected_position);
                selected_position = getAdapterPosition();
                notifyItemChanged(selected_position);
            }
        }
    }
}
