/*
 * Backs StringFormatter with Android resources: it fills the id's format string with the args, in
 * order.
 */
package co.taltevio.scannr.ui.shared.messages

import android.content.res.Resources
import androidx.annotation.StringRes

class ResourceStringFormatter(private val resources: Resources) : StringFormatter {

    override fun format(@StringRes stringRes: Int, vararg args: String): String {
        return resources.getString(stringRes, *args)
    }
}
