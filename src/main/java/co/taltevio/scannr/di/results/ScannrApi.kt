package co.taltevio.scannr.di.results

import co.taltevio.scannr.license.api.ForgotPasswordRequest
import co.taltevio.scannr.license.api.ForgotPasswordResponse
import co.taltevio.scannr.di.model.api.LicenseResponse
import co.taltevio.scannr.license.api.PurchaseRequest
import co.taltevio.scannr.license.api.PurchaseResponse
import co.taltevio.scannr.license.api.RegisterRequest
import co.taltevio.scannr.license.api.ResetPasswordRequest
import co.taltevio.scannr.license.api.Scan
import co.taltevio.scannr.license.api.User
import co.taltevio.scannr.license.api.UserResponse

import i.b.c
import i.b.v

import retrofit2.z.a
import retrofit2.z.e_2
import retrofit2.z.h_2
import retrofit2.z.k_2
import retrofit2.z.l_2
import retrofit2.z.u

/**
 * Every endpoint here except sendScanResults uses a fixed path on the client's base URL; two of
 * them share the passwords path.
 */
interface ScannrApi {

    @l_2("/api/v1/users")
    fun createUser(@a user: RegisterRequest): v<UserResponse>

    @l_2("/api/v1/sessions")
    fun createSession(@a user: User): v<UserResponse>

    @l_2("/api/v1/purchases")
    fun createPurchase(@a request: PurchaseRequest): v<PurchaseResponse>

    @k_2("/api/v1/passwords")
    fun updatePassword(@a user: ResetPasswordRequest): v<UserResponse>

    @l_2("/api/v1/passwords")
    fun createPassword(@a request: ForgotPasswordRequest): v<ForgotPasswordResponse>

    @e_2("/api/v1/licenses")
    fun getLicenses(): v<LicenseResponse>

    /**
     * This one takes its full URL and Authorization value per call, because the target comes from
     * the stored send-scans URL.
     */
    @l_2
    fun sendScanResults(@u url: String,
                        @h_2("Authorization") authorization: String,
                        @a scan: Scan): c
}
