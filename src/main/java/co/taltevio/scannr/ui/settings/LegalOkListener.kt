/*
 * Closes the legal notice dialog when its OK button is pressed.
 */
package co.taltevio.scannr.ui.settings

import android.content.DialogInterface

object LegalOkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
