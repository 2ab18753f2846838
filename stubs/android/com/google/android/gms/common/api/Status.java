// Stand-in for Google Play services' Status (play-services-basement), which the Places SDK hands
// back on an error; the real SDK needs Google Play services and is not served by any registry here.
// Only the members the app uses.
package com.google.android.gms.common.api;

import androidx.annotation.Nullable;

public final class Status {

    private final String mStatusMessage;

    public Status(@Nullable String statusMessage) {
        mStatusMessage = statusMessage;
    }

    @Nullable
    public String getStatusMessage() {
        return mStatusMessage;
    }
}
