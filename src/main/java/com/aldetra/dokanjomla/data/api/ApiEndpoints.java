/*
 * Declares the backend HTTP calls as a Retrofit service interface. Each method names one relative
 * path; Retrofit builds the request from the annotations and returns an unexecuted Call whose body
 * is converted into the declared type. GET methods carry their arguments as query parameters,
 * while methods marked @FormUrlEncoded send them as form fields in a POST or PUT body. Methods
 * tagged with a No-Authentication header are the ones ServiceInterceptor, when installed, sends
 * without the bearer token and location headers. The order calls each set one part of a pending
 * order, such as address, delivery time, payment way, notes or coupon, and carry no order id; two
 * placeOrder variants sit beside them.
 */
package com.aldetra.dokanjomla.data.api;

import com.aldetra.dokanjomla.data.gson.AddAddressRequest;
import com.aldetra.dokanjomla.data.gson.AddCouponRequest;
import com.aldetra.dokanjomla.data.gson.AddToCartRequest;
import com.aldetra.dokanjomla.data.gson.GetAddressRequest;
import com.aldetra.dokanjomla.data.gson.GetAvailableAddressRequest;
import com.aldetra.dokanjomla.data.gson.GetAvailableTimesRequest;
import com.aldetra.dokanjomla.data.gson.GetBankAccountRequest;
import com.aldetra.dokanjomla.data.gson.GetCountriesRequest;
import com.aldetra.dokanjomla.data.gson.GetItemsRequest;
import com.aldetra.dokanjomla.data.gson.GetMainDataRequest;
import com.aldetra.dokanjomla.data.gson.GetOrderByIdRequest;
import com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest;
import com.aldetra.dokanjomla.data.gson.GetOrderRequest;
import com.aldetra.dokanjomla.data.gson.GetPaymentWayRequest;
import com.aldetra.dokanjomla.data.gson.GetProfileRequest;
import com.aldetra.dokanjomla.data.gson.GetRecipeRequest;
import com.aldetra.dokanjomla.data.gson.GetSettingRequest;
import com.aldetra.dokanjomla.data.gson.GetSpecialDataRequest;
import com.aldetra.dokanjomla.data.gson.GetVerificationCodeRequest;
import com.aldetra.dokanjomla.data.gson.GuestUserRequest;
import com.aldetra.dokanjomla.data.gson.LoginRequest;
import com.aldetra.dokanjomla.data.gson.PlaceOrderRequest;
import com.aldetra.dokanjomla.data.gson.RemoveFromCartRequest;
import com.aldetra.dokanjomla.data.gson.ShowCartRequest;
import com.aldetra.dokanjomla.data.gson.ShowFavItemRequest;
import com.aldetra.dokanjomla.data.gson.StatusRequest;
import com.aldetra.dokanjomla.data.gson.TutorialRequest;
import com.aldetra.dokanjomla.data.gson.category.GetMainCategoryRequest;
import com.aldetra.dokanjomla.data.gson.getItemsUnit.GetItemUnitRequest;
import com.aldetra.dokanjomla.data.gson.home.GetMainDataNewUIRequest;
import com.aldetra.dokanjomla.data.gson.model.GetItemByIdRequest;
import com.aldetra.dokanjomla.data.gson.search.GetSearchRequest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiEndpoints {
    @GET("getSettings")
    Call<GetSettingRequest> getSettingRequestCall();

    @FormUrlEncoded
    @POST("order/addCoupon")
    Call<AddCouponRequest> addCouponRequestCall(
            @Field("couponCode") String couponCode
    );

    /**
     * Removes by detailId, while the add and favourite calls key on itemId.
     */
    @FormUrlEncoded
    @POST("cart/removeFromCart")
    Call<RemoveFromCartRequest> removeFromCartCall(
            @Field("detailId") String detailId
    );

    @GET("category/getMainData")
    Call<GetMainDataRequest> getMainDataRequestCall();

    @FormUrlEncoded
    @POST("STC/paymentAuthorize")
    Call<StatusRequest> paymentAuthorizeRequest(
            @Field("mobile") String mobile
    );

    /**
     * Shares GetMainCategoryRequest with getMainCategoriesRequest, so one response model must fit
     * both the top-level and the sub-category replies.
     */
    @GET("items/getSubCategories")
    Call<GetMainCategoryRequest> getSubCategoriesRequest(
            @Query("categoryId") String categoryId
    );


    @GET("home")
    Call<GetMainDataNewUIRequest> getHomeNewUIRequest(
    );

    @GET("items/getCategories")
    Call<GetMainCategoryRequest> getMainCategoriesRequest(
    );

    @GET("special_category/getMainData")
    Call<GetSpecialDataRequest> getSpecialCategoryDataRequestCall(
            @Query("categoryId") String categoryId
    );

    @GET("user/getProfile")
    Call<GetProfileRequest> getProfileRequestCall();

    @FormUrlEncoded
    @PUT("user/editProfile")
    Call<GetProfileRequest> editProfileRequestCall(
           @Field("name") String name,
            @Field("gender") String gender,
            @Field("DOB") String DOB,
            @Field("email") String email
    );

    @FormUrlEncoded
    @PUT("notifications/updateRegistrationId")
    Call<StatusRequest> updateRegistrationIdCall(
            @Field("registrationId") String registrationId
    );


    /**
     * Every filter is a String, including the paging values, and Retrofit drops null query
     * arguments, so unused filters can be null. For example, categoryId "3", page "1" and the rest
     * null give items/getItems?categoryId=3&page=1, in parameter order.
     */
    @GET("items/getItems")
    Call<GetItemsRequest> getItemsRequestCall(
            @Query("categoryId") String categoryId,
            @Query("subCategoryId") String subCategoryId,
            @Query("itemName") String itemName,
            @Query("pagingCount") String pagingCount,
            @Query("page") String page,
            @Query("unitId") String unitId,
            @Query("sort") String sort
    );


    /**
     * Same endpoint as getItemsRequestCall, but the first two arguments go out as
     * specialCategoryId and specialSubCategoryId, and there is no sort parameter.
     */
    @GET("items/getItems")
    Call<GetItemsRequest> getSpecialItemsRequestCall(
            @Query("specialCategoryId") String categoryId,
            @Query("specialSubCategoryId") String subCategoryId,
            @Query("itemName") String itemName,
            @Query("pagingCount") String pagingCount,
            @Query("page") String page,
            @Query("unitId") String unitId
    );


    @GET("items/getItem")
    Call<GetItemByIdRequest> getItemByIdRequestCall(
            @Query("itemId") String itemId
    );

    @FormUrlEncoded
    @POST("items/rateItem")
    Call<StatusRequest> rateItemRequestCall(
            @Field("itemId") String itemId,
            @Field("rate") String rate
    );

    @FormUrlEncoded
    @POST("order/placeOrder")
    Call<PlaceOrderRequest> placeOrderRequestCall(
            @Field("otp") String otp,
            @Field("beldedor_payment_id") String beldedorPaymentId
    );

    /**
     * Both placeOrder variants parse into PlaceOrderRequest; this one adds paymentWayId and
     * item_not_found_action to the otp and beldedor_payment_id fields.
     */
    @FormUrlEncoded
    @POST("order/placeOrderV2")
    Call<PlaceOrderRequest> placeOrderRequestCallV2(
            @Field("otp") String otp,
            @Field("beldedor_payment_id") String beldedorPaymentId,
            @Field("paymentWayId") String paymentWayId,
            @Field("item_not_found_action") String item_not_found_action
    );

    @GET("order/getPaymentsWays")
    Call<GetPaymentWayRequest> getPaymentWayRequestCall(
    );

    @GET("order/getAvailableAddresses")
    Call<GetAvailableAddressRequest> getAvailableAddressRequestCall(
    );

    /**
     * usePoints travels as a string form field, so the caller chooses its textual form.
     */
    @FormUrlEncoded
    @POST("order/addPaymentWay")
    Call<StatusRequest> addPaymentWayRequestCall(

            @Field("paymentWayId") String paymentWayId,
            @Field("usePoints") String usePoints
    );

    @FormUrlEncoded
    @POST("order/updateAddress")
    Call<StatusRequest> updateOrderAddressRequestCall(

            @Field("addressId") String addressId
    );

    @GET("order/getReceipt")
    Call<GetRecipeRequest> getRecipeRequestCall(
    );

    @GET("addresess/getAddresses")
    Call<GetAddressRequest> getGetAddressRequestCall(
    );

    /**
     * Coordinates are passed as strings, so their precision and format are whatever the caller
     * produces.
     */
    @FormUrlEncoded
    @POST("addresess/addAddress")
    Call<AddAddressRequest> sendAddAddressRequestCall(
            @Field("fullAddress") String fullAddress,
            @Field("googleLat") String googleLat,
            @Field("googleLong") String googleLong,
            @Field("title") String title
    );


    @FormUrlEncoded
    @POST("addresess/deleteAddress")
    Call<StatusRequest> getDeleteAddressRequestCall(
            @Field("id") String id
    );

    @GET("getCountries")
    @Headers("No-Authentication: true")
    Call<GetCountriesRequest> getCountriesRequestCall(
    );

    @FormUrlEncoded
    @POST("user/sendVerificationCode")
    @Headers("No-Authentication: true")
    Call<GetVerificationCodeRequest> sendVerificationCodeRequestCall(
            @Field("mobile") String mobile,
            @Field("mobile_intro") String mobile_intro
    );

    /**
     * Together with sendVerificationCodeRequestCall and getGuestUserRequestCall, this call is
     * marked No-Authentication, so none of the three sends the stored bearer token.
     */
    @FormUrlEncoded
    @POST("user/login")
    @Headers("No-Authentication: true")
    Call<LoginRequest> getLoginRequestCall(
            @Field("mobile") String mobile,
            @Field("mobile_intro") String mobile_intro,
            @Field("verification_code") String verification_code,
            @Field("customer_type") String customer_type
    );

    @FormUrlEncoded
    @POST("user/guestLogin")
    @Headers("No-Authentication: true")
    Call<GuestUserRequest> getGuestUserRequestCall(
            @Field("udid") String udid
    );

    @GET("order/getOrders")
    Call<GetOrderRequest> getOrderRequestCall(
    );

    @GET("order/getOrderInfo")
    Call<GetOrderInfoRequest> getOrderInfoRequestCall(
    );

    @GET("order/getOrderInfoV2")
    Call<GetOrderInfoRequest> getOrderInfoRequestCallV2(
    );

    @GET("tutorials")
    @Headers("No-Authentication: true")
    Call<TutorialRequest> getTutorialRequestCall(
    );

    /**
     * Retrofit substitutes id into the path after URL-encoding it, so "12" yields order/12. A null
     * id makes Retrofit throw IllegalArgumentException.
     */
    @GET("order/{id}")
    Call<GetOrderByIdRequest> getOrderByIdRequestCall(
            @Path("id") String id
    );

    @FormUrlEncoded
    @POST("fav/addItemToFav")
    Call<StatusRequest> addToFavRequestCall(
            @Field("itemId") String itemId
    );

    @FormUrlEncoded
    @POST("cart/addToCart")
    Call<AddToCartRequest> addToCartRequestCall(
            @Field("itemId") String itemId,
            @Field("itemCount") String itemCount,
            @Field("unitId") String unitId
    );

    /**
     * POST with no body parameters, so Retrofit sends an empty body and the id travels only in the
     * path.
     */
    @POST("fav/removeItemFromFav/{id}")
    Call<StatusRequest> removeFromFavRequestCall(
            @Path("id") String id
    );

    @GET("fav/showFavItem")
    Call<ShowFavItemRequest> showFavItemRequestCall(
    );

    /**
     * The query name is "long"; the parameter is called longX because long is a Java keyword.
     */
    @GET("items/getAvailableTimes")
    Call<GetAvailableTimesRequest> getAvailableTimesRequestCall(
            @Query("date") String date,
            @Query("lat") String lat,
            @Query("long") String longX
    );

    /**
     * isNow is a string flag sent alongside orderDate and availableTimeId.
     */
    @FormUrlEncoded
    @POST("order/addAvailableTime")
    Call<StatusRequest> addAvailableTimeRequestCall(
            @Field("orderDate") String orderDate,
            @Field("availableTimeId") String availableTimeId,
            @Field("isNow") String isNow
    );

    @FormUrlEncoded
    @POST("order/addOrderNotes")
    Call<StatusRequest> addOrderNotesRequestCall(
            @Field("notes") String notes
    );

    @GET("cart/showCart")
    Call<ShowCartRequest> showCartRequestCall(
    );

    @GET("items/search")
    Call<GetSearchRequest> searchItemsRequestCall(
            @Query("text") String text ,
            @Query("pagingCount") String pagingCount ,
            @Query("page") String page ,
            @Query("sort") String sort
    );

    @POST("items/deleteHistory")
    Call<StatusRequest> deleteSearchHistoryRequestCall(
            @Query("id") String id
    );

    @GET("getBankAccounts")
    Call<GetBankAccountRequest> getBankAccountRequest();

    /**
     * details is one form field, so any structured cart content must already be encoded into that
     * single string.
     */
    @FormUrlEncoded
    @POST("cart/saveCart")
    Call<StatusRequest> saveCartRequestCall(
            @Field("details") String details,
            @Field("addressName") String addressName
    );

    @GET("items/getUnits")
    Call<GetItemUnitRequest> getAllUnitsRequestCall(

    );

    /**
     * Sends lat and long as explicit query parameters, separate from the lat and long headers
     * ServiceInterceptor adds from the saved location.
     */
    @GET("addresess/checkLocation")
    Call<StatusRequest> checkLocation(
            @Query("lat") String lat,
            @Query("long") String longX
    );

}
