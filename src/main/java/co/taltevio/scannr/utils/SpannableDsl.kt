/*
 * Creates a root SpannableBuilder, applies init, returns it unbuilt.
 */
package co.taltevio.scannr.utils

fun buildSpannable(init: SpannableBuilder.() -> Unit): SpannableBuilder {
    return SpannableBuilder().apply(init)
}
