// Stand-in for Firebase Dynamic Links (firebase-dynamic-links): the real SDK, though served,
// resolves links on Firebase's servers with the project keys that the app doesn't have. Only the
// members the app uses.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Resolves links on this machine: a long dynamic link carries its deep link in the "link" query
 * parameter. Any other link, and an intent without data, holds no dynamic link: the task answers
 * null.
 */
public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks sInstance = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    @NonNull
    public static FirebaseDynamicLinks getInstance() {
        return sInstance;
    }

    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@NonNull Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return Tasks.forResult(null);
        }
        return getDynamicLink(data);
    }

    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@NonNull Uri dynamicLink) {
        String link = dynamicLink.getQueryParameter("link");
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
