/*
 * Turns a Throwable into calls on an ErrorListener. HTTP errors whose body converts to
 * ErrorResponse go to showError with the server message and status code. HTTP errors without such
 * a body, and errors that are neither HTTP nor IO, go to showUnknownError, and IO failures go to
 * showNetworkError. Any exception raised during this is logged and reported as an unknown error.
 */
package co.taltevio.scannr.di.results

import co.taltevio.scannr.ScannrApp
import co.taltevio.scannr.errors.ErrorListener
import co.taltevio.scannr.license.api.ErrorResponse
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Retrofit
import timber.log.Timber

private fun parseApiError(exception: HttpException, retrofit: Retrofit): ErrorResponse? {
    return exception.response()?.errorBody()?.let { parseErrorBody(it, retrofit, ErrorResponse::class.java) }
}

/**
 * Asks the Retrofit instance for its converter for the given class, with no annotations; convert
 * can throw on a malformed body, and handleError catches that.
 */
private fun <ApiErrorResponse> parseErrorBody(errorBody: ResponseBody, retrofit: Retrofit, apiErrorResponseClass: Class<ApiErrorResponse>): ApiErrorResponse? {
    val converter = retrofit.responseBodyConverter<ApiErrorResponse>(apiErrorResponseClass, arrayOfNulls<Annotation>(0))
    return converter.convert(errorBody)
}

fun handleError(throwable: Throwable, errorListener: ErrorListener) {
    try {
        when (throwable) {
            is HttpException -> {
                val errorResponse = parseApiError(throwable, ScannrApp.instance.appComponent.getRetrofit())

                if (errorResponse != null) {
                    // A null message from the server becomes an empty string.
                    errorListener.showError(errorResponse.error.orEmpty(), throwable.code())
                } else {
                    errorListener.showUnknownError(throwable)
                }
            }
            is IOException -> errorListener.showNetworkError(throwable)
            else -> {
                Timber.e(throwable)
                errorListener.showUnknownError(throwable)
            }
        }
    } catch (e: Throwable) {
        // Also catches exceptions thrown from the listener calls above.
        Timber.e(e)
        errorListener.showUnknownError(throwable)
    }
}
