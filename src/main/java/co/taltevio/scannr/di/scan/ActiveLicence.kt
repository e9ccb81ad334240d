/*
 * Result of a licence check: an active flag and an optional expiry.
 */
package co.taltevio.scannr.di.scan

import org.joda.time.DateTime

class ActiveLicence(
    val isActive: Boolean,
    val expirationDate: DateTime?,
    checkedAt: DateTime?
) : LicenceState()
