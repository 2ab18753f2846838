/*
 * Static helpers with no state of their own, called directly by the screens. They cover network
 * and location checks, window and status bar settings, fragment transactions, Glide image loading,
 * date and text formatting, Volley error messages, and photo downscaling with rotation. The login
 * flags and the day-name language come from the one preferences file that getPreferences opens
 * through DukanApp's instance, so those calls need the application to exist. Every Glide loader
 * except the drawable one shares hideProgressListener. getCameraPhotoOrientation returns degrees
 * in the form that decodeFile's rotation argument takes.
 */
package com.aldetra.dokanjomla.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.aldetra.dokanjomla.R;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens. Dates sent to the server are formatted in English so the digits
 * stay ASCII in every app language.
 */
public class AppSharedMethods {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no network, which counts as offline. A
        // network that is present but not connected also counts as offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void showSnackBar(Activity activity, View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void changeStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window must draw the system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void hideStatusBar(Activity activity) {
        // The flag is passed as both value and mask, so only the fullscreen bit changes and the
        // other window flags are kept.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * True until a login writes "Pref_Is_New_User" as false.
     */
    public static boolean isNewUser() {
        return getPreferences().getBoolean(AppSharedData.PREF_IS_NEW_USER, true);
    }

    public static boolean isLogin() {
        // Defaults to false, so a fresh install, or a file without the key, counts as signed out.
        return getPreferences().getBoolean(AppSharedData.PREF_IS_LOGIN, false);
    }

    public static String getUserDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The locale of the context's resources, which MyContextWrapper sets from "Pref_My_Lang".
     */
    public static Locale getCurrentLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static boolean isArabicLayout(Context context) {
        // Compares only the locale's language code, not its country, with AppConstants.AR.
        return getCurrentLocale(context).getLanguage().equals(AppConstants.AR);
    }

