package co.taltevio.scannr.database

import org.joda.time.DateTime

/**
 * One scanned holder's gender and age, for the statistics screen (table `Statistics`).
 */
data class Statistics(
    var id: Int = 0,
    var date: DateTime? = null,
    var gender: String? = null,
    var age: Int = 0
)
