/*
 * Retrofit interface for the licensing backend. Account creation, sessions, purchases, password
 * handling and licence lookup use paths with a leading slash, which Retrofit resolves against the
 * host of its base URL. Each of these emits the parsed response body as a Single. Scan results
 * instead go to a caller-supplied absolute URL and only signal completion.
 */
package co.taltevio.scannr.di.results

import co.taltevio.scannr.license.api.ForgotPasswordRequest
import co.taltevio.scannr.license.api.ForgotPasswordResponse
import co.taltevio.scannr.license.api.LicenseResponse
import co.taltevio.scannr.license.api.PurchaseRequest
import co.taltevio.scannr.license.api.PurchaseResponse
import co.taltevio.scannr.license.api.RegisterRequest
import co.taltevio.scannr.license.api.ResetPasswordRequest
import co.taltevio.scannr.license.api.Scan
import co.taltevio.scannr.license.api.User
import co.taltevio.scannr.license.api.UserResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Url

interface ScannrApi {

    @POST("/api/v1/users")
    fun createUser(@Body user: RegisterRequest): Single<UserResponse>

    @POST("/api/v1/sessions")
    fun createSession(@Body user: User): Single<UserResponse>

    @POST("/api/v1/purchases")
    fun createPurchase(@Body request: PurchaseRequest): Single<PurchaseResponse>

    /**
     * Shares its path with createPassword; the HTTP method alone decides which server action runs.
     */
    @PUT("/api/v1/passwords")
    fun updatePassword(@Body user: ResetPasswordRequest): Single<UserResponse>

    @POST("/api/v1/passwords")
    fun createPassword(@Body request: ForgotPasswordRequest): Single<ForgotPasswordResponse>

    @GET("/api/v1/licenses")
    fun getLicenses(): Single<LicenseResponse>

    /**
     * Retrofit leaves out the Authorization header when authorization is null.
     */
    @POST
    fun sendScanResults(@Url url: String,
                        @Header("Authorization") authorization: String?,
                        @Body scan: Scan): Completable
}
