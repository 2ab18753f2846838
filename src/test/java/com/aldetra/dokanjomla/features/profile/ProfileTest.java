/*
 * Robolectric tests drive the main screen's profile tab against the test server and then read the
 * server's stored profile back through user/getProfile, so each check covers both the screen and
 * what the server kept. Each test must call signIn first, because serverProfile sends the token it
 * sets. The photo tests stand in for the outside apps. For the gallery, PickedPhotos is registered
 * under the "media" authority. For the camera, a fake capture activity is registered and the
 * expected file is written by hand. Each test then hands the activity a result and waits for the
 * upload's confirmation text before checking the stored image.
 */
package com.aldetra.dokanjomla.features.profile;

import static com.aldetra.dokanjomla.AppTestSupport.text;
import static com.aldetra.dokanjomla.AppTestSupport.nextStarted;
import static com.aldetra.dokanjomla.AppTestSupport.post;
import static com.aldetra.dokanjomla.AppTestSupport.settle;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static com.aldetra.dokanjomla.AppTestSupport.visibleTexts;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The profile tab: the user's details from the server, editing them, the photo, the WhatsApp chat. */
@RunWith(AppTestRunner.class)
public class ProfileTest {
    /**
     * Set by signIn at the start of each test; serverProfile sends it, so it is null until a test
     * has signed in.
     */
    private String token;

    /**
     * Posts an empty body with the token and returns the "result" object. This is the server's
     * copy of the profile, not what the screen shows.
     */
    private JsonObject serverProfile() {
        return post(AppTestRunner.SERVER.baseUrl() + "user/getProfile", "", token).getAsJsonObject("result");
    }

