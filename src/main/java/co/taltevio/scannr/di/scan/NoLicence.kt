/*
 * Shared state emitted when the licence check fails with 401.
 */
package co.taltevio.scannr.di.scan

object NoLicence : LicenceState()
