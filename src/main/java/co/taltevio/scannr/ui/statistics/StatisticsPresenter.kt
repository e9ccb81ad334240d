/*
 * Keeps the selected date range and turns the Statistics rows inside it into one StatisticsData
 * for the view. Every change to either bound, and selectToday, parses day/month/year text into a
 * DateTime and reloads. selectToday must run before a picker opens, or the lateinit bounds are
 * read unset. The month moves between the picker's zero-based index and the one-based text.
 */
package co.taltevio.scannr.ui.statistics

import co.taltevio.scannr.database.Statistics
import co.taltevio.scannr.database.StatisticsAdapter
import co.taltevio.scannr.domain.model.StatisticsData
import co.taltevio.scannr.ui.shared.messages.StringFormatter
import co.taltevio.scannrapp.R
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

internal class StatisticsPresenter(private var view: StatisticsView,
                                   private var stringManager: StringFormatter) {
    private val disposables = CompositeDisposable()
    /**
     * Start bounds get 00:00:00 and end bounds 23:59:59, so both end days are wholly inside the
     * range.
     */
    private val dateFormatter = DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss")
    private lateinit var dateFrom: DateTime
    private lateinit var dateTo: DateTime
    /**
     * One pass over the rows gives counts, age extremes and gender totals; gender is compared with
     * the localized male and female strings, so any other value adds only to the total.
     */
    private fun loadStatistics() {
        var totalNumberOfScans = 0.0
        var youngest = 0
        var oldest = 0
        var averageAge = 0.0
        var sumOfAges = 0
        var maleNumber = 0
        var femaleNumber = 0
        var malePercentPrecise: Double
        var femalePercentPrecise: Double
        var malePercent: Int
        var femalePercent: Int

        SQLite.select()
            .from(Statistics::class)
            .where(StatisticsAdapter.dateColumn.greaterThanOrEq(dateFrom))
            .and(StatisticsAdapter.dateColumn.lessThanOrEq(dateTo))
            .queryList()
            .forEach {
                totalNumberOfScans++
                sumOfAges += it.age
                if (youngest > it.age || youngest == 0) {
                    youngest = it.age
                }
                if (oldest < it.age) {
                    oldest = it.age
                }
                if (it.gender == stringManager.format(R.string.person_male)) {
                    maleNumber++
                }
                if (it.gender == stringManager.format(R.string.person_female)) {
                    femaleNumber++
                }
            }
        // With no rows this divides by 0.0 and gives NaN, which toInt() turns into 0, so both
        // percents read 0.
        malePercentPrecise = maleNumber / totalNumberOfScans * 100
        femalePercentPrecise = femaleNumber / totalNumberOfScans * 100
        // toInt() truncates: 2 men out of 3 scans is 66.66 precise and 66 shown, while the bar
        // uses the precise share.
        malePercent = malePercentPrecise.toInt()
        femalePercent = femalePercentPrecise.toInt()
        val graphMaleScale: Float
        val graphFemaleScale: Float
        // When both sides are under one percent, as with no rows, each bar is drawn at half width.
        if (malePercent < 1 && femalePercent < 1) {
            graphMaleScale = 0.5f
            graphFemaleScale = 0.5f
        } else {
            graphMaleScale = (malePercentPrecise / 100).toFloat()
            graphFemaleScale = (femalePercentPrecise / 100).toFloat()
        }
        if (totalNumberOfScans != 0.0) {
            // Rounded to a whole number: ages summing 95 over 2 scans give 47.5, shown as 48.
            averageAge = Math.round((sumOfAges / totalNumberOfScans)).toDouble()
        }
        view.showStatistics(
            StatisticsData(
                graphMaleScale = graphMaleScale,
                graphFemaleScale = graphFemaleScale,
                totalNumOfScans = totalNumberOfScans.toInt(),
                averageAge = averageAge,
                maleNumber = maleNumber,
                malePercent = malePercent,
                femaleNumber = femaleNumber,
                femalePercent = femalePercent,
                youngest = youngest,
                oldest = oldest
            )
        )
    }

    fun onDateFromSelected(day: Int, month: Int, year: Int) {
        // The picker's month is zero-based, so index 2 is written as 3.
        val date = "$day/${month + 1}/$year"
        dateFrom = dateFormatter.parseDateTime("$date 00:00:00")
        view.showDateFrom(date)
        loadStatistics()
    }

    fun onDateToSelected(day: Int, month: Int, year: Int) {
        val date = "$day/${month + 1}/$year"
        dateTo = dateFormatter.parseDateTime("$date 23:59:59")
        // An end earlier than the start moves the start to that same day, which reloads once
        // before the reload below.
        if (dateTo.isBefore(dateFrom)) {
            onDateFromSelected(day, month, year)
        }
        view.showDateTo(date)
        loadStatistics()
    }

    fun selectToday() {
        val today = DateTime()
        // Joda months are already one-based, so no shift is made here.
        val toDay = "${today.dayOfMonth}/${today.monthOfYear}/${today.year}"
        dateFrom = dateFormatter.parseDateTime("$toDay 00:00:00")
        view.showDateFrom(toDay)
        dateTo = dateFormatter.parseDateTime("$toDay 23:59:59")
        view.showDateTo(toDay)
        loadStatistics()
    }

    fun onFromDateClicked() {
        // Splits the shown text into year, zero-based month and day, and passes dateTo so the
        // start picker can be capped by it.
        view.dateFrom.split("/").let { dateList ->
            view.showDatePicker(true, dateTo, dateList[2].toInt(), dateList[1].toInt() - 1, dateList[0].toInt())
        }
    }

    fun onToDateClicked() {
        view.dateTo.split("/").let { dateList ->
            view.showDatePicker(false, dateTo, dateList[2].toInt(), dateList[1].toInt() - 1, dateList[0].toInt())
        }
    }

    fun dispose() {
        disposables.dispose()
    }
}
