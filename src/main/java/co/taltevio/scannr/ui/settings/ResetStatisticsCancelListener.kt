/*
 * Cancels the reset-statistics confirmation dialog when its negative button is pressed.
 */
package co.taltevio.scannr.ui.settings

import android.content.DialogInterface

object ResetStatisticsCancelListener : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
