/*
 * Shows main categories as cards, each with a title and an icon. Each holder's bind reads the
 * model at its position, sets the title, attaches a click listener that hands that model to the
 * callback, and passes the icon reference, the image view, its progress bar and a drawable
 * resource to a shared image method. No selection state is kept here; clicks only report the
 * tapped model to the owner.
 */
package com.aldetra.dokanjomla.features.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.CategoryMainModel;
import com.aldetra.dokanjomla.utils.AppSharedMethods;

import java.util.List;

public class CategoryMainItemAdapter
    extends RecyclerView.Adapter<CategoryMainItemAdapter.ViewHolder> {
  private List<CategoryMainModel> mCategoryMainModelList;
  private OnMainCategoryInterface mOnMainCategoryInterface;
  private Activity mActivity;

  public CategoryMainItemAdapter(Activity activity,
      List<CategoryMainModel> categoryMainModelList,
      OnMainCategoryInterface onMainCategoryInterface) {
    this.mCategoryMainModelList = categoryMainModelList;
    this.mOnMainCategoryInterface = onMainCategoryInterface;
    this.mActivity = activity;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_categories_main, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bind(position);
  }

  @Override
  public int getItemCount() {
    // A null list is shown as no cards.
    return mCategoryMainModelList != null ? mCategoryMainModelList.size() : 0;
  }

  public interface OnMainCategoryInterface {
    void onClick(CategoryMainModel categoryMainModel);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textView_title)
    TextView mTitleTextView;
    @BindView(R.id.imageView_icon)
    ImageView mIconImageView;
    @BindView(R.id.cardView_category)
    CardView mCategoryCardView;
    @BindView(R.id.progressBar_loading)
    ProgressBar mLoadingProgressBar;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(int position) {
      Context context = mIconImageView.getContext();
      // The model is final so the listener reports the category bound at this moment; when the
      // holder is recycled, its next bind sets a new listener that replaces this one.
      final CategoryMainModel categoryMainModel = mCategoryMainModelList.get(position);
      mTitleTextView.setText(categoryMainModel.getName());
      mCategoryCardView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          mOnMainCategoryInterface.onClick(categoryMainModel);
        }
      });

      // Repeated on every bind because holders are recycled, so the icon request always follows
      // the model at the current position.
      AppSharedMethods.setImageWithProgress(mActivity, categoryMainModel.getSelectedIcon(),
          mIconImageView, mLoadingProgressBar, R.drawable.ic_icon_updated);
    }
  }
}
