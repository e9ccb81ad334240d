/*
 * Carries login or registration credentials plus the device identity as a JSON body.
 */
package co.taltevio.scannr.license.api

import com.google.gson.annotations.SerializedName

/**
 * device_type defaults to "android" only when Kotlin code omits that argument.
 */
data class User(
        @SerializedName("email") val email: String,
        @SerializedName("password") val password: String,
        @SerializedName("device_id") val device_id: String,
        @SerializedName("device_type") val device_type: String = "android"
)
