/*
 * Names three fonts whose asset paths are string resources.
 */
package co.taltevio.scannr.ui.shared

import androidx.annotation.StringRes
import co.taltevio.scannr.ScannrApp
import co.taltevio.scannrapp.R

enum class AppFont(@StringRes private val value: Int) {
    FONT_REGULAR(R.string.font_regular),
    FONT_BOLD(R.string.font_bold),
    FONT_SEMIBOLD(R.string.font_semibold);

    /**
     * Resolves through ScannrApp.instance, so it fails if called before that instance is set.
     */
    override fun toString(): String {
        return ScannrApp.instance.getString(value)
    }
}
