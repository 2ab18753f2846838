/*
 * Screen contract for order information: accept fetched order info, show a no-network layout, and
 * set address, time, payment, coupon and note text.
 */
package com.aldetra.dokanjomla.features.orderInformation.view;

import com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest;

public interface OrderInformationViewInterface {
  void setResult(GetOrderInfoRequest result);

  void showNoNetworkLayout();

  void updateAddressName(String address);

  void setTime(String time);

  void setPaymentMethod(String paymentMethod);

  void setCoupon(String coupon);

  void setNote(String note);
}
