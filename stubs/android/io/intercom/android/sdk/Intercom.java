// Stand-in for the Intercom SDK (io.intercom.android:intercom-sdk): the real messenger talks to
// Intercom's servers with the maker's app keys, and the app never sets it up. Only the members the
// app uses; the calls have no effect, since there is no messenger or launcher here.
package io.intercom.android.sdk;

import androidx.annotation.NonNull;

public class Intercom {

    private static final Intercom sClient = new Intercom();

    private Intercom() {
    }

    @NonNull
    public static Intercom client() {
        return sClient;
    }

    /**
     * No launcher is ever drawn, so there is nothing to show or hide.
     */
    public void setLauncherVisibility(@NonNull Visibility visibility) {
    }

    /**
     * No launcher is ever drawn, so there is nothing to move.
     */
    public void setBottomPadding(int bottomPadding) {
    }

    /**
     * There is no Intercom workspace to register the user with.
     */
    public void registerUnidentifiedUser() {
    }

    public enum Visibility {
        GONE
    }
}
