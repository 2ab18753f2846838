// Stand-in for Firebase Authentication (firebase-auth): the real SDK signs users in on Firebase's
// servers, and no registry here serves it for this app. Only the members the app uses.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

/**
 * The app never signs anyone in to Firebase, so there is no Firebase user to sign out.
 */
public class FirebaseAuth {

    private static final FirebaseAuth sInstance = new FirebaseAuth();

    private FirebaseAuth() {
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return sInstance;
    }

    public void signOut() {
    }
}
