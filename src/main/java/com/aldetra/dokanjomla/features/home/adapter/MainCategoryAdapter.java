/*
 * Shows top-level categories as rows where one entry is marked selected by text colour, font and
 * border colour. The selected index comes in through the constructor and is shared by all holders;
 * bind compares each position with it. Selection changes either from a row tap or from
 * setNewCategory, and both report the position and category id to the callback first, then refresh
 * the old and new rows so only the new one carries the selected style.
 */
package com.aldetra.dokanjomla.features.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.MainDataRequestResult;
import com.aldetra.dokanjomla.utils.interfaces.OnCategoryClickInterface;

import java.util.ArrayList;

public class MainCategoryAdapter
    extends RecyclerView.Adapter<MainCategoryAdapter.ViewHolder> {
  private ArrayList<MainDataRequestResult> mMainDataRequestResultArrayList;
  /**
   * Any value that matches no row, such as -1, leaves every row in the plain style.
   */
  int selected_position;
  private Activity mActivity;
  private OnCategoryClickInterface mOnCategoryClickInterface;
  private final String TAG = "MainCategoryAdapter";

  public MainCategoryAdapter(Activity activity,
      ArrayList<MainDataRequestResult> mainDataRequestResultArrayList,
      OnCategoryClickInterface onCategoryClickInterface, int selected_position) {
    this.mActivity = activity;
    this.mMainDataRequestResultArrayList = mainDataRequestResultArrayList;
    this.mOnCategoryClickInterface = onCategoryClickInterface;
    this.selected_position = selected_position;
  }

  public int getSelected_position() {
    return selected_position;
  }

  public ArrayList<MainDataRequestResult> getMainDataRequestResultArrayList() {
    return mMainDataRequestResultArrayList;
  }

  /**
   * Selects a category without a tap; position must be within the list because get is called on it
   * before anything else.
   */
  public void setNewCategory(int position) {
    mOnCategoryClickInterface.onCategoryClick(position,
        mMainDataRequestResultArrayList.get(position).getId());
    notifyItemChanged(selected_position);
    selected_position = position;
    notifyItemChanged(selected_position);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_main_cateogry, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bind(position);
  }

  @Override
  public int getItemCount() {
    return mMainDataRequestResultArrayList == null ? 0 : mMainDataRequestResultArrayList.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.textView_category_name)
    TextView mCategoryNameTextView;
    @BindView(R.id.view_boarder)
    View mBoarderView;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // The whole row is the click target, handled by the holder itself through onClick below.
      itemView.setOnClickListener(this);
    }

    private void bind(int position) {
      final MainDataRequestResult mainDataRequestResult =
          mMainDataRequestResultArrayList.get(position);
      // All three style values hang on the same check, so a row gets either all three selected
      // styles or all three plain ones, never a mix.
      int color, boarderColor, font;
      if (selected_position == position) {
        color = mActivity.getResources().getColor(R.color.colorDark1C);
      } else {
        color = mActivity.getResources().getColor(R.color.colorGray63);
      }
      if (selected_position == position) {
        boarderColor = mActivity.getResources().getColor(R.color.colorOrangeF9);
      } else {
        boarderColor = mActivity.getResources().getColor(R.color.colorTrans);
      }
      if (selected_position == position) {
        font = R.font.notosans_arabic_semibold;
      } else {
        font = R.font.notosans_arabic_medium;
      }

      mCategoryNameTextView.setText(mainDataRequestResult.getName());
      mCategoryNameTextView.setTextColor(color);
      mCategoryNameTextView.setTypeface(ResourcesCompat.getFont(mActivity, font));
      mBoarderView.setBackgroundColor(boarderColor);
    }

    @Override public void onClick(View v) {
      if (v == itemView) {
        // A holder that is detached or waiting for layout has no position, so the tap is ignored.
        if (getAdapterPosition() == RecyclerView.NO_POSITION)
          return;
        // The callback runs before the rows are refreshed, so getSelected_position still returns
        // the old index inside it; tapping row 3 while 1 is selected reports 3, then rebinds rows
        // 1 and 3.
        mOnCategoryClickInterface.onCategoryClick(getAdapterPosition(),
            mMainDataRequestResultArrayList.get(getAdapterPosition()).getId());
        notifyItemChanged(selected_position);
        selected_position = getAdapterPosition();
        notifyItemChanged(selected_position);
      }
    }
  }
}
