package co.taltevio.scannr.database

import com.raizlabs.android.dbflow.converter.TypeConverter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Stores a DateTime as ISO text in UTC, so stored dates sort and compare in time order.
 */
class DateTimeConverter : TypeConverter<String, DateTime>() {

    override fun getDBValue(model: DateTime): String = model.withZone(DateTimeZone.UTC).toString()

    override fun getModelValue(data: String?): DateTime? = data?.let { DateTime.parse(it).withZone(DateTimeZone.getDefault()) }
}
