/*
 * Holds the email and token parsed from the user reply.
 */
package co.taltevio.scannr.license.api

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so callers must check them first.
 */
data class UserResponse(
    @SerializedName("email") val email: String?,
    @SerializedName("token") val token: String?
)
