/*
 * Reply to a purchase call with an optional message and the resulting license status.
 */
package co.taltevio.scannr.license.api

import com.google.gson.annotations.SerializedName

data class PurchaseResponse(
        @SerializedName("message") var message: String? = null,

        @SerializedName("license") var license: LicenseResponse? = null
)
