// Stand-in for Firebase Remote Config's settings (firebase-config): the real SDK, though served,
// fetches from Firebase's servers with the project keys that the app doesn't have. Only the members
// the app uses.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

/**
 * The stand-in's fetch reads this machine's values afresh each time (see FirebaseRemoteConfig), so
 * there is no fetch to throttle and the minimum interval is not kept.
 */
public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {

        @NonNull
        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            return this;
        }

        @NonNull
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
