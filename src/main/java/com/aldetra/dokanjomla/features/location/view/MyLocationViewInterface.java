/*
 * Lets a presenter show and hide a progress indicator on the location screen.
 */
package com.aldetra.dokanjomla.features.location.view;

public interface MyLocationViewInterface {
  void showProgress();
  void hideProgress();
}
