/*
 * Callbacks a login screen offers its presenter: progress, phone-number errors, country list,
 * no-network screen with a retry id, and messages.
 */
package com.aldetra.dokanjomla.features.login.view;

import com.aldetra.dokanjomla.data.gson.GetCountriesRequest;

public interface LoginViewInterface {

    void showProgress();

    void hideProgress();

    void setEmptyPhoneError();

    void setInvalidPhoneError();

    void showNoNetworkScreen(int schedulePickUpRequestId);

    void setCountriesResult(GetCountriesRequest getCountriesRequest);

    void showErrorMessage(String message);
}
