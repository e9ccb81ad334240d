/*
 * Gson model of license status: a validity flag, false by default, and an optional expiry time.
 */
package co.taltevio.scannr.license.api

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

data class LicenseResponse(
        @SerializedName("license_expires_at") var licenceExpiresAt: DateTime? = null,

        @SerializedName("valid") var valid: Boolean = false
)
