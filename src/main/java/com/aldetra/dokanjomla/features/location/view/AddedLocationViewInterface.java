/*
 * Contract the presenter uses to drive the saved-addresses screen: a progress indicator, the
 * fetched address list and row removal.
 */
package com.aldetra.dokanjomla.features.location.view;

import com.aldetra.dokanjomla.data.gson.GetAddressRequest;

public interface AddedLocationViewInterface {
            void showNoNetworkLayout();
            void showProgress();
            void hideProgress();
            void setResult(GetAddressRequest getAddressRequest);
            void removeAddress(int position);
}
