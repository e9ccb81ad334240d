/*
 * Carries the email address sent inside a forgot-password request.
 */
package co.taltevio.scannr.license.api

import com.google.gson.annotations.SerializedName

data class ForgotPasswordUser(@SerializedName("email") val email: String)
