package co.taltevio.scannr.di.results

import co.taltevio.scannr.ScannrApp
import co.taltevio.scannr.errors.ErrorListener
import co.taltevio.scannr.license.api.ErrorResponse
import java.io.IOException
import l.h0
import retrofit2.HttpException
import retrofit2.t

/**
 * A missing error body yields null, which handleError reports as an unknown error.
 */
private fun parseApiError(exception: HttpException, retrofit: t): ErrorResponse? {
    return exception.c()?.d()?.let { parseErrorBody(it, retrofit, ErrorResponse::class.java) }
}

private fun <ApiErrorResponse> parseErrorBody(errorBody: h0, retrofit: t, apiErrorResponseClass: Class<ApiErrorResponse>): ApiErrorResponse? {
    // Uses the converter Retrofit has registered for the class, so the body is parsed the same way
    // as normal responses.
    val converter = retrofit.h<ApiErrorResponse>(apiErrorResponseClass, arrayOfNulls<Annotation>(0))
    return converter.a(errorBody)
}

fun handleError(throwable: Throwable, errorListener: ErrorListener) {
    // Any exception while parsing or dispatching falls through to the catch, which logs it and
    // shows the unknown error for the original throwable.
    try {
        when (throwable) {
            is HttpException -> {
                val errorResponse = parseApiError(throwable, ScannrApp.instance.appComponent.retrofit())

                if (errorResponse != null) {
                    errorListener.showError(errorResponse.error, throwable.a())
                } else {
                    errorListener.showUnknownError(throwable)
                }
            }
            is IOException -> errorListener.showNetworkError(throwable)
            else -> {
                o.a.a.c(throwable)
                errorListener.showUnknownError(throwable)
            }
        }
    } catch (e: Throwable) {
        o.a.a.c(e)
        errorListener.showUnknownError(throwable)
    }
}
