/*
 * Turns a data-binding after-text-changed event into a call on a shared listener, tagged with a
 * fixed source id so one listener can serve several views.
 */
package com.beldedor.android.sdk.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    final Listener mListener;
    final int mSourceId;
    public AfterTextChanged(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void afterTextChanged(Editable editable) {
        // The listener uses the id from construction to tell which view's edit arrived.
        this.mListener._internalCallbackAfterTextChanged(this.mSourceId, editable);
    }
    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0);
    }
}
