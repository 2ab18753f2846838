/*
 * Hosts the onboarding tutorial. onCreate checks connectivity: with no network it shows
 * NoNetworkFragment with status 0. Otherwise it sets the layout, builds the presenter, binds views
 * and requests the tutorial, keeping the navigation bar hidden until data arrives. When setResult
 * delivers entries, the pager is built with at most three pages. The Next button and the page
 * listener keep mCurrentPage in step with the pager; the label changes to Complete on the last
 * page, and pressing it there opens login. The no-network dialog reports back through
 * onNetworkConnected, whose status picks between full setup (0) and only repeating the request.
 */
package com.aldetra.dokanjomla.features.onBoarding.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.TutorialRequest;
import com.aldetra.dokanjomla.features.onBoarding.adapter.OnBoardingPagerAdapter;
import com.aldetra.dokanjomla.features.onBoarding.presenter.OnBoardingPresenter;
import com.aldetra.dokanjomla.features.shared.NoNetworkFragment;
import com.aldetra.dokanjomla.utils.AppSharedMethods;
import com.aldetra.dokanjomla.utils.MyContextWrapper;

import me.relex.circleindicator.CircleIndicator;

public class OnBoardingActivity extends AppCompatActivity implements View.OnClickListener,NoNetworkFragment.OnNetworkConnected,OnBoardingViewInterface{

    private final String TAG = OnBoardingActivity.class.getSimpleName();
    @BindView(R.id.viewPager_boarding)
    ViewPager mBoardingViewPager;
    @BindView(R.id.textView_next)
    TextView mNextTextView;
    @BindView(R.id.circleIndicator_boarding_screen)
    CircleIndicator mCircleIndicator;
    @BindView(R.id.relativeLayout_navigation)
    RelativeLayout mNavigationRelativeLayout;

    /**
     * Page count handed to the adapter: three, or fewer when the response carries fewer entries.
     */
    private int mPageNumber = 3;
    /**
     * Zero-based index of the shown page, updated both by swipes and by the Next button.
     */
    private int mCurrentPage = 0;
    private OnBoardingPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In this branch no layout is set and nothing is bound; that happens only in
        // showTutorialLayout.
        if (!AppSharedMethods.isNetworkConnected(this)) {
            showNoNetworkFragment(0);
        } else {
            showTutorialLayout();
        }


    }

    public static Intent newInstance(Activity activity){
        return new Intent(activity,OnBoardingActivity.class);
    }


    private void showTutorialLayout() {
        // Order matters: the layout must be set before binding, and binding must happen before the
        // request, because the request passes mNavigationRelativeLayout as its snackbar anchor.
        setContentView(R.layout.activity_on_boarding);
        initPresenter();
        initViews();
        mPresenter.sendGetTutorial(mNavigationRelativeLayout);
    }


    private void hideStatusBar() {
        int statusBarColor = getResources().getColor(R.color.colorPrimary);
        AppSharedMethods.changeStatusBarColor(this, statusBarColor);
    }

    private void initPresenter() {
        mPresenter = new OnBoardingPresenter(this,this);
    }

    private void initViews() {
        ButterKnife.bind(this);
        // Kept hidden until setResult makes it visible, so the Next button cannot be pressed
        // before pages exist.
        mNavigationRelativeLayout.setVisibility(View.GONE);
    }

    private void initViewPager(TutorialRequest tutorialRequest) {
        // Caps the page count at the entries received. For example, 2 entries give min(3, 2) = 2
        // pages, and 5 entries give 3.
        mPageNumber = Math.min(mPageNumber, tutorialRequest.getTutorialRequestResultArrayList().size());

        OnBoardingPagerAdapter boardingPagerAdapter = new OnBoardingPagerAdapter(getSupportFragmentManager(), mPageNumber
            , tutorialRequest.getTutorialRequestResultArrayList());
        mBoardingViewPager.setAdapter(boardingPagerAdapter);
        if (AppSharedMethods.isArabicLayout(this)) {
            // Mirror the pager for right-to-left layouts
            mBoardingViewPager.setRotationY(180);
        }
        mBoardingViewPager.setCurrentItem(0);
            // Attached after setAdapter so the indicator can read the page count from the adapter.
            mCircleIndicator.setViewPager(mBoardingViewPager);
        Log.d(TAG, "initViewPager: "+mBoardingViewPager);
        // Click and page listeners are attached only once the pager has an adapter.
        initListener();

    }

    private void initListener() {
        mNextTextView.setOnClickListener(this);
        initBoardingViewPagerListener();
    }

    private void initBoardingViewPagerListener() {
        mBoardingViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                // The last page's button reads Complete.
                if ((mCurrentPage == mPageNumber - 1)) {
                    validateCompleteView();
                } else {
                    validateNextNext();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mNextTextView) {
            // With 3 pages: a click on page 0 moves to 1 and shows Next; a click on page 1 moves
            // to 2 and shows Complete; a click on page 2 (mPageNumber - 1) opens login.
            if (mCurrentPage <= mPageNumber) {
                if (mCurrentPage == mPageNumber - 1) {
                    mPresenter.goToLogin();
                } else {
                    if (mCurrentPage < mPageNumber) {
                        mCurrentPage = mCurrentPage + 1;
                        // Changing the item also fires onPageSelected, which sets the same label
                        // and index.
                        mBoardingViewPager.setCurrentItem(mCurrentPage);
                        if (mCurrentPage >= mPageNumber - 1) {
                            validateCompleteView();
                        } else {
                            validateNextNext();
                        }
                    }
                }
            }
        }
    }

    private void validateCompleteView() {
        mNextTextView.setText(getResources().getString(R.string.text_complete));
    }

    private void validateNextNext() {
        mNextTextView.setText(getResources().getString(R.string.text_next));
    }

    /**
     * The status passed to the fragment comes back as the argument of onNetworkConnected.
     */
    private void showNoNetworkFragment(int dialogStatus){
        FragmentManager noNetWorkFragmentManager = getSupportFragmentManager();
        NoNetworkFragment noNetworkFragment = new NoNetworkFragment();
        noNetworkFragment.setNoNetworkDialogStatus(dialogStatus);
        noNetworkFragment.show(noNetWorkFragmentManager,noNetworkFragment.getClass().getSimpleName());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with MyContextWrapper before attachment, so the wrapped context
        // backs this activity's resources.
        super.attachBaseContext(MyContextWrapper.wrap(newBase,""));
    }

    @Override
    public void onNetworkConnected(int stateFulLogin) {
        // Status 0 comes from onCreate, where no layout exists yet, so the full setup runs. Any
        // other value, such as 1 from showNoNetworkLayout, means views and presenter already exist
        // and only the request is repeated. If still offline, the dialog is shown again with the
        // same status, together with a toast.
        if (AppSharedMethods.isNetworkConnected(this)) {
            if (stateFulLogin==0)
                showTutorialLayout();
            else
                mPresenter.sendGetTutorial(mNavigationRelativeLayout);
        } else {
            showNoNetworkFragment(stateFulLogin);
            Toast.makeText(getApplicationContext(), getString(R.string.text_no_network_message), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showNoNetworkLayout() {
        // Status 1 marks that the layout and presenter already exist.
        showNoNetworkFragment(1);
    }

    @Override
    public void setResult(TutorialRequest tutorialRequest) {
        // The presenter calls this only with a non-empty entry list.
        mNavigationRelativeLayout.setVisibility(View.VISIBLE);
        initViewPager(tutorialRequest);
    }
}
