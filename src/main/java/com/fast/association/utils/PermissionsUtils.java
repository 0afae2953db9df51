/*
 * Works as one process-wide instance. checkPermissions stores the callback and either reports
 * success at once or asks the system for the missing permissions under request code 100.
 * onRequestPermissionsResult then takes the stored callback, clears it and reports the outcome.
 * Only one request can wait at a time, because a new checkPermissions replaces the stored
 * callback.
 */
package com.fast.association.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions not yet granted and reports the outcome: passPermissions when all are
 * granted, forbidPermissions when any is refused. The activity forwards its permission results to
 * onRequestPermissionsResult (BaseActivity does).
 */
public class PermissionsUtils {
    private static final int REQUEST_CODE = 100;
    /**
     * Created lazily on the first getInstance and shared by all callers.
     */
    private static PermissionsUtils permissionsUtils;
    /**
     * The callback for the request in flight; it is set to null once the outcome is reported.
     */
    private IPermissionsResult mPermissionsResult;

    private PermissionsUtils() {
    }

    public static PermissionsUtils getInstance() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionsUtils();
        }
        return permissionsUtils;
    }

    public void checkPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        mPermissionsResult = permissionsResult;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Only the missing permissions are requested. If the camera is granted and storage is not,
        // only storage is asked for, and the result arrays hold just that one entry.
        if (missing.size() > 0) {
            ActivityCompat.requestPermissions(context, missing.toArray(new String[0]), REQUEST_CODE);
        } else {
            permissionsResult.passPermissions();
        }
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        // Ignores results with other request codes, or when no callback is waiting, so the
        // activity's other requests pass through.
        if (requestCode != REQUEST_CODE || mPermissionsResult == null) {
            return;
        }
        IPermissionsResult result = mPermissionsResult;
        // Cleared before calling out, so a result delivered twice is reported once and the
        // callback can start a new check.
        mPermissionsResult = null;
        // An empty grantResults, which arrives when the request is interrupted, counts as refused.
        boolean allGranted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            result.passPermissions();
        } else {
            result.forbidPermissions();
        }
    }

    public interface IPermissionsResult {
        void passPermissions();

        void forbidPermissions();
    }
}
