/*
 * Runs the scan-sending worker through WorkManager against the test server and checks the database
 * afterwards. Rows are written directly with DBFlow, a validated network is reported, the one-off
 * send is enqueued, and the test waits on the unique work's state. A scan tied to the current
 * service is expected to reach the server and be deleted. A scan tied to a service with another
 * password is expected to be kept, and a service that is not current and has no scans is expected
 * to be removed. With nothing stored, the periodic send is expected to end cancelled.
 */
package co.taltevio.scannr.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import co.taltevio.scannr.AppTest;
import co.taltevio.scannr.database.ScanResultsApi;
import co.taltevio.scannr.database.ServiceData;
import co.taltevio.scannr.license.api.ScanningResult;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Collections;

public class SendScansWorkerTest extends AppTest {

    /**
     * Returns the same row so the caller can read the id assigned when it was saved.
     */
    private static <T> T save(Class<T> table, T row) {
        FlowManager.getModelAdapter(table).save(row, FlowManager.getWritableDatabaseForTable(table));
        return row;
    }

    /**
     * Builds a ScanningResult through the database converter from a JSON object holding only the
     * family name.
     */
    private static ScanningResult result(String familyName) {
        return new co.taltevio.scannr.database.ScanningDataConverter()
                .getModelValue("{\"kPPCustomerFamilyName\":\"" + familyName + "\"}");
    }

    /** Reports a validated network, as a phone has, then schedules a send as the app does. */
    private static void enqueueOnline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        SendScansWorker.Companion.enqueueOneTimeWork();
    }

    @Test
    public void scheduledSendSendsStoredScansAndKeepsRefusedOnes() {
        ServiceData receiver = save(ServiceData.class, new ServiceData(0, server.getUrl() + "/scans", "scanner", "secret"));
        // Differs from the receiver only in its password, and the scan tied to it is the one
        // expected to stay stored.
        ServiceData refusing = save(ServiceData.class, new ServiceData(0, server.getUrl() + "/scans", "scanner", "wrong"));
        save(ServiceData.class, new ServiceData(0, "https://unused.example", "", ""));
        preferences().setCurrentApiId(receiver.getId());
        save(ScanResultsApi.class, new ScanResultsApi(0, result("SMITH"), "2026-12-16", receiver));
        ScanResultsApi kept = save(ScanResultsApi.class, new ScanResultsApi(0, result("JONES"), "2026-12-16", refusing));

        enqueueOnline();

        waitUntil(() -> workState("one-off-scan-send") == WorkInfo.State.SUCCEEDED);
        assertEquals(1, server.scans.size());
        // The regex pulls the value of scanning_timestamp out of the request body; if the key were
        // missing, replaceAll would leave the whole body and the comparison would fail.
        assertEquals("2026-12-16", server.scans.get(0).replaceAll(".*\"scanning_timestamp\":\"([^\"]*)\".*", "$1"));
        assertEquals(Collections.singletonList(kept.getId()),
                SQLite.select().from(ScanResultsApi.class).queryList().stream().map(ScanResultsApi::getId).collect(java.util.stream.Collectors.toList()));
        assertEquals(2, SQLite.select().from(ServiceData.class).queryList().size());
        // Relies on the third service getting the id two above the first; no row with that id
        // should remain.
        assertNull(SQLite.select().from(ServiceData.class)
                .where(co.taltevio.scannr.database.ApiAdapter.idColumn.eq(receiver.getId() + 2)).querySingle());
    }

    @Test
    public void noScansLeftCancelsPeriodicSending() {
        enqueueOnline();
        waitUntil(() -> workState("periodic-scan-send") == WorkInfo.State.CANCELLED);
    }

    /**
     * Reads the first WorkInfo of the named unique work. get() blocks on the future, and any
     * exception is rethrown as AssertionError so the method fits inside a lambda.
     */
    private static WorkInfo.State workState(String name) {
        try {
            return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosForUniqueWork(name).get().get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
