/*
 * Feeds the onboarding pager with fixed page fragments for positions 0 to 2. Each fragment
 * receives the tutorial entry at the same index from the list. getCount reports the page number
 * given to the constructor. The caller keeps that number at or below three and at or below the
 * list size, as OnBoardingActivity does with Math.min.
 */
package com.aldetra.dokanjomla.features.onBoarding.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.aldetra.dokanjomla.data.gson.TutorialRequestResult;
import com.aldetra.dokanjomla.features.onBoarding.view.OnBoardingPageOneFragment;
import com.aldetra.dokanjomla.features.onBoarding.view.OnBoardingPageThreeFragment;
import com.aldetra.dokanjomla.features.onBoarding.view.OnBoardingPageTwoFragment;

import java.util.ArrayList;

public class OnBoardingPagerAdapter extends FragmentPagerAdapter {
    private int mBoardingPageNumber;
    /**
     * Holds the caller's list reference as given; entries 0 to 2 are read by position.
     */
    private ArrayList<TutorialRequestResult> mGetTutorialResponseArrayList;

    public OnBoardingPagerAdapter(FragmentManager fm, int pageNumber,
                                  ArrayList<TutorialRequestResult> tutorialRequestResults) {
        super(fm);
        mBoardingPageNumber = pageNumber;
        mGetTutorialResponseArrayList = tutorialRequestResults;
    }

    /**
     * Each case builds the page fragment for its position and injects the matching entry before
     * returning it. For example, position 1 gets OnBoardingPageTwoFragment with entry 1.
     */
    @Override
    public Fragment getItem(int position) {
        TutorialRequestResult tutorialRequestResult;
        switch (position) {
            case 0:
                OnBoardingPageOneFragment firstPageFragment = new OnBoardingPageOneFragment();
                tutorialRequestResult = mGetTutorialResponseArrayList.get(0);
                firstPageFragment.setTutorialContent(tutorialRequestResult);
                return firstPageFragment;
            case 1:
                OnBoardingPageTwoFragment secondPageFragment = new OnBoardingPageTwoFragment();
                tutorialRequestResult = mGetTutorialResponseArrayList.get(1);
                secondPageFragment.setTutorialContent(tutorialRequestResult);
                return secondPageFragment;
            case 2:
                OnBoardingPageThreeFragment thirdPageFragment = new OnBoardingPageThreeFragment();

                tutorialRequestResult = mGetTutorialResponseArrayList.get(2);
                thirdPageFragment.setTutorialContent(tutorialRequestResult);
                return thirdPageFragment;
        }

        // Reached only for positions outside 0 to 2.
        return null;
    }

    @Override
    public int getCount() {
        return mBoardingPageNumber;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Zero-based, so the first page's title is "Page 0".
        return "Page " + position;
    }
}
