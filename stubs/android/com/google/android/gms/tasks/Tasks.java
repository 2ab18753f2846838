// Stand-in for Google Play services' Tasks (play-services-tasks), which comes with the Google Play
// services and Firebase SDKs that no registry here serves for this app. Used by the stand-ins of
// those SDKs to hand back their answers.
package com.google.android.gms.tasks;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompletedTask<>(result, null);
    }

    public static <TResult> Task<TResult> forException(@NonNull Exception e) {
        return new CompletedTask<>(null, e);
    }

    /**
     * A task that is complete from the start: each listener added runs at once, on the caller's
     * thread, if the outcome is the one it waits for.
     */
    private static final class CompletedTask<TResult> extends Task<TResult> {

        private final TResult mResult;
        private final Exception mException;

        CompletedTask(TResult result, Exception exception) {
            mResult = result;
            mException = exception;
        }

        @Override
        public boolean isSuccessful() {
            return mException == null;
        }

        @Override
        public TResult getResult() {
            return mResult;
        }

        @Override
        public Exception getException() {
            return mException;
        }

        @NonNull
        @Override
        public Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
            listener.onComplete(this);
            return this;
        }

        @NonNull
        @Override
        public Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener) {
            if (mException == null) {
                listener.onSuccess(mResult);
            }
            return this;
        }

        @NonNull
        @Override
        public Task<TResult> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super TResult> listener) {
            return addOnSuccessListener(listener);
        }

        @NonNull
        @Override
        public Task<TResult> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
            if (mException != null) {
                listener.onFailure(mException);
            }
            return this;
        }
    }
}
