package com.aldetra.dokanjomla.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.aldetra.dokanjomla.data.api.ApiEndpoints;
import com.aldetra.dokanjomla.data.api.ServiceInterceptor;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import androidx.core.content.ContextCompat;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application. Java code reads its state through the static getters; Kotlin code reads the
 * public static fields of the same names, which the getters and a preference listener keep current.
 */
public class DukanApp extends Application {

    public static DukanApp dukanInstance;
    public static ApiEndpoints apiService;
    public static int cartCounter;

    /**
     * Held in a field because SharedPreferences keeps its listeners only weakly.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener mCartCounterListener;

    public DukanApp() {
        // Set here, not in onCreate: attachBaseContext of the first activity, and of this
        // application, reads the preferences through it.
        dukanInstance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getApiService();
        getCartCounter();
        mCartCounterListener = (sharedPreferences, key) -> {
            if (AppConstants.EXTRA_CART_ITEM_NUMBERS.equals(key)) getCartCounter();
        };
        getSharedPreferences(AppSharedData.MY_PREF, Context.MODE_PRIVATE)
                .registerOnSharedPreferenceChangeListener(mCartCounterListener);
    }

    public static DukanApp getDukanInstance() {
        return dukanInstance;
    }

    /**
     * Built once and reused. ServiceInterceptor reads the language, token and location on every
     * request, so the client never needs rebuilding for them.
     */
    public static ApiEndpoints getApiService() {
        if (apiService == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new ServiceInterceptor())
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(AppSharedData.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    // answers reach the screens on the main thread on any VM, not only Dalvik
                    .callbackExecutor(ContextCompat.getMainExecutor(dukanInstance))
                    .build()
                    .create(ApiEndpoints.class);
        }
        return apiService;
    }

    /**
     * The number of items in the cart, as the screens last stored it.
     */
    public static int getCartCounter() {
        cartCounter = dukanInstance.getSharedPreferences(AppSharedData.MY_PREF, Context.MODE_PRIVATE)
                .getInt(AppConstants.EXTRA_CART_ITEM_NUMBERS, 0);
        return cartCounter;
    }

    /**
     * Headers for the Volley requests: the same ones ServiceInterceptor adds to Retrofit calls.
     */
    public static Map<String, String> getAuthHeader() {
        SharedPreferences preferences = dukanInstance.getSharedPreferences(AppSharedData.MY_PREF, Context.MODE_PRIVATE);
        String selectedLatLong = preferences.getString(AppConstants.EXTRA_SELECTED_LAT_LONG, "");
        String[] selectedLatLongArrays;
        if (selectedLatLong == null || selectedLatLong.isEmpty())
            selectedLatLongArrays = new String[]{String.valueOf(AppConstants.mDefaultLocation.latitude),
                    String.valueOf(AppConstants.mDefaultLocation.longitude)};
        else
            selectedLatLongArrays = selectedLatLong.split(",");

        Map<String, String> headers = new HashMap<>();
        headers.put(AppSharedData.AUTHORIZATION, "Bearer " + preferences.getString(AppConstants.EXTRA_USER_TOKEN, " "));
        headers.put(AppSharedData.ACCEPT, AppSharedData.ACCEPT_CONTENT);
        headers.put(AppSharedData.CONTENT_LANGUAGE, preferences.getString(AppSharedData.PREF_LANG, AppConstants.AR));
        headers.put(AppSharedData.LAT, selectedLatLongArrays[0]);
        headers.put(AppSharedData.LONG, selectedLatLongArrays[1]);
        headers.put("version", "1.4");
        return headers;
    }
}
