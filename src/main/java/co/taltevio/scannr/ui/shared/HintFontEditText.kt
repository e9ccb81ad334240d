/*
 * An edit text whose font follows its content. A text watcher loads the regular font while the
 * field is empty, so the hint shows in it, and the bold font once any text is entered. Both fonts
 * come from the asset paths that AppFont resolves.
 */
package co.taltevio.scannr.ui.shared

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class HintFontEditText : AppCompatEditText {

    /**
     * This two-argument constructor is the only one, so the view must come from XML inflation or
     * be given a non-null AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        updateTypeface()
    }

    /**
     * Only registers the watcher; no font is set until the text first changes, so the initial look
     * comes from XML or the theme.
     */
    private fun updateTypeface() {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads the view's whole text rather than the watcher's argument: one character
                // gives bold, zero gives regular.
                val inputData = this@HintFontEditText.text.toString()
                val typeface = if (inputData.isEmpty()) {
                    // A new Typeface is loaded from assets on every change, including edits that
                    // keep the field non-empty.
                    Typeface.createFromAsset(context.assets, AppFont.FONT_REGULAR.toString())
                } else {
                    Typeface.createFromAsset(context.assets, AppFont.FONT_BOLD.toString())
                }

                this@HintFontEditText.typeface = typeface
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }
}
