/*
 * Shows one onboarding tutorial page: a fixed background image, a remote service picture with a
 * loading indicator, and a title and description taken from a TutorialRequestResult. The content
 * arrives through setTutorialContent. onCreateView inflates the layout, binds the view fields with
 * ButterKnife and mirrors the root layout for an Arabic layout, and onViewCreated then fills the
 * views. The stored content is read only once, when the view is built, so a later
 * setTutorialContent call does not refresh a page already on screen.
 */
package com.aldetra.dokanjomla.features.onBoarding.view;

import android.os.Bundle;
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

public class OnBoardingPageThreeFragment extends Fragment {

    /**
     * Stays null until setTutorialContent is called; while it is null, initViews leaves the
     * service image, title and comment views untouched.
     */
    private TutorialRequestResult mTutorialRequestResult;
    @BindView(R.id.linearLayout_main)
    LinearLayout mMainLinearLayout;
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


    /**
     * The framework needs an empty public constructor to recreate the fragment. Content is held
     * only in a field, not in arguments, so a recreated fragment starts with no content.
     */
    public OnBoardingPageThreeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_boarding_page_three, container, false);
        // Binding has to come before the rotation check, because it is what assigns
        // mMainLinearLayout.
        ButterKnife.bind(this, view);
        if (AppSharedMethods.isArabicLayout(getContext())) {
            // A 180-degree turn around the vertical axis flips the whole page left to right for
            // right-to-left reading.
            mMainLinearLayout.setRotationY(180);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has returned, so every bound field is already assigned.
        initViews();
    }

    /**
     * setTutorialContent should run before the view is created; otherwise the service image, title
     * and content stay empty. Images load only while the fragment is attached to an activity.
     */
    private void initViews() {
        if (getActivity() != null) {
            // The background comes from a drawable resource, so it loads even when no content was
            // set.
            AppSharedMethods.setImageWithInFragmentFromRes(this, getActivity().getResources().getDrawable(R.drawable.bg_tutorial), mTutorialBackgroundImageView);
            if (mTutorialRequestResult != null) {
                // getPic supplies the picture to load, and the progress bar is passed with it for
                // the loader to use while that picture loads.
                AppSharedMethods.setImageWithProgressInFragment(this, mTutorialRequestResult.getPic(), mServiceImageView, mLoadingProgressBar);
            }
        }
        // The text is set outside the activity check, so the title and description still appear
        // when the fragment is detached.
        if (mTutorialRequestResult != null) {
            mServiceTextView.setText(mTutorialRequestResult.getTitle());
            mServiceCommentTextView.setText(mTutorialRequestResult.getContent());
        }

    }

    /**
     * Only stores the reference and touches no view, so it can be called before onCreateView.
     * Passing null leaves only the background showing.
     */
    public void setTutorialContent(TutorialRequestResult tutorialRequestResult) {
        this.mTutorialRequestResult = tutorialRequestResult;
    }
}
