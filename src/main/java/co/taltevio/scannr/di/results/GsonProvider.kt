package co.taltevio.scannr.di.results

import co.taltevio.scannr.domain.model.DateTimeAdapter
import com.google.gson.f_2
import com.google.gson.g_2

/**
 * Built once at first access, so every user of this instance gets the same type adapters.
 */
object GsonProvider {

    val gson: f_2

    init {
        val builder = g_2()
        // Registers DateTimeAdapter for org.joda.time.b. Without it, values of that type would be
        // serialized with the default reflection handling.
        builder.c(org.joda.time.b::class.java, DateTimeAdapter())
        gson = builder.b()
    }
}
