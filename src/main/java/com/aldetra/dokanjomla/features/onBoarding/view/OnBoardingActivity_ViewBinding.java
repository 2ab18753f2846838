/*
 * Fills the activity's four bound view fields from the window's view tree and clears them again on
 * unbind. Each lookup fails if its id is missing or the view has another type. A binder can be
 * unbound only once.
 */
package com.aldetra.dokanjomla.features.onBoarding.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

import me.relex.circleindicator.CircleIndicator;

public class OnBoardingActivity_ViewBinding implements Unbinder {
    private OnBoardingActivity target;

    public OnBoardingActivity_ViewBinding(OnBoardingActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OnBoardingActivity_ViewBinding(OnBoardingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or is not of the given class; the
        // quoted field name is used in that error message.
        target.mBoardingViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_boarding, "field 'mBoardingViewPager'", ViewPager.class);
        target.mNextTextView = Utils.findRequiredViewAsType(source, R.id.textView_next, "field 'mNextTextView'", TextView.class);
        target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator_boarding_screen, "field 'mCircleIndicator'", CircleIndicator.class);
        target.mNavigationRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_navigation, "field 'mNavigationRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OnBoardingActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws here instead of repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBoardingViewPager = null;
        target.mNextTextView = null;
        target.mCircleIndicator = null;
        target.mNavigationRelativeLayout = null;
    }
}
