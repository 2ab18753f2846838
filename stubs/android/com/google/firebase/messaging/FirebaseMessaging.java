// Stand-in for Firebase Cloud Messaging (firebase-messaging): the real SDK, though served, gets its
// registration token from Firebase's servers through Google Play services on the device. Only the
// members the app uses.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * The token is made on this machine, once per process, and nothing is ever delivered to it.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging sInstance = new FirebaseMessaging();

    private final String mToken = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    @NonNull
    public static FirebaseMessaging getInstance() {
        return sInstance;
    }

    @NonNull
    public Task<String> getToken() {
        return Tasks.forResult(mToken);
    }
}
