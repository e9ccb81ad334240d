/*
 * Checks the statistics screen's figures against rows saved straight into the Statistics table.
 * With no rows every field reads zero. With rows it first counts only today, and after a start
 * date is picked in the date picker it counts the wider range.
 */
package co.taltevio.scannr.ui.statistics;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.app.Dialog;

import co.taltevio.scannr.AppTest;
import co.taltevio.scannr.database.Statistics;
import co.taltevio.scannrapp.R;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


public class StatisticsActivityTest extends AppTest {

    /**
     * Writes the row directly through DBFlow's model adapter into the table's writable database,
     * passing 0 as the id.
     */
    private static void store(DateTime date, String gender, int age) {
        Statistics row = new Statistics(0, date, gender, age);
        FlowManager.getModelAdapter(Statistics.class).save(row, FlowManager.getWritableDatabaseForTable(Statistics.class));
    }

    @Test
    public void emptyRangeShowsZeros() {
        StatisticsActivity screen = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        assertEquals("0", text(screen, R.id.textTotalNumOfScans));
        assertEquals("0 y", text(screen, R.id.textAgeYoungest));
    }

    @Test
    public void countsTodayThenTheChosenRange() {
        DateTime now = DateTime.now();
        store(now, "Male", 30);
        store(now, "Female", 40);
        store(now, "Male", 50);
        // Two days old, so it is left out of the default range and counted only once the range
        // starts three days back.
        store(now.minusDays(2), "Female", 20);
        StatisticsActivity screen = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        assertEquals("3", text(screen, R.id.textTotalNumOfScans));
        assertEquals("2", text(screen, R.id.textNumberOfMen));
        // Two men of three is 66.7%, shown as 66, so the percentage is cut off rather than
        // rounded; the one woman gives 33.
        assertEquals("(66%)", text(screen, R.id.textPercentMen));
        assertEquals("(33%)", text(screen, R.id.textPercentWomen));
        // The average of 30, 40 and 50 is 40.0, shown with one decimal, while the youngest and
        // oldest ages are whole numbers.
        assertEquals("40.0 y", text(screen, R.id.textAvarageYears));
        assertEquals("30 y", text(screen, R.id.textAgeYoungest));
        assertEquals("50 y", text(screen, R.id.textAgeOldest));

        screen.findViewById(R.id.layoutFrom).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DateTime from = now.minusDays(3);
        // DatePickerDialog counts months from 0 and Joda from 1, hence the minus one.
        picker.updateDate(from.getYear(), from.getMonthOfYear() - 1, from.getDayOfMonth());
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Lets the screen process the new start date before the figures are read.
        ShadowLooper.idleMainLooper();
        assertEquals("4", text(screen, R.id.textTotalNumOfScans));
        assertEquals("20 y", text(screen, R.id.textAgeYoungest));
    }
}
