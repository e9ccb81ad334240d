/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components;

import android.app.AlertDialog;

public class ErrorDialogFactory {
    public AlertDialog createErrorDialog(Object a0, Throwable a1, Object a2) { return null; }
}