    /** The main screen with the profile tab chosen, once the profile has loaded. */
    private MainNewActivity openProfileTab() {
        // settle(700) gives the screen's startup work time to run before the tab is tapped.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        settle(700);
        main.findViewById(R.id.bottom_nav_profile).performClick();
        // The profile layout may not be inflated yet right after the tap, so the null check has to
        // come before the visibility check.
        waitFor("the profile", () -> main.findViewById(R.id.linearLayout_profile) != null
                && main.findViewById(R.id.linearLayout_profile).getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void profileLoadsEditsAreSavedAndWhatsAppOpensTheSettingsNumber() {
        token = signIn("510000101", true);
        MainNewActivity main = openProfileTab();
        assertEquals("510000101", text(main, R.id.editText_mobile));
        assertEquals("10.0", text(main, R.id.textView_user_points));
        // Before any edit, neither gender button is checked for this signed-in user.
        assertFalse(((RadioButton) main.findViewById(R.id.radioButton_gender_man)).isChecked()
                || ((RadioButton) main.findViewById(R.id.radioButton_gender_women)).isChecked());

        ((EditText) main.findViewById(R.id.editText_user_name)).setText("Sara Ali");
        ((EditText) main.findViewById(R.id.editText_email)).setText("sara@example.com");
        main.findViewById(R.id.radioButton_gender_women).performClick();
        main.findViewById(R.id.frameLayout_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May, which is why the field below reads
        // "1990-05-17".
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work left by the dialog's button, so the birthday field is filled
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-05-17", text(main, R.id.editText_birthday));
        main.findViewById(R.id.button_save_edits).performClick();
        // The stored fields are compared only after the server's reply text is visible, since the
        // save is an asynchronous request.
        waitFor("the server's message", () -> visibleTexts(main).contains("تم حفظ بياناتك"));

        assertEquals("Sara Ali", text(main, R.id.textView_user_name));
        JsonObject saved = serverProfile();
        assertEquals("Sara Ali", saved.get("name").getAsString());
        // Choosing the women's button is stored on the server as "female".
        assertEquals("female", saved.get("gender").getAsString());
        assertEquals("1990-05-17", saved.get("birthday").getAsString());
        assertEquals("sara@example.com", saved.get("email").getAsString());

        // Drains the intents started so far, so the next nextStarted returns only the one started
        // by the floating button's tap.
        while (nextStarted() != null) {
            // the screens started before this tap
        }
        main.findViewById(R.id.imageView_floating_action).performClick();
        Intent chat = nextStarted();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat is an ACTION_VIEW of a WhatsApp send link, with the phone number in its query.
        assertEquals("https://api.whatsapp.com/send?phone=+966500000100", chat.getDataString());
    }

    /** The photo picker's answers: content://media/picker/... rows whose "_data" is a file. */
    public static class PickedPhotos extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; a test must set it
         * before the provider is created and queried.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its uri or projection, answers one row whose "_data" column
            // holds the generated file's absolute path. A lookup of the picked uri therefore
            // resolves to that file.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{photo.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes do nothing; the app only reads from this provider.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a solid-colour JPEG of the given size at quality 90 into dir, named by its size. For
     * example, 4000 by 3000 gives IMG_4000x3000.jpg, and a second call with the same size
     * overwrites it.
     */
    private static File photo(File dir, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 140, 200));
        File file = new File(dir, "IMG_" + width + "x" + height + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void galleryPhotoIsScaledCompressedUploadedAndShownNextTime() throws Exception {
        token = signIn("510000201", true);
        // A 4000 by 3000 source is large enough that the scaling checked below shows in the
        // uploaded image.
        PickedPhotos.photo = photo(RuntimeEnvironment.getApplication().getCacheDir(), 4000, 3000);
        ProviderInfo media = new ProviderInfo();
        media.authority = "media";
        Robolectric.buildContentProvider(PickedPhotos.class).create(media);
        MainNewActivity main = openProfileTab();

        main.findViewById(R.id.imageView_edit_profile_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearLayout_gallery).performClick();
        // The gallery tap starts an activity for a result. The test answers that same intent with
        // RESULT_OK and a photo-picker uri, as a real picker would.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .setData(Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000")));
        // Captured right after the result so its progress text can still be read once the upload
        // has finished and the dialog has closed.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor("the upload", () -> visibleTexts(main).contains("تم تحديث الصورة"));
        assertEquals("100%", ((TextView) uploading.findViewById(R.id.uploading_value_textView)).getText().toString());
        assertFalse(uploading.isShowing());

        // Downloads the image from the URL the server now stores, so the checks cover what was
        // actually uploaded.
        String url = serverProfile().get("profile_image").getAsString();
        byte[] uploaded;
        try (InputStream in = new URL(url).openStream()) {
            uploaded = in.readAllBytes();
        }
        Bitmap received = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The 4000 by 3000 source arrives as 2000 by 1500: each side is halved and the 4:3 ratio
        // is kept.
        assertEquals(2000, received.getWidth());
        assertEquals(1500, received.getHeight());
        // The upload is also fewer bytes than the source JPEG, so it was recompressed and not sent
        // as-is.
        assertTrue(uploaded.length < PickedPhotos.photo.length());

        // A freshly built main screen shows the photo, so it comes from the stored profile and not
        // from the earlier screen's state.
        ImageView shown = openProfileTab().findViewById(R.id.imageView_user_photo);
        // The loaded photo, cropped to a circle, fills the 96dp frame; the layout's icon and the
        // error icon are 48 px.
        waitFor("the new photo", () -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == shown.getWidth());
    }

    @Test
    public void cameraPhotoAfterThePermissionIsUploaded() throws Exception {
        token = signIn("510000202", true);
        MainNewActivity main = openProfileTab();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Makes ACTION_IMAGE_CAPTURE resolve to an activity on the shadow package manager, so the
        // capture intent has somewhere to go.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        main.findViewById(R.id.imageView_edit_profile_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearLayout_camera).performClick();
        // The camera choice first asks for the permission with request code 2001, before any
        // capture is started.
        assertEquals(2001, shadowOf(main).getLastRequestedPermission().requestCode);
        // Robolectric does not answer permission requests, so the test grants CAMERA and then
        // calls the activity's result callback itself with the same code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(2001, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});

        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        // The file location the app gave the camera to write into.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File taken = photo(RuntimeEnvironment.getApplication().getCacheDir(), 2000, 3000);
        // Stands in for the camera by copying a 2000 by 3000 JPEG into the app's files directory
        // under the output uri's last path segment, where this test expects that uri's file to be.
        Files.copy(taken.toPath(), new File(main.getFilesDir(), output.getLastPathSegment()).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // The camera's result carries no data, so the app has to read the photo from the output
        // location it chose.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor("the upload", () -> visibleTexts(main).contains("تم تحديث الصورة"));
        // The server stores the camera upload as a .jpg.
        assertTrue(serverProfile().get("profile_image").getAsString().endsWith(".jpg"));
    }
}
