/*
 * Full-screen dialog that shows one image from a URL in a zoomable PhotoView. It passes the URL,
 * that view, a progress bar and a drawable resource to AppSharedMethods.setImageWithProgress. The
 * caller sets the URL with setImageURL before showing, because onCreateDialog starts the load once
 * with the value held then. The done row and the back key both only dismiss the dialog, leaving
 * the host activity running.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.utils.AppSharedMethods;

public class PreviewImageFragment extends DialogFragment implements View.OnClickListener
{

    private final String TAG = PreviewImageFragment.class.getSimpleName();

    @BindView(R.id.relativeLayout_done)
    RelativeLayout mDoneRelativeLayout;

    @BindView (R.id.photoView_preview_image)
    PhotoView mPreviewImagePhotoView;

    @BindView(R.id.progressBar_loading)
    ProgressBar mLoadingProgressBar;

    /**
     * Read once in onCreateDialog; changing it after the dialog is built does not reload the
     * image.
     */
    private String mImageUrl = "";

    private int mNoNetworkStatus = 0;

    public interface OnNetworkConnected
    {
        void onNetworkConnected(int status);
    }

    /**
     * Adds the fragment allowing state loss; an IllegalStateException the transaction still raises
     * is logged and the dialog is not shown.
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
            // onStart runs after onCreateDialog, so the window exists and the full-screen styling
            // applies.
            AppSharedMethods.validateDialogFragmentFullScreen(dialog.getWindow(),getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Without an activity a plain titleless dialog is returned, so no image is loaded and the
        // bound fields stay null.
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
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_preview_item, null, false);

        ButterKnife.bind(this , mView);

        mBuilder.setView(mView);
        mBuilder.setCancelable(false);

        mDoneRelativeLayout.setOnClickListener(this);

        // The load needs the bound PhotoView and progress bar, so it can only start after
        // ButterKnife.bind above.
        AppSharedMethods.setImageWithProgress(getActivity(),mImageUrl,mPreviewImagePhotoView,mLoadingProgressBar,R.drawable.ic_icon_updated);
        AlertDialog mNetworkDialog=mBuilder.create();

        // Back dismisses only this dialog and consumes the key; with setCancelable(false) the
        // dialog would otherwise stay open.
        mNetworkDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    getDialog().dismiss();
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
        if(view == mDoneRelativeLayout)
        {
            getDialog().dismiss();
        }
    }

    /**
     * Must be called before show; the value is passed as-is to the image loader, null included.
     */
    public void setImageURL(String  imageUrl)
    {
        this.mImageUrl = imageUrl;
    }
}
