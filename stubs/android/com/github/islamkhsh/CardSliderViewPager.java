// Stand-in for CardSlider's CardSliderViewPager (com.github.islamkhsh:CardSlider): the library is
// published only on JitPack, which no registry here serves. Only what the app uses: a view that
// layouts name and that shows its adapter's cards one page at a time.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list that snaps to one card per page.
 */
public class CardSliderViewPager extends RecyclerView {

    public CardSliderViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
