/*
 * Maps three-letter eye colour codes to display string resources.
 */
package co.taltevio.scannr.domain.model

import co.taltevio.scannrapp.R

enum class EyeColor(val code: String, val labelRes: Int) {
  BLACK("BLK", R.string.eye_color_black),
  BLUE("BLU", R.string.eye_color_blue),
  BROWN("BRO", R.string.eye_color_brown),
  GRAY("GRY", R.string.eye_color_gray),
  GREEN("GRN", R.string.eye_color_green),
  HAZEL("HAZ", R.string.eye_color_hazel),
  MAROON("MAR", R.string.eye_color_maroon),
  PINK("PNK", R.string.eye_color_pink),
  DICHROMATIC("DIC", R.string.eye_color_dichromatic),
  UNKNOWN("UNK", R.string.eye_color_unknown);

  companion object {

    /**
     * Entries are checked in declaration order, and UNKNOWN comes last. A known code such as BRO
     * returns its own label, and any other code, such as XYZ, falls through to the unknown label.
     */
    fun fromCode(s: String) =
        EyeColor.values()
            .first { it.code == s || it == UNKNOWN }
            .labelRes
  }
}
