/*
 * Holds app-wide constants: customer types, language codes, timing, SMS text, request codes,
 * paging size, map defaults, sort and ad type values, and string keys. Every EXTRA_ key is the
 * package name plus a suffix, so two keys match only when their full strings match.
 */
package com.aldetra.dokanjomla.utils;

import com.google.android.gms.maps.model.LatLng;

public final class AppConstants {

    public static final String LOGIN_CUSTOMER_TYPE_WHOLESALER = "wholesaler";
    public static final String LOGIN_CUSTOMER_TYPE_RETAIL = "retail";
    public static final String EN = "en";
    public static final String AR = "ar";
    /**
     * Milliseconds. SplashPresenter uses this both as the progress animation's duration and as the
     * delay before redirecting, so changing it changes both.
     */
    public static final int SPLASH_TIME_OUT = 3000;
    public static final String SMS_SENDER = "Verify";
    public static final String SMS_MESSAGE_EN = "is your verification code";
    public static final String SMS_MESSAGE_AR = "رمز التحقق لحسابك هو";
    /**
     * The integer request codes in this class are all distinct (1001, 2001, 3001, 3002, 4001 to
     * 4005, 5001, 20001), so one request's result is never mistaken for another's; new codes
     * should stay distinct too.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 1001;
    public static final int REQUEST_CAMERA_PERMISSION = 2001;
    public static final int REQUEST_RECEIVE_SMS_PERMISSION = 3002;
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION = 3001;
    public static final int ITEM_PAGE_SIZE = 50;
    /**
     * The constructor takes latitude first, then longitude.
     */
    public static final LatLng mDefaultLocation = new LatLng(24.7136, 46.6753);

    public static final String ADVS_TYPE_INTERNAL = "internal";
    public static final String ADVS_TYPE_EXTERNAL = "external";

    public static final String SORT_MOST_SELLING = "most_sell";
    public static final String SORT_PROMOTION = "promotion";
    public static final String SORT_PRICE_LOW_TO_HIGH = "price_asc";
    public static final String SORT_PRICE_HIGH_TO_LOW = "price_desc";

    // The Package name
    private static final String PACKAGE_NAME = "com.aldetra.dokanjomla";
    /**
     * The package prefix keeps intent keys from colliding with other apps' keys. For example,
     * EXTRA_IS_LOCATION_SAVED becomes "com.aldetra.dokanjomla.IS_LOCATION_SAVED".
     */
    public static final String EXTRA_RESULT_DATA_KEY = PACKAGE_NAME + ".EXTRA_RESULT_DATA_KEY";
    /**
     * SplashPresenter reads this as a SharedPreferences key; changing its suffix means a flag
     * stored under the old key is no longer found and reads as false.
     */
    public static final String EXTRA_IS_LOCATION_SAVED = PACKAGE_NAME + ".IS_LOCATION_SAVED";
    public static final String EXTRA_CART_TOTAL_PRICE = PACKAGE_NAME + ".EXTRA_CART_TOTAL_PRICE";

    public static final String EXTRA_COUNTRY_CODE = PACKAGE_NAME + ".COUNTRY_CODE";
    public static final String EXTRA_MOBILE_NUMBER = PACKAGE_NAME + ".MOBILE_NUMBER";
    public static final String EXTRA_LOCATION_DATA_EXTRA = PACKAGE_NAME + ".EXTRA_LOCATION_DATA_EXTRA";
    public static final String EXTRA_SELECTED_LOCATION_NAME = PACKAGE_NAME + ".SELECTED_LOCATION_NAME";
    public static final String EXTRA_IS_ADD_ADDRESS_ACTION = PACKAGE_NAME + ".IS_ADD_ADDRESS";
    public static final String EXTRA_VERIFICATION_CODE = PACKAGE_NAME + ".VERIFICATION_CODE";
    public static final String EXTRA_VERIFICATION_CODE_MSG = PACKAGE_NAME + ".EXTRA_VERIFICATION_CODE_MSG";
    public static final String EXTRA_VERIFICATION_ID = PACKAGE_NAME + ".VERIFICATION_ID";
    public static final String EXTRA_IS_FROM_SETTINGS = PACKAGE_NAME + ".EXTRA_IS_FROM_SETTINGS";
    public static final String EXTRA_VERIFICATION_CREDENTIAL = PACKAGE_NAME + ".VERIFICATION_CREDENTIAL";
    public static final String EXTRA_UPGRADE_GUEST_USER = PACKAGE_NAME + ".UPGRADE_GUEST_USER";
    public static final String EXTRA_CATEGORY_ID = PACKAGE_NAME + ".EXTRA_CATEGORY_ID";
    public static final String EXTRA_CATEGORY_NAME = PACKAGE_NAME + ".EXTRA_CATEGORY_NAME";
    public static final String EXTRA_CUSTOMER_TYPE = PACKAGE_NAME + ".EXTRA_CUSTOMER_TYPE";
    public static final String EXTRA_USER_TOKEN = PACKAGE_NAME + ".USER_TOKEN";
    /**
     * Unlike the EXTRA_ keys, this value has no package prefix; it is just the constant's own
     * name.
     */
    public static final String REQUEST_UPDATE_CART = "REQUEST_UPDATE_CART";
    public static final String EXTRA_CART_UPDATED = PACKAGE_NAME + ".EXTRA_CART_UPDATED";
    public static final String EXTRA_ADD = PACKAGE_NAME + ".ADD";
    public static final String EXTRA_SHOW_ADD = PACKAGE_NAME + ".SHOW_ADD";
    public static final int REQUEST_REFRESH_HOME_ITEM_FRAGMENT = 4004;
    public static final int REQUEST_REFRESH_FAV_ITEM_FRAGMENT = 4005;


