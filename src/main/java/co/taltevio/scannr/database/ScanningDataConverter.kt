/*
 * Both directions use the one shared GsonProvider.gson, so a row reads back with the same mapping
 * it was written with.
 */
package co.taltevio.scannr.database

import co.taltevio.scannr.di.results.GsonProvider
import co.taltevio.scannr.license.api.ScanningResult
import com.raizlabs.android.dbflow.converter.TypeConverter

/**
 * Stores a ScanningResult as its JSON text.
 */
class ScanningDataConverter : TypeConverter<String, ScanningResult>() {

    override fun getDBValue(model: ScanningResult): String = GsonProvider.gson.toJson(model)

    /**
     * A null column yields a null model without calling Gson.
     */
    override fun getModelValue(data: String?): ScanningResult? =
        data?.let { GsonProvider.gson.fromJson(it, ScanningResult::class.java) }
}
