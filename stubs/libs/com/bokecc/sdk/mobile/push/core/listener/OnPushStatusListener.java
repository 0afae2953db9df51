// Stand-in for the bokecc (CC) live push SDK's push status listener (com.bokecc.sdk.mobile.push.core.listener).
package com.bokecc.sdk.mobile.push.core.listener;

/**
 * State reports of DWPushSession, on the main thread. Push start/failure/stop must be handled; the
 * device reports (camera, beauty, record) are optional.
 */
public interface OnPushStatusListener {

    /** Pushing started. */
    void onSuccessed();

    /** An action was refused (not logged in, no preview, not pushing...), with the reason. */
    void onFailed(String message);

    /** Pushing stopped. */
    void onClosed();

    /** The camera in use: DWPushConfig.CAMERA_FRONT or CAMERA_BACK. */
    default void onCameraChanged(int cameraType) {
    }

    /** Beauty on/off and its levels (0-100 each). */
    default void onBeautyChanged(boolean on, int skinBlur, int white, int pink) {
    }

    /** Recording of the live started (true) or stopped (false). */
    default void onRecordChanged(boolean recording) {
    }
}
