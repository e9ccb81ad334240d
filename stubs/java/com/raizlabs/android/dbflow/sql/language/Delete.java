/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, doing the work over Android's own SQLite. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

public final class Delete {
    private Delete() {
    }

    /** Deletes every row of the table. */
    public static void table(Class<?> table) {
        FlowManager.getWritableDatabaseForTable(table).execSQL("DELETE FROM " + FlowManager.getTableName(table));
    }
}
