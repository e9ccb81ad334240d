/*
 * Request body for a password reset, nesting the reset fields under "user".
 */
package co.taltevio.scannr.license.api

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(@SerializedName("user") val user: ResetPasswordUser)
