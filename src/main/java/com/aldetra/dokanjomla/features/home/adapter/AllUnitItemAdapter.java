/*
 * Shows a list of item units as selectable rows, with at most one highlighted at a time. The
 * adapter keeps the list and a selected index that all view holders share. Each bind colours its
 * row by comparing its position with that index, and hides the divider on the last row. A tap
 * moves the selection, refreshes the old and new rows, then reports the chosen unit to the
 * callback; the owner can also move or clear the selection directly.
 */
package com.aldetra.dokanjomla.features.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.getItemsUnit.ItemUnitModel;

import java.util.List;

public class AllUnitItemAdapter extends RecyclerView.Adapter<AllUnitItemAdapter.ViewHolder> {
  private Activity mActivity;
  private List<ItemUnitModel> mItemUnitModelList;
  /**
   * -1 means no row is selected; no position equals it, so every row binds in the normal text
   * colour.
   */
  private int selectedPosition = -1;
  private OnUnitSelectInterface mOnUnitSelectInterface;

  public AllUnitItemAdapter(Activity context, List<ItemUnitModel> mItemUnitModelList,
                            OnUnitSelectInterface mOnUnitSelectInterface) {
    this.mOnUnitSelectInterface = mOnUnitSelectInterface;
    this.mItemUnitModelList = mItemUnitModelList;
    this.mActivity = context;
  }

  public List<ItemUnitModel> getItemUnitModelList() {
    return mItemUnitModelList;
  }

  public void clearSelection() {
    notifyItemChanged(selectedPosition);
    selectedPosition = -1;
    notifyItemChanged(selectedPosition);
  }

  public void setSelectionPosition(int position) {
    // The old row is refreshed first so it loses its highlight, then the index changes and the new
    // row is refreshed to gain it; moving from 2 to 5 rebinds only rows 2 and 5.
    notifyItemChanged(selectedPosition);
    selectedPosition = position;
    notifyItemChanged(selectedPosition);
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_unit, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bind(position);
  }

  @Override
  public int getItemCount() {
    // A null list is treated as zero rows.
    return mItemUnitModelList != null ? mItemUnitModelList.size() : 0;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textView_item_name)
    TextView mItemNameTextView;
    @BindView(R.id.view_boarder)
    View mDividerView;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(int position) {
      ItemUnitModel itemUnitModel = mItemUnitModelList.get(position);
      // Only the last row hides its divider; with three units, rows 0 and 1 show it and row 2 does
      // not.
      if (position == mItemUnitModelList.size() - 1) {
        mDividerView.setVisibility(View.GONE);
      } else {
        mDividerView.setVisibility(View.VISIBLE);
      }
      mItemNameTextView.setText(itemUnitModel.getName());
      if (selectedPosition == position) {
        mItemNameTextView.setTextColor(mActivity.getResources().getColor(R.color.colorSwiftDialogMain));
      } else {
        mItemNameTextView.setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryText));
      }
      mItemNameTextView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A holder that is detached or waiting for layout has no position, so there is no unit
          // to select or report.
          if (getAdapterPosition() == RecyclerView.NO_POSITION)
            return;
          notifyItemChanged(selectedPosition);
          selectedPosition = getAdapterPosition();
          notifyItemChanged(selectedPosition);
          mOnUnitSelectInterface.onUnitSelect(mItemUnitModelList.get(getAdapterPosition()));
        }
      });
    }
  }

  public interface OnUnitSelectInterface {
    void onUnitSelect(ItemUnitModel itemUnitModel);
  }
}
