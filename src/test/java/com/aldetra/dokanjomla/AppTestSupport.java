package com.aldetra.dokanjomla;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the app's tests share: waiting for the server's answers, prefs, started activities. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Runs the main looper (and its clock) until the condition holds; the server answers on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                settle(150); // what the answer sets off (redraws, reloads) lands before the next step
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Lets the main looper and the server run for a while, for answers that nothing waits on. */
    /** Takes the device's network away; running the answer gives it back. */
    public static Runnable offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        return () -> shadowOf(connectivity).setActiveNetworkInfo(online);
    }

    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Signs a user in on the stand-in server the way the app does (send a code, then log in with
     * it) and stores what SmsVerificationActivity stores; with a saved location the next start
     * goes to the main screen. Returns the user's token.
     */
    public static String signIn(String mobile, boolean locationSaved) {
        String base = AppTestRunner.SERVER.baseUrl();
        post(base + "user/sendVerificationCode", "mobile=" + mobile + "&mobile_intro=%2B966", null);
        String code = AppTestRunner.SERVER.lastVerificationCode(mobile);
        JsonObject login = post(base + "user/login", "mobile=" + mobile + "&mobile_intro=%2B966&verification_code="
                + code + "&customer_type=retail", null);
        String token = login.getAsJsonObject("result").get("token").getAsString();
        prefs().edit().putString("com.aldetra.dokanjomla.USER_TOKEN", token).putBoolean("Pref_Is_Login", true)
                .putBoolean("Pref_Is_New_User", false).putString("Pref_Mobile_Number", "+966" + mobile)
                .putBoolean("com.aldetra.dokanjomla.IS_LOCATION_SAVED", locationSaved).apply();
        return token;
    }

    /** A form POST straight to the stand-in server (test set-up, not the app's path). */
    public static JsonObject post(String url, String form, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStreamReader in = new InputStreamReader(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(),
                    StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Pref", Context.MODE_PRIVATE);
    }

    /** The next screen started, passing over permission requests. */
    public static Intent nextStarted() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
