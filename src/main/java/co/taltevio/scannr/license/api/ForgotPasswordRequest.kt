/*
 * Request body for the forgot-password call, nesting the user under "user".
 */
package co.taltevio.scannr.license.api

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(@SerializedName("user") val user: ForgotPasswordUser)
