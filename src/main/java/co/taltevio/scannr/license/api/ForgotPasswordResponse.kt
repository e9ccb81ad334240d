/*
 * Gson model of the forgot-password reply, with an email and a notice that stay null when absent.
 */
package co.taltevio.scannr.license.api

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
        @SerializedName("email") var email: String? = null,

        @SerializedName("notice") var notice: String? = null
)
