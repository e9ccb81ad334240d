/*
 * Gson model of an API error body carrying a single "error" message.
 */
package co.taltevio.scannr.license.api

import com.google.gson.annotations.SerializedName

data class ErrorResponse(@SerializedName("error") var error: String? = null)
