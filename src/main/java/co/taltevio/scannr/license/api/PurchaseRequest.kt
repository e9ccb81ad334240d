/*
 * Request body wrapping one PurchaseData under the "purchases_data" key.
 */
package co.taltevio.scannr.license.api

import com.google.gson.annotations.SerializedName

data class PurchaseRequest(@SerializedName("purchases_data") val data: PurchaseData)
