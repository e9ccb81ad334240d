package co.taltevio.scannr.di.results

import co.taltevio.scannr.domain.model.DateTimeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Built once at first access, so every user of this instance gets the same type adapters.
 */
object GsonProvider {

    val gson: Gson

    init {
        val builder = GsonBuilder()
        // Registers DateTimeAdapter for org.joda.time.DateTime. Without it, values of that type would be
        // serialized with the default reflection handling.
        builder.registerTypeAdapter(org.joda.time.DateTime::class.java, DateTimeAdapter())
        gson = builder.create()
    }
}
