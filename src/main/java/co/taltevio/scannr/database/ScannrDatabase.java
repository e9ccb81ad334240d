package co.taltevio.scannr.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * The app's database and its three tables, in the order they are created.
 */
public final class ScannrDatabase extends DatabaseDefinition {

    public ScannrDatabase() {
        addModelAdapter(new ApiAdapter(this));
        addModelAdapter(new ScanResultsForApiAdapter(this));
        addModelAdapter(new StatisticsAdapter(this));
    }

    @Override
    public String getDatabaseName() {
        return "ScannrDatabase";
    }

    @Override
    public int getDatabaseVersion() {
        return 1;
    }
}
