/*
 * Uploads stored scan results in the background to the service attached to each scan, and deletes
 * each row once its upload completes. enqueueOneTimeWork queues one network-bound run and restarts
 * a periodic run as well. doWork reads every ScanResultsApi row and posts those that have a date,
 * data and a service URL. It then deletes ServiceData rows that are no longer referenced, and
 * cancels the periodic job once no scan results remain.
 */
package co.taltevio.scannr.utils

import android.content.Context
import android.util.Base64
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.taltevio.scannr.ScannrApp
import co.taltevio.scannr.database.ScanResultsApi
import co.taltevio.scannr.database.ServiceData
import co.taltevio.scannr.license.api.Scan
import co.taltevio.scannr.di.processing.Preferences
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SendScansWorker(
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    companion object {

        /**
         * Shared by the one-off and periodic requests, so neither runs without a network
         * connection.
         */
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        fun enqueueOneTimeWork() {
            val work = OneTimeWorkRequestBuilder<SendScansWorker>()
                .setConstraints(constraints)
                .build()
            // KEEP drops this request while a one-off send with the same name is still pending or
            // running, so repeated calls do not pile up.
            WorkManager.getInstance(ScannrApp.instance).enqueueUniqueWork(
                "one-off-scan-send",
                ExistingWorkPolicy.KEEP,
                work
            )

            // Runs on every enqueue, and with REPLACE below this restarts the periodic schedule
            // each time.
            schedulePeriodicWork()
        }

        fun cancelPeriodicWork() {
            WorkManager.getInstance(ScannrApp.instance).cancelUniqueWork("periodic-scan-send")
        }

        private fun schedulePeriodicWork() {
            // Repeats every 30 minutes with a 15-minute flex window, so each run falls within the
            // last 15 minutes of its period.
            val work = PeriodicWorkRequestBuilder<SendScansWorker>(
                30,
                TimeUnit.MINUTES,
                15,
                TimeUnit.MINUTES
            )
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(ScannrApp.instance).enqueueUniquePeriodicWork(
                "periodic-scan-send",
                ExistingPeriodicWorkPolicy.REPLACE,
                work
            )
        }
    }

    /**
     * Returns success whatever happens to the individual sends; a row that is not sent stays in
     * the table for a later run.
     */
    override fun doWork(): Result {
        val api = ScannrApp.instance.appComponent.getApiService()

        val scanResults = (SQLite.select() from ScanResultsApi::class)
            .queryList()
            .filterNotNull()

        scanResults
            .filter {
                // Rows missing a date or data are never sent or deleted here, so they keep the
                // table non-empty and the periodic job alive.
                it.date != null && it.data != null
            }
            .forEach {
                val scan = Scan(
                    it.date!!, // checked above
                    it.data!!  // checked above
                )

                val serviceData = it.serviceData

                // Rows with no service data or a blank URL are also skipped and kept.
                if (serviceData != null && !serviceData.url.isNullOrBlank()) {

                    // Basic auth header only when both credentials are present
                    var authHeader: String? = null
                    val username = serviceData.username
                    val password = serviceData.password
                    // For example, username "a" and password "b" give "Basic YTpi"; NO_WRAP keeps
                    // the header value on one line with no trailing newline.
                    if (!username.isBlank() && !password.isBlank()) {
                        authHeader = "Basic " + Base64.encodeToString(
                            "$username:$password".toByteArray(Charsets.UTF_8),
                            Base64.NO_WRAP
                        )
                    }

                    // A failed send is only logged and its row is kept; only onComplete deletes
                    // the row that was just sent.
                    api.sendScanResults(serviceData.url, authHeader, scan)
                        .subscribeBy(
                            onError = { error -> Timber.e(error) },
                            onComplete = {
                                // Remove once finally sent to server
                                FlowManager.getWritableDatabaseForTable(ScanResultsApi::class.java)
                                    .let { db -> FlowManager.getModelAdapter(ScanResultsApi::class.java).delete(it, db) }
                            }
                        )
                }
            }

        // Runs after the send loop, so the pruning below sees whatever rows are left at that
        // point.
        removeUnusedServiceData(ScannrApp.instance.appComponent.getPreferences())

        return Result.success()
    }

    private fun removeUnusedServiceData(prefs: Preferences) {
        val serviceData = (SQLite.select() from ServiceData::class).queryList()
        val scanResults = (SQLite.select() from ScanResultsApi::class).queryList()

        // Keeps the ServiceData rows that are not the current API and that no remaining scan
        // result refers to, compared with ==; those rows are then deleted.
        val filtered = serviceData
            .filter { it.id != prefs.currentApiId }
            .filter { api ->
                scanResults
                    .filter { it.serviceData != null }
                    .none { api == it.serviceData }
            }

        filtered.forEach {
            FlowManager.getWritableDatabaseForTable(ServiceData::class.java)
                .let { db -> FlowManager.getModelAdapter(ServiceData::class.java).delete(it, db) }
        }

        // With no scan results left the periodic job has nothing to do, so it is cancelled until
        // the next enqueueOneTimeWork.
        if (scanResults.isEmpty()) {
            cancelPeriodicWork()
        }
    }
}
