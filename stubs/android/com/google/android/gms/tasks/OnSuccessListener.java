// Stand-in for Google Play services' OnSuccessListener (play-services-tasks), which comes with the
// Google Play services and Firebase SDKs that no registry here serves for this app.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
