/*
 * Turns underlining off for the text it covers; only that one paint flag changes.
 */
package co.taltevio.scannr.ui.shared

import android.text.TextPaint
import android.text.style.UnderlineSpan

class NoUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
