/*
 * Contract the statistics presenter drives: it pushes date texts, picker requests and computed
 * figures, and reads the shown date texts back.
 */
package co.taltevio.scannr.ui.statistics

import co.taltevio.scannr.domain.model.StatisticsData
import co.taltevio.scannr.ui.shared.BaseView
import org.joda.time.DateTime

internal interface StatisticsView : BaseView {
    fun showDateTo(date: String)
    fun showDateFrom(date: String)
    fun showDatePicker(isFrom: Boolean, date: DateTime, year: Int, month: Int, day: Int)
    fun showStatistics(statisticsData: StatisticsData)
    val dateFrom: String
    val dateTo: String
}
