/*
 * Cancels the logout confirmation dialog when its negative button is pressed.
 */
package co.taltevio.scannr.ui.settings

import android.content.DialogInterface

object LogoutCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