    public static final String EXTRA_APP_MOBILE_APP_CONSTANTS = PACKAGE_NAME + ".EXTRA_MOBILE_CONSTANTS";
    public static final String EXTRA_SHOW_GPS_CONNECTIVITY = PACKAGE_NAME + ".SHOW_GPS_CONNECTIVITY";
    public static final String EXTRA_CART_ITEM_NUMBERS = PACKAGE_NAME + ".EXTRA_CART_ITEM_NUMBERS";

    public static final int STATUS_LOAD_SCREEN = 0;
    public static final int STATUS_RETRY_REQUEST = 1;
    public static final int STATUS_RETRY_PLACE_ORDER = 2;


    public static final String EXTRA_PREVIOUS_SCREEN_NAME = PACKAGE_NAME + ".PREVIOUS_SCREEN_NAME";
    public static final String EXTRA_SELECTED_LAT_LONG = PACKAGE_NAME + ".SELECTED_LAT_LONG";
    public static final String EXTRA_SERVICE_PROVIDER_NAME = PACKAGE_NAME + ".SERVICE_PROVIDER_NAME";
    public static final String EXTRA_PROVIDER_ID = PACKAGE_NAME + ".PROVIDER_ID";
    public static final String EXTRA_SERVICE_ID = PACKAGE_NAME + ".SERVICE_ID";
    public static final String EXTRA_SERVICE_NAME = PACKAGE_NAME + ".SERVICE_NAME";
    public static final String EXTRA_ORDER_ID = PACKAGE_NAME + ".ORDER_ID";
    public static final String EXTRA_IS_NOW = PACKAGE_NAME + ".IS_NOW";
    public static final String EXTRA_AVAILABLE_TIME_ID = PACKAGE_NAME + ".AVAILABLE_TIME_ID";
    public static final String EXTRA_EDIT_ORDER = PACKAGE_NAME + ".EDIT_ORDER";
    public static final String EXTRA_IS_STC_PAYMENT = PACKAGE_NAME + ".EXTRA_IS_STC_PAYMENT";
    public static final String EXTRA_IS_VISA_PAYMENT = PACKAGE_NAME + ".EXTRA_IS_VISA_PAYMENT";
    public static final String EXTRA_DETAILS_SERVICES_ID = PACKAGE_NAME + ".DETAILS_SERVICES_ID";
    public static final String EXTRA_ADD_DRAFT_ORDER_RESPONSE = PACKAGE_NAME + ".DRAFT_ORDER_RESPONSE";
    public static final String EXTRA_ITEM_CONTENT = PACKAGE_NAME + ".EXTRA_ITEM_CONTENT";


    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final int REQUEST_TAKE_PHOTO = 4001;
    public static final int REQUEST_LOAD_PHOTO = 4002;
    public static final int REQUEST_UPGRADE_GUEST_USER = 4003;
    public static final int REQUEST_ADD_ORDER_PROBLEM = 5001;
    public static final int REQUEST_GET_USER_BOOKMARKED_ADDRESS = 20001;
    /**
     * Payment method codes are strings, so compare them with equals rather than ==.
     */
    public static final String PAYMENT_METHOD_VISA = "2";
    public static final String PAYMENT_METHOD_STC = "4";

    // Used to say that result code as success
    public static final int SUCCESS_RESULT = 0;

    // Used to say that result code as Failed
    public static final int FAILURE_RESULT = 1;

    // The default search zoom level.
    public static int Default_Location_ZOOM = 7;

    // The current location search zoom level.
    public static int Current_Location_ZOOM = 17;

}
