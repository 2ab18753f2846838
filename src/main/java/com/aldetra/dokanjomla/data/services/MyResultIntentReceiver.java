package com.aldetra.dokanjomla.data.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Carries FetchAddressIntentService's result back to the screen that started it. Results that
 * arrive while no receiver is set are dropped.
 */
public class MyResultIntentReceiver extends ResultReceiver {
    private Receiver mReceiver;

    public MyResultIntentReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(Receiver receiver) {
        mReceiver = receiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (mReceiver != null) {
            mReceiver.onReceiveResult(resultCode, resultData);
        }
    }

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }
}
