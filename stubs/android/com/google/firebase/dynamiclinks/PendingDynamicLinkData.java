// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (firebase-dynamic-links): the real
// SDK, though served, resolves links on Firebase's servers with the project keys that the app
// doesn't have. Only the members the app uses.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

public class PendingDynamicLinkData {

    private final Uri mLink;

    PendingDynamicLinkData(@Nullable Uri link) {
        mLink = link;
    }

    /**
     * The deep link that the dynamic link carries.
     */
    @Nullable
    public Uri getLink() {
        return mLink;
    }
}
