/*
 * Purchase details for the server: product id and token, with the package name filled in by
 * default.
 */
package co.taltevio.scannr.license.api

import com.google.gson.annotations.SerializedName

data class PurchaseData(
        @SerializedName("package_name") var packageName: String = "co.taltevio.scannrapp",

        @SerializedName("product_id") var productId: String,

        @SerializedName("token") var token: String
)
