package com.gallarex.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Message dialogs. The listener hears only the OK button; Cancel just closes the dialog.
 */
public class AppDialog {

    public interface AppDialogListener {
        void onOkClick(DialogInterface dialog);
    }

    /**
     * Shows the message with a single OK button.
     */
    public static void showOKDialog(Context context, String message, final AppDialogListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOkClick(dialog);
                    }
                })
                .show();
    }

    /**
     * Shows the question with OK and Cancel buttons.
     */
    public static void showConfirmDialog(Context context, String message, final AppDialogListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOkClick(dialog);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
