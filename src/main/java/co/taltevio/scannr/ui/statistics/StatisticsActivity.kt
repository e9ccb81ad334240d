/*
 * Shows scan statistics for a chosen date range and forwards taps on the two date rows to the
 * presenter, which must be assigned before onCreate because the click handlers and onStart call
 * it. The two date texts are both what the user sees and the source the presenter reads back
 * through dateFrom and dateTo when it opens a picker. Each start resets the range to today and
 * reloads; each stop disposes the presenter.
 */
package co.taltevio.scannr.ui.statistics

import android.app.DatePickerDialog
import android.os.Bundle
import co.taltevio.scannr.domain.model.StatisticsData
import co.taltevio.scannr.ui.shared.BaseActivity
import co.taltevio.scannrapp.R
import kotlinx.android.synthetic.main.activity_statistics.*
import org.joda.time.DateTime

internal class StatisticsActivity : BaseActivity(), StatisticsView {

    override val dateFrom: String
        get() = textDateFrom.text.toString()
    override val dateTo: String
        get() = textDateTo.text.toString()

    lateinit var presenter: StatisticsPresenter

    override fun showDateTo(date: String) {
        textDateTo.text = date
    }

    override fun showDateFrom(date: String) {
        textDateFrom.text = date
    }

    override fun showStatistics(statisticsData: StatisticsData) {
        //Charts
        graphMale.scaleX = statisticsData.graphMaleScale
        // scaleX takes the share as a fraction, for example 0.25 for 25 percent, so each bar's
        // width follows its gender's share.
        graphFemale.scaleX = statisticsData.graphFemaleScale
        textGraphMalePercent.text = StringBuilder()
            .append("Male(")
            .append(statisticsData.malePercent)
            .append("%)")
        textGraphFemalePercent.text = StringBuilder()
            .append("Female(")
            .append(statisticsData.femalePercent)
            .append("%)")

        //Total
        textTotalNumOfScans.text = statisticsData.totalNumOfScans.toString()
        textAvarageYears.text = "${statisticsData.averageAge} y"
        textNumberOfMen.text = statisticsData.maleNumber.toString()
        textPercentMen.text = StringBuilder()
            .append("(")
            .append(statisticsData.malePercent)
            .append("%)")
        textNumberOfWomen.text = statisticsData.femaleNumber.toString()
        textPercentWomen.text = StringBuilder()
            .append("(")
            .append(statisticsData.femalePercent)
            .append("%)")
        textAgeYoungest.text = "${statisticsData.youngest} y"
        textAgeOldest.text = "${statisticsData.oldest} y"
    }

    /**
     * month is zero-based as DatePickerDialog expects, and the listener hands the picked date back
     * to the presenter in that same form.
     */
    override fun showDatePicker(isFrom: Boolean, date: DateTime, year: Int, month: Int, day: Int) {
        val datePicker = DatePickerDialog(
            this@StatisticsActivity,
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                if (isFrom) {
                    presenter.onDateFromSelected(day, month, year)
                } else {
                    presenter.onDateToSelected(day, month, year)
                }
            },
            year,
            month,
            day
        )
        if (isFrom) {
            // For the start picker, date is the current end date, so the latest selectable start
            // is the day before it.
            datePicker.datePicker.maxDate = date.minusDays(1).millis
        } else {
            // The end picker cannot go past the current moment.
            datePicker.datePicker.maxDate = DateTime().millis
        }
        datePicker.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statistics)
        setupToolbar(statisticsToolbar)
        layoutFrom.setOnClickListener {
            presenter.onFromDateClicked()
        }
        layoutTo.setOnClickListener {
            presenter.onToDateClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen replaces any picked range with today.
        presenter.selectToday()
    }

    override fun onStop() {
        super.onStop()
        presenter.dispose()
    }

}