    public static boolean isEmptyEditText(EditText editText) {
        // Trims first, so a field holding only spaces or newlines counts as empty.
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * The only cached state is the API service; it is dropped and built again for the new session.
     */
    public static void clearStaticVariables() {
        DukanApp.apiService = null;
        // Rebuilding right away, rather than on next use, means the first call of the new session
        // finds a service ready.
        DukanApp.getApiService();
    }

    public static void replaceFragmentToActivityWithBackStack(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        // The fragment's simple class name serves as both its tag and its back-stack entry name,
        // so findFragmentByTag or popBackStack with that name reach it. replace removes whatever
        // the container held, and Back restores it.
        fragmentManager.beginTransaction()
                .replace(frameId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    public static void addFragmentToActivityWithBackStack(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        // Unlike replace, add leaves the fragments already in the container in place beneath the
        // new one. Back removes only the new one.
        fragmentManager.beginTransaction()
                .add(frameId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Loads the image and hides the progress view once it arrives or fails; errorImage shows on
     * failure.
     */
    public static void setImageWithProgress(Context context, String image, ImageView targetImageView,
                                            View progressView, int errorImage) {
        GlideApp.with(context)
                .load(image)
                .error(errorImage)
                .fitCenter()
                .listener(hideProgressListener(progressView))
                .into(targetImageView);
    }

    public static void setImageWithProgressInFragment(Fragment fragment, String image, ImageView targetImageView,
                                                      View progressView) {
        // Works like setImageWithProgress but is tied to the fragment's lifecycle, so Glide stops
        // the load when the fragment stops. The launcher icon is the error image.
        GlideApp.with(fragment)
                .load(image)
                .error(R.mipmap.ic_launcher)
                .fitCenter()
                .listener(hideProgressListener(progressView))
                .into(targetImageView);
    }

    public static void setImageWithInFragmentFromRes(Fragment fragment, Drawable drawable, ImageView targetImageView) {
        // No progress view and no error image. centerCrop fills the view and cuts off whatever
        // overflows.
        GlideApp.with(fragment)
                .load(drawable)
                .centerCrop()
                .into(targetImageView);
    }

    public static void setCircleImageWithProgress(Activity activity, String image, ImageView targetImageView,
                                                  View progressView) {
        GlideApp.with(activity)
                .load(image)
                .error(R.mipmap.ic_launcher)
                .circleCrop()
                .listener(hideProgressListener(progressView))
                .into(targetImageView);
    }

    /**
     * For a photo that can change under the same URL, such as the profile picture: neither cache
     * is read or written.
     */
    public static void setCircleImageWithProgressAndSkipCache(Activity activity, String image, ImageView targetImageView,
                                                              View progressView) {
        GlideApp.with(activity)
                .load(image)
                .error(R.mipmap.ic_launcher)
                .circleCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(hideProgressListener(progressView))
                .into(targetImageView);
    }

    private static RequestListener<Drawable> hideProgressListener(View progressView) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide carry on as usual, setting the image or the error
                // drawable on the target. Returning true would leave the target untouched.
                progressView.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressView.setVisibility(View.GONE);
                return false;
            }
        };
    }

    /**
     * Makes a DialogFragment's window fill the screen, with the given status bar color.
     */
    public static void validateDialogFragmentFullScreen(Window window, int color) {
        // MATCH_PARENT on both sides is what stretches the dialog; otherwise a DialogFragment
        // window wraps its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough, so a network-only location setting counts as enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isLocationPermissionGranted(Activity activity) {
        // Only fine location is checked, so a coarse-only grant returns false.
        return ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The result arrives in onRequestPermissionsResult with request code 1001.
     */
    public static void showAndRequestFineLocationDialog(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                AppConstants.REQUEST_LOCATION_PERMISSION);
    }

    /**
     * False once the user chose not to be asked again; the system then shows no prompt.
     */
    public static boolean showLocationRequestPermission(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The day form the server reads, for example "2024-03-09".
     */
    public static String formatDate(Date date) {
        // A new SimpleDateFormat is made on each call, since one instance is not safe to share
        // between threads. The device's default time zone decides the day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
    }

    /**
     * The date sent with the available-times request; the same day form as formatDate.
     */
    public static String formatHeaderDate(Date date) {
        return formatDate(date);
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    /**
     * The name of the day after date, in the app language, for example "Sunday".
     */
    public static String getNextDay(Date date) {
        return getDayName(date, 1);
    }

    public static String getPreviousDay(Date date) {
        // The name of the day before date, in the same language as getNextDay.
        return getDayName(date, -1);
    }

    private static String getDayName(Date date, int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH carries over month and year boundaries. The last day of a month
        // plus one is the first of the next month, and the first of a month minus one is the last
        // of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        // The language comes from the stored preference, defaulting to AppConstants.AR, rather
        // than from a context. For example, an offset of 1 from a Saturday gives "Sunday" when the
        // preference is English.
        return new SimpleDateFormat("EEEE", new Locale(getPreferences().getString(AppSharedData.PREF_LANG, AppConstants.AR)))
                .format(calendar.getTime());
    }

    /**
     * monthOfYear counts from 0, as DatePicker reports it.
     */
    public static Date completeDate(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // set(year, month, day) keeps the hour, minute, second and millisecond of the current
        // moment, so two calls for the same day can give different Date values. Month 0 is January
        // and 11 is December. An overflowing day rolls over, so day 32 of month 0 gives the first
        // of month 1.
        calendar.set(year, monthOfYear, dayOfMonth);
        return calendar.getTime();
    }

    /**
     * The coordinates as text, for an address that has no name.
     */
    public static String setFormattedAddress(Double latitude, Double longitude) {
        // The English locale keeps a dot as the decimal mark. With five decimals, 1.5 and 2.25
        // give "1.50000, 2.25000".
        return String.format(Locale.ENGLISH, "%.5f, %.5f", latitude, longitude);
    }

    /**
     * Returns the message to show for a failed Volley request.
     */
    public static String handleVolleyError(Activity activity, VolleyError error) {
        // The checks run in order and the first match wins. A timeout is tested before the cause,
        // and an unknown-host cause before NoConnectionError, so an error that is both gets
        // error_server_unreachable. Anything else gets the general message.
        if (error instanceof TimeoutError) {
            return activity.getString(R.string.msg_check_network_connection);
        } else if (error.getCause() instanceof UnknownHostException) {
            return activity.getString(R.string.error_server_unreachable);
        } else if (error instanceof NoConnectionError) {
            return activity.getString(R.string.msg_connect_app_to_server);
        } else if (error instanceof ParseError) {
            return activity.getString(R.string.msg_parse_error);
        }
        return activity.getString(R.string.msg_some_error_happens);
    }

    /**
     * Opens a chat with the number, in WhatsApp or, without it, in the browser.
     */
    public static void openWhatsApp(Activity activity, String number) {
        // The number is appended to the query as given, with no encoding, so it must already be in
        // the form the link expects. The system picks which app opens the link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=" + number)));
    }

    /**
     * The clockwise rotation in degrees (0, 90, 180 or 270) that the photo's EXIF data asks for.
     */
    public static int getCameraPhotoOrientation(Context context, Uri imageUri, String imagePath) {
        // Starts at 0. That is also the result when the file cannot be read or its tag holds any
        // value other than the three rotations below, mirrored ones included.
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Decodes the photo at path, halving it while it stays at least requiredWidth x requiredHeight,
     * turns it by rotation degrees and writes it as a JPEG in the app's files. Returns that file's
     * path.
     */
    public static String decodeFile(String path, int requiredWidth, int requiredHeight, Activity activity, int rotation) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only pass: decodeFile fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles the sample size while both halved sides still meet the minimum. A 4000x3000
        // photo with 1000x750 required goes 1, 2, 4 and stops at 4, since 4000/8 = 500 is below
        // 1000, giving a 1000x750 bitmap.
        while (options.outWidth / (inSampleSize * 2) >= requiredWidth
                && options.outHeight / (inSampleSize * 2) >= requiredHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        // The real decode, now subsampled. inJustDecodeBounds must be false here or no bitmap
        // comes back.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // The matrix rotates about the origin. createBitmap with a matrix shifts the result back
        // into view, swapping width and height for 90 or 270 degrees. The final true smooths the
        // pixels.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // The output name depends only on the source's file name, so decoding another photo with
        // the same name overwrites the earlier output.
        File decodedFile = new File(activity.getFilesDir(), "decoded_" + new File(path).getName());
        try (FileOutputStream outputStream = new FileOutputStream(decodedFile)) {
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return decodedFile.getAbsolutePath();
    }

    private static SharedPreferences getPreferences() {
        // Every preference read in this class goes to AppSharedData.MY_PREF through the
        // application instance, so it does not need a caller's context.
        return DukanApp.getDukanInstance().getSharedPreferences(AppSharedData.MY_PREF, Context.MODE_PRIVATE);
    }
}
