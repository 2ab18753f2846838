/*
 * Shows the first onboarding page: a fixed background image, the entry's picture with a progress
 * bar while it loads, and the entry's title and content text. The adapter injects the entry
 * through setTutorialContent. The entry is also saved into instance state under "Test" as a
 * Parcels wrapper and restored in onViewCreated, so a page rebuilt from saved state gets its entry
 * back. initViews reads the entry, so one of these two routes has to supply it before the view is
 * created.
 */
package com.aldetra.dokanjomla.features.onBoarding.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.gson.TutorialRequestResult;
import com.aldetra.dokanjomla.utils.AppSharedMethods;

import org.parceler.Parcels;

public class OnBoardingPageOneFragment extends Fragment {
    private final String TAG = OnBoardingPageOneFragment.class.getSimpleName();
    @BindView(R.id.imageView_tutorial_background)
    ImageView mTutorialBackgroundImageView;
    @BindView(R.id.imageView_service)
    ImageView mServiceImageView;
    @BindView(R.id.textView_service)
    TextView mServiceTextView;
    @BindView(R.id.textView_service_comment)
    TextView mServiceCommentTextView;
    @BindView(R.id.progressBar_loading)
    ProgressBar mLoadingProgressBar;
    @BindView(R.id.linearLayout_main)
    LinearLayout mMainLinearLayout;
    private TutorialRequestResult mTutorialRequestResult;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_on_boarding_page_one,container,false);
        ButterKnife.bind(this,view);
        if (AppSharedMethods.isArabicLayout(getContext())) {
            // Mirror the page for right-to-left layouts
            mMainLinearLayout.setRotationY(180);
        }
        return  view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores only when the key is present; otherwise the entry given through
        // setTutorialContent stays in place.
        if (savedInstanceState!=null){
            if (savedInstanceState.containsKey("Test"))
                mTutorialRequestResult = Parcels.unwrap(savedInstanceState.getParcelable("Test"));

        }
        initViews();
    }

    private void initViews() {
        // Image loading needs the host activity's resources and is skipped when detached, but the
        // two text lines below still run.
        if (getActivity()!=null) {
            AppSharedMethods.setImageWithInFragmentFromRes(this, getActivity().getResources().getDrawable(R.drawable.bg_tutorial), mTutorialBackgroundImageView);
            AppSharedMethods.setImageWithProgressInFragment(this, mTutorialRequestResult.getPic(), mServiceImageView, mLoadingProgressBar);
        }
        mServiceTextView.setText(mTutorialRequestResult.getTitle());
        mServiceCommentTextView.setText(mTutorialRequestResult.getContent());
    }

    /**
     * Has to be called before the view is created, since initViews reads this entry.
     */
    public void setTutorialContent(TutorialRequestResult tutorialRequestResult){
        mTutorialRequestResult = tutorialRequestResult;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Log.d(TAG, "onSaveInstanceState:called");
        // Only a set entry is saved; with no entry the key is absent, and onViewCreated leaves the
        // field untouched.
        if (null!=mTutorialRequestResult)
            outState.putParcelable("Test",Parcels.wrap(mTutorialRequestResult));
        super.onSaveInstanceState(outState);
    }
}
