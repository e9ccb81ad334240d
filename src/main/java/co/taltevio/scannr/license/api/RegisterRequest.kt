/*
 * Request body for registration, nesting a User under the "user" key.
 */
package co.taltevio.scannr.license.api

import com.google.gson.annotations.SerializedName

data class RegisterRequest(@SerializedName("user") val user: User)
