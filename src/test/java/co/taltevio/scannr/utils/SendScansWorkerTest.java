package co.taltevio.scannr.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import co.taltevio.scannr.AppTest;
import co.taltevio.scannr.database.ScanResultsApi;
import co.taltevio.scannr.database.ServiceData;
import co.taltevio.scannr.license.api.ScanningResult;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

public class SendScansWorkerTest extends AppTest {

    private static <T> T save(Class<T> table, T row) {
        FlowManager.getModelAdapter(table).save(row, FlowManager.getWritableDatabaseForTable(table));
        return row;
    }

    private static ScanningResult result(String familyName) {
        return new co.taltevio.scannr.database.ScanningDataConverter()
                .getModelValue("{\"kPPCustomerFamilyName\":\"" + familyName + "\"}");
    }

    private static void runWorker() {
        new SendScansWorker(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(),
                null, null, null, null)).doWork();
    }

    @Test
    public void sendsStoredScansAndKeepsRefusedOnes() {
        ServiceData receiver = save(ServiceData.class, new ServiceData(0, server.getUrl() + "/scans", "scanner", "secret"));
        ServiceData refusing = save(ServiceData.class, new ServiceData(0, server.getUrl() + "/scans", "", ""));
        save(ServiceData.class, new ServiceData(0, "https://unused.example", "", ""));
        preferences().setCurrentApiId(receiver.getId());
        save(ScanResultsApi.class, new ScanResultsApi(0, result("SMITH"), "2026-12-16", receiver));
        ScanResultsApi kept = save(ScanResultsApi.class, new ScanResultsApi(0, result("JONES"), "2026-12-16", refusing));

        runWorker();

        assertEquals(1, server.scans.size());
        assertEquals("2026-12-16", server.scans.get(0).replaceAll(".*\"scanning_timestamp\":\"([^\"]*)\".*", "$1"));
        assertEquals(Collections.singletonList(kept.getId()),
                SQLite.select().from(ScanResultsApi.class).queryList().stream().map(ScanResultsApi::getId).collect(java.util.stream.Collectors.toList()));
        assertEquals(2, SQLite.select().from(ServiceData.class).queryList().size());
        assertNull(SQLite.select().from(ServiceData.class)
                .where(co.taltevio.scannr.database.ApiAdapter.idColumn.eq(receiver.getId() + 2)).querySingle());
    }

    @Test
    public void noScansLeftCancelsPeriodicSending() throws Exception {
        SendScansWorker.Companion.enqueueOneTimeWork();
        runWorker();
        assertEquals(androidx.work.WorkInfo.State.CANCELLED, androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("periodic-scan-send").get().get(0).getState());
    }
}
