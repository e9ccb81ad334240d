/*
 * Sealed root of the licence states that LicenceManager publishes.
 */
package co.taltevio.scannr.di.scan

sealed class LicenceState
