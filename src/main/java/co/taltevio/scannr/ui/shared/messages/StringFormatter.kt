/*
 * Formats a string resource id with string arguments; ResourceStringFormatter implements it.
 */
package co.taltevio.scannr.ui.shared.messages

import androidx.annotation.StringRes

interface StringFormatter {
    fun format(@StringRes stringRes: Int, vararg args: String): String
}
