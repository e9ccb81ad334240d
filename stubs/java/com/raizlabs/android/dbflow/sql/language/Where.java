/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, doing the work over Android's own SQLite. */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/** A SELECT with its conditions; the values go to SQLite as bound arguments. */
public class Where<T> {
    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.clause();

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    private Cursor query(DatabaseWrapper database, String limit) {
        String sql = "SELECT " + from.select.columns + " FROM " + FlowManager.getTableName(from.table);
        List<Object> values = conditions.getArguments();
        if (!conditions.getQuery().equals("()")) {
            sql += " WHERE " + conditions.getQuery();
        }
        String[] arguments = new String[values.size()];
        for (int i = 0; i < arguments.length; i++) {
            // Each value is bound as its String.valueOf text, so a Boolean goes in as "true";
            // DBFlow instead writes values into the SQL itself, with booleans as 1 or 0.
            arguments[i] = String.valueOf(values.get(i));
        }
        return database.rawQuery(sql + limit, arguments);
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = new FlowCursor(query(FlowManager.getWritableDatabaseForTable(from.table), ""))) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        try (FlowCursor cursor = new FlowCursor(query(FlowManager.getWritableDatabaseForTable(from.table), " LIMIT 1"))) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        }
    }

    /** Whether a row matches: for a count, whether it is above zero. */
    public boolean hasData(DatabaseWrapper database) {
        try (Cursor cursor = query(database, "")) {
            return cursor.moveToFirst() && (!from.select.columns.startsWith("COUNT") || cursor.getLong(0) > 0);
        }
    }
}
