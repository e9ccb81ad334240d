/*
 * Gson model of one scan record: when it was scanned, kept as text, and its result.
 */
package co.taltevio.scannr.license.api

import com.google.gson.annotations.SerializedName

data class Scan(
        @SerializedName("scanning_timestamp") val timestamp: String,

        @SerializedName("scanning_result") val scanResult: ScanningResult
)
