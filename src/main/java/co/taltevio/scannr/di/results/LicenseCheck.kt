/*
 * Exposes a single validity flag for any implementing license source.
 */
package co.taltevio.scannr.di.results

interface LicenseCheck {
    val isValid: Boolean
}
