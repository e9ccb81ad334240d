package co.taltevio.scannr.di.results

import android.os.Build
import co.taltevio.scannr.ScannrApp
import co.taltevio.scannr.di.module.ApiModule
import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannrapp.R
import okhttp3.Response
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * This class sets user agent headers, and account headers for the licensing API.
 */
class UserAgentInterceptor(private val preferences: Preferences) : Interceptor {

    companion object {

        /**
         * The shared User-Agent header is overwritten; X-USER-AGENT carries the longer variant
         * with type and SDK level.
         */
        private const val HEADER_USER_AGENT = "User-Agent"

        /**
         * Host of the licensing API; only requests to it get the account headers.
         */
        private val apiHost get() = ApiModule.baseUrl.toHttpUrlOrNull()?.host
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val builder = chain.request().newBuilder()

        builder.header(HEADER_USER_AGENT, buildUserAgent())
        builder.header("X-USER-AGENT", buildUserAgentWithType())

        // The check runs after the agent headers are set but before the request proceeds, so every
        // request fails while the host is null.
        if (apiHost == null) {
            throw RuntimeException("Parsed API host is null! Something went very wrong.")
        }

        // Account headers go only to the licensing host, and only when both stored email and token
        // are non-empty. After clear(), no account headers are sent.
        if (chain.request().url.host == apiHost && preferences.accountEmail.isNotEmpty() && preferences.accountToken.isNotEmpty()) {
            builder.header("X-Email", preferences.accountEmail)
            builder.header("X-Token", preferences.accountToken)
        }

        return chain.proceed(builder.build())
    }

    /**
     * Formatting user agent string.
     * Anything else than **alphanumeric characters** in the application name is replaced with a space.
     *
     * @return user agent header.
     */
    private fun buildUserAgent(): String {
        // Non-alphanumerics become spaces and only the ends are trimmed. For example, "Scan & Go"
        // gives "Scan   Go" with three inner spaces.
        return "${ScannrApp.instance.getString(R.string.app_name)
                .replace(Regex("[^A-Za-z0-9]"), " ").trim()}" +
                "/1.3.0+b0 (co.taltevio.scannrapp; build:1030000; " +
                "Android ${Build.VERSION.RELEASE}) okhttp/4.7.2"
    }

    private fun buildUserAgentWithType(): String {
        return "${ScannrApp.instance.getString(R.string.app_name)
                .replace(Regex("[^A-Za-z0-9]"), " ").trim()}" +
                "/1.3.0+b0 (co.taltevio.scannrapp; build:1030000; " +
                "type:release; " +
                "os:Android ${Build.VERSION.RELEASE}; " +
                "sdk:${Build.VERSION.SDK_INT}) okhttp/4.7.2"
    }
}
