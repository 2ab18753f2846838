/*
 * Full-screen, non-cancelable dialog shown while there is no network connection. Tapping reconnect
 * checks connectivity at that moment. When connected, the host activity receives the status
 * integer set through setNoNetworkDialogStatus and the dialog dismisses; otherwise a snackbar
 * repeats the no-network message and the dialog stays. Back finishes the host activity.
 */
package com.aldetra.dokanjomla.features.shared;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.utils.AppSharedMethods;

public class NoNetworkFragment extends DialogFragment implements View.OnClickListener
{

    private final String TAG = NoNetworkFragment.class.getSimpleName();

    @BindView(R.id.button_reconnect)
    Button mReconnectButton;

    /**
     * Not interpreted here: stored before showing and handed back unchanged to the host on
     * reconnect, 0 unless set.
     */
    private int mNoNetworkStatus = 0;

    /**
     * Host activities must implement this; onClick casts getActivity() to it, so a host that does
     * not fails with ClassCastException.
     */
    public interface OnNetworkConnected
    {
        void onNetworkConnected(int status);
    }

    /**
     * Adds the fragment allowing state loss; an IllegalStateException the transaction still raises
     * is only logged, leaving the dialog unshown.
     */
    @Override
    public void show(FragmentManager manager, String tag)
    {
        try
        {
            Log.d(TAG , "show:");
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
        catch (IllegalStateException e)
        {
            Log.d(TAG , "Exception" , e);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null)
        {
            AppSharedMethods.validateDialogFragmentFullScreen(dialog.getWindow(),getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The dialog already exists here because onCreateDialog runs first; taps outside it are
        // ignored.
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // With no activity a plain titleless dialog is returned without the layout, so
        // mReconnectButton stays unbound.
        if (getActivity() == null)
        {
            Dialog mDialog = super.onCreateDialog(savedInstanceState);
            if (mDialog.getWindow() != null)
            {
                mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
            return mDialog;
        }

        AlertDialog.Builder mBuilder= new AlertDialog.Builder(getActivity() , 0);
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_no_network_connection, null, false);

        ButterKnife.bind(this , mView);

        mReconnectButton.setOnClickListener(this);

        mBuilder.setView(mView);
        mBuilder.setCancelable(false);
        AlertDialog mNetworkDialog=mBuilder.create();

        // Back finishes the host activity; consuming the key keeps the default handling from
        // running.
        mNetworkDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    getActivity().finish();
                    return true;
                }
                return false;
            }
        });

        if(mNetworkDialog.getWindow() != null)
            mNetworkDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return mNetworkDialog;

    }

    @Override
    public void onClick(View view)
    {
        if(view == mReconnectButton)
        {
            // Connectivity is checked only when the button is tapped; nothing in this dialog
            // reacts to the network returning by itself.
            if (getActivity() != null)
            {
                if (AppSharedMethods.isNetworkConnected(getActivity()))
                {
                    ((OnNetworkConnected) getActivity()).onNetworkConnected(mNoNetworkStatus);
                    getDialog().dismiss();
                }
                else
                {
                    AppSharedMethods.showSnackBar(getActivity(),mReconnectButton,getString(R.string.text_no_network_message));
                }
            }
        }
    }

    /**
     * Must be set before the user taps reconnect; onClick is the only place the value is read.
     */
    public void setNoNetworkDialogStatus(int status)
    {
        this.mNoNetworkStatus = status;
    }
}
