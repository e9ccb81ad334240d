/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** The dialog shown when scanning fails; its button runs the given action. */
public class ErrorDialogFactory {
    public AlertDialog createErrorDialog(Activity activity, Throwable error, final Runnable onDismiss) {
        return new AlertDialog.Builder(activity)
                .setTitle("Scanning error")
                .setMessage(String.valueOf(error.getMessage()))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onDismiss != null) {
                            onDismiss.run();
                        }
                    }
                })
                .create();
    }
}
