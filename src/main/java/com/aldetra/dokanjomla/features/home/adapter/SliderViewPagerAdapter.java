/*
 * Supplies the pages of a swipeable image slider, one page per advert in the list it is given. For
 * each position, instantiateItem inflates a slider page and starts a Glide load of that advert's
 * picture URL. It shows a progress bar until the load either succeeds or fails, and then adds the
 * page to the container. The page's View object itself is returned as the page key.
 * isViewFromObject and destroyItem rely on that key to match a page and to remove it again.
 */
package com.aldetra.dokanjomla.features.home.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.GetMainDataAdvs;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.GlideApp;

import java.util.ArrayList;

public class SliderViewPagerAdapter extends PagerAdapter {
    private Activity mActivity;
    /**
     * Held by reference, not copied. A null list yields zero pages.
     */
    private ArrayList<GetMainDataAdvs> mGetMainDataAdvsArrayList;
    private LayoutInflater inflater;
    public SliderViewPagerAdapter(Activity activity, ArrayList<GetMainDataAdvs> getMainDataAdvsArrayList){
        this.mActivity = activity;
        this.mGetMainDataAdvsArrayList = getMainDataAdvsArrayList;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing instead of throwing.
        return mGetMainDataAdvsArrayList == null ? 0 : mGetMainDataAdvsArrayList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the inflated page view itself
        // as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The inflater is created in the constructor. If it is absent, the call falls through to
        // the base PagerAdapter implementation below.
        if (inflater != null){
            // Inflated without attaching (false) because the page is added to the container
            // explicitly once the image load has been set up.
            View view = inflater.inflate(R.layout.item_main_slider, container, false);
            ImageView mSliderImageView = view.findViewById(R.id.imageView_slider);
            final ProgressBar mLoadingProgressBar = view.findViewById(R.id.progressBar_loading);
            if (AppSharedMethods.isArabicLayout(mActivity)){
                // Mirrors the image horizontally when the app uses the Arabic layout, by rotating
                // it 180 degrees about the vertical axis.
                mSliderImageView.setRotationY(180);
            }
            GlideApp
                    .with(mActivity)
                    .load(mGetMainDataAdvsArrayList.get(position).getAdvPicUrl())
                    .fitCenter()
                    .error(R.drawable.ic_icon_updated)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            mLoadingProgressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            mLoadingProgressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(mSliderImageView);
            // The page has to be in the container before its key is returned, because destroyItem
            // later removes this same view.
            container.addView(view);
            return view;
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view returned by instantiateItem for this position, so casting it back to
        // View and removing it detaches exactly that page.
        container.removeView((View) object);
    }
}
