// Stand-in for Google Play services' OnFailureListener (play-services-tasks), which comes with the
// Google Play services and Firebase SDKs that no registry here serves for this app.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {
    void onFailure(@NonNull Exception e);
}
