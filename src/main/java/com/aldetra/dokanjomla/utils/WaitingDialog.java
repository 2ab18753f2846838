/*
 * Blocking progress dialog tied to one activity. The constructor builds it once, and showDialog
 * and dismissDialog then toggle it while guarding against an activity that is finishing or
 * destroyed.
 */
package com.aldetra.dokanjomla.utils;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.aldetra.dokanjomla.R;

public class WaitingDialog {

    private Activity activity;
    private AlertDialog alertDialog = null;

    public WaitingDialog(Activity activity) {
        this.activity = activity;
        // Not cancelable, so back presses and outside taps leave it up until dismissDialog runs.
        alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                .setCancelable(false)
                .setView(LayoutInflater.from(activity).inflate(R.layout.dailog_waiting, null))
                .create();
    }

    public void showDialog() {
        if (activity == null)
            return;
        if (alertDialog != null && !alertDialog.isShowing()) {
            // A finishing activity is skipped, since its window may no longer accept a dialog.
            if (activity != null && !activity.isFinishing())
                alertDialog.show();
        }
    }

    public void dismissDialog() {
        if (activity == null)
            return;
        // Skipped once the activity is destroyed, because its window has been torn down.
        if (alertDialog != null && alertDialog.isShowing()) {
            if (activity != null && !activity.isDestroyed())
                alertDialog.dismiss();
        }
    }
}
