package com.pellelix.dressdesigns.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.pellelix.dressdesigns.R;

public final class DialogUtils {

    private DialogUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * For a denial the system will not ask about again: only the app's settings screen can grant
     * the storage permission now.
     */
    public static void dialogReasonPermissionToSettings(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_permission_settings_title)
                .setMessage(R.string.dialog_permission_settings_message)
                .setPositiveButton(R.string.dialog_permission_settings_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Explains why storage is needed. The next download or share asks for the permission again.
     */
    public static void dialogReasonStoragePermission(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_permission_reason_title)
                .setMessage(R.string.dialog_permission_reason_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
