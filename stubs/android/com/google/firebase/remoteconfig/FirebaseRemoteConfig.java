// Stand-in for Firebase Remote Config (firebase-config): the real SDK, though served, fetches
// values set in the Firebase console from Firebase's servers with the project keys that the app
// doesn't have. Here the console is this machine's system properties. Only the members the app
// uses.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A value is looked up in the activated values first, then in the defaults, then falls back to
 * "" (false for booleans). A fetch reads every system property named "firebase.remoteconfig.KEY",
 * which stands for the console's value of KEY; activating makes those the only activated values.
 */
public class FirebaseRemoteConfig {

    private static final String PROPERTY_PREFIX = "firebase.remoteconfig.";
    private static final List<String> TRUE_VALUES = Arrays.asList("1", "true", "t", "yes", "y", "on");
    private static FirebaseRemoteConfig sInstance;

    private final Map<String, String> mDefaults = new HashMap<>();
    private final Map<String, String> mActivated = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    /**
     * Reads the defaults from an XML resource of the running application, in the real SDK's
     * format: {@code <defaultsMap><entry><key>K</key><value>V</value></entry>...</defaultsMap>}.
     * The app does not set up Firebase, so the application is found through ActivityThread.
     */
    @NonNull
    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = "";
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null) {
                            mDefaults.put(key, value);
                        }
                        key = null;
                        value = "";
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Answers true when the fetched values differ from those activated before.
     */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PROPERTY_PREFIX)) {
                fetched.put(name.substring(PROPERTY_PREFIX.length()), System.getProperty(name));
            }
        }
        boolean changed = !fetched.equals(mActivated);
        mActivated.clear();
        mActivated.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public boolean getBoolean(@NonNull String key) {
        return TRUE_VALUES.contains(getString(key).toLowerCase(Locale.ROOT));
    }

    @NonNull
    public String getString(@NonNull String key) {
        String value = mActivated.get(key);
        if (value == null) {
            value = mDefaults.get(key);
        }
        return value == null ? "" : value;
    }
}
