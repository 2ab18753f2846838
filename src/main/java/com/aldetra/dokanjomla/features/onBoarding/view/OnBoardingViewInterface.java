/*
 * Callbacks for the onboarding screen: deliver loaded tutorial data, or show the no-network
 * layout.
 */
package com.aldetra.dokanjomla.features.onBoarding.view;

import com.aldetra.dokanjomla.data.gson.TutorialRequest;

public interface OnBoardingViewInterface {
    void setResult(TutorialRequest tutorialRequest);

    void showNoNetworkLayout();

}
