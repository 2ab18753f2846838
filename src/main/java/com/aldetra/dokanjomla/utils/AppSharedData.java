/*
 * Holds network and storage constants: the API base address and endpoint URLs built from it, HTTP
 * header names and a value, request parameter names, SharedPreferences file and key names, and
 * order status codes. Each endpoint string is fixed when the class initializes, because it
 * concatenates BASE_URL at that moment.
 */
package com.aldetra.dokanjomla.utils;

public final class AppSharedData {
    /**
     * Every endpoint below is built from BASE_URL. Paths have no leading slash, so the trailing
     * slash here is required. For example, CANCEL_ORDER becomes BASE_URL + "order/cancelOrder".
     * The system property "dokanjomla.baseUrl", read once at start, points the app at another server.
     */
    public static final String BASE_URL = System.getProperty("dokanjomla.baseUrl", "https://cp.store.example/public/api/v1.0/");
    /**
     * STAGE_URL feeds no endpoint here; every endpoint below builds on BASE_URL.
     */
    public static final String STAGE_URL = "https://stage.store.example/public/api/v1.0/";
    public static final String AUTHORIZATION = "Authorization";
    public static final String ACCEPT = "Accept";
    /**
     * This is the standard JSON media type, paired with the ACCEPT header name.
     */
    public static final String ACCEPT_CONTENT = "application/json";
    public static final String CONTENT_LANGUAGE = "Content-Language";
    public static final String TEXT = "text";
    public static final String ORDER_ID = "orderId";
    public static final String LAT = "lat";
    public static final String LONG = "long";
    public static final String ORDER_SEND_COMPLIANT = BASE_URL + "order/sendComplaint";
    public static final String CANCEL_ORDER = BASE_URL + "order/cancelOrder";
    public static final String GET_ORDER = BASE_URL + "order/getOrders";
    /**
     * These two endpoints sit directly under BASE_URL, with no order/ segment.
     */
    public static final String GET_REPORT_CONSTANT = BASE_URL + "getComplaintTypes";
    public static final String GET_CANCEL_ORDER_CONSTANT = BASE_URL + "getCancelOrderReasons";
    public static final String CANCEL_REASON_ID = "cancelReasonId";
    public static final String COMPLAINT_ID = "complaintId";
    public static final String IMAGE = "image";
    public static final String EDIT_PROFILE_IMAGE = BASE_URL + "user/editProfileImage";

    /**
     * MY_PREF names the SharedPreferences file that SplashPresenter opens with MODE_PRIVATE. The
     * PREF_ constants are keys inside that file, so two keys sharing a string would overwrite each
     * other.
     */
    public static final String MY_PREF = "Pref";
    public static final String PREF_LANG = "Pref_My_Lang";
    public static final String PREF_IS_LOGIN = "Pref_Is_Login";
    public static final String PREF_ADDRESS_ID = "PREF_ADDRESS_ID";
    public static final String PREF_ADDRESS_ID_TITLE = "PREF_ADDRESS_ID_TITLE";
    public static final String PREF_IS_NEW_USER = "Pref_Is_New_User";
    public static final String PREF_MOBILE_NUMBER = "Pref_Mobile_Number";
    public static final String PREF_CURRENT_CURRENCY = "PREF_CURRENT_CURRENCY";
    public static final String PREF_DELIVERY_PRICE = "PREF_DELIVERY_PRICE";
    public static final String PREF_MIN_ORDER_PRICE = "PREF_MIN_ORDER_PRICE";
    public static final String PREF_MIN_FREE_DELIVERY_PRICE = "PREF_MIN_FREE_DELIVERY_PRICE";

    /**
     * The order status codes run from 1 to 6 with no gaps; a value outside that range matches none
     * of them.
     */
    public static final int ORDER_STATUS__SENT = 1;
    public static final int ORDER_STATUS__PROCESSING = 2;
    public static final int ORDER_STATUS__FINISHED = 3;
    public static final int ORDER_STATUS__REJECTED = 4;
    public static final int ORDER_STATUS__DELETED = 5;
    public static final int ORDER_STATUS_DELIVERED = 6;
}
