/*
 * Fields for a password reset: new password, its confirmation and the reset token, sent under
 * snake_case JSON keys.
 */
package co.taltevio.scannr.license.api

import com.google.gson.annotations.SerializedName

data class ResetPasswordUser(
        @SerializedName("password") val password: String,

        @SerializedName("password_confirmation") val password_confirmation: String,

        @SerializedName("reset_password_token") val reset_password_token: String
)
