// Stand-in for Google Play services' OnCompleteListener (play-services-tasks), which comes with the
// Google Play services and Firebase SDKs that no registry here serves for this app.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
