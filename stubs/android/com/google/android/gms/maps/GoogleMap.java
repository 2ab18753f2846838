// Stand-in for Google Maps' GoogleMap (play-services-maps): the real SDK, though served, needs
// Google Play services on the device and Google's map servers with an API key that the app doesn't
// have. This map draws nothing; it keeps a camera position and tells the app's listeners about each
// camera change, as the real map does. Only the members the app uses.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Camera changes are reported on the main looper after the call returns, like the real map's:
 * moveCamera jumps at once and then reports start, move and idle; animateCamera reports start,
 * then moves and reports move and idle one step later. A new camera change before an animation
 * ends cancels it and reports the cancel.
 */
public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private Runnable mAnimationStart;
    private Runnable mAnimationEnd;

    private OnCameraIdleListener mOnCameraIdleListener;
    private OnCameraMoveStartedListener mOnCameraMoveStartedListener;
    private OnCameraMoveListener mOnCameraMoveListener;
    private OnCameraMoveCanceledListener mOnCameraMoveCanceledListener;

    GoogleMap() {
    }

    /**
     * There are no tiles to draw, so every map type looks the same.
     */
    public void setMapType(int type) {
    }

    /**
     * The my-location layer is never drawn on this map.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        stopAnimation();
        mCameraPosition = update.mPosition;
        mHandler.post(() -> {
            notifyMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            notifyMoveAndIdle();
        });
    }

    public void animateCamera(CameraUpdate update) {
        stopAnimation();
        mAnimationEnd = () -> {
            mAnimationEnd = null;
            mCameraPosition = update.mPosition;
            notifyMoveAndIdle();
        };
        mAnimationStart = () -> {
            mAnimationStart = null;
            notifyMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            mHandler.post(mAnimationEnd);
        };
        mHandler.post(mAnimationStart);
    }

    /**
     * An animation that has not started is dropped silently; one that has started is cancelled.
     */
    private void stopAnimation() {
        if (mAnimationStart != null) {
            mHandler.removeCallbacks(mAnimationStart);
            mAnimationStart = null;
            mAnimationEnd = null;
        } else if (mAnimationEnd != null) {
            mHandler.removeCallbacks(mAnimationEnd);
            mAnimationEnd = null;
            if (mOnCameraMoveCanceledListener != null) {
                mOnCameraMoveCanceledListener.onCameraMoveCanceled();
            }
        }
    }

    private void notifyMoveStarted(int reason) {
        if (mOnCameraMoveStartedListener != null) {
            mOnCameraMoveStartedListener.onCameraMoveStarted(reason);
        }
    }

    private void notifyMoveAndIdle() {
        if (mOnCameraMoveListener != null) {
            mOnCameraMoveListener.onCameraMove();
        }
        if (mOnCameraIdleListener != null) {
            mOnCameraIdleListener.onCameraIdle();
        }
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        mOnCameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        mOnCameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        mOnCameraMoveListener = listener;
    }

    public void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
        mOnCameraMoveCanceledListener = listener;
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }
}
