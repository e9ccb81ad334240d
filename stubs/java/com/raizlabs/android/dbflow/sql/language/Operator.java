/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, doing the work over Android's own SQLite. */
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collections;
import java.util.List;

/** column OP ?, with its value. */
public class Operator<T> implements SQLOperator {
    private final String column;
    private final String operation;
    private final Object value;

    public Operator(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public String getQuery() {
        return value == null ? column + (operation.equals("=") ? " IS NULL" : operation + "NULL") : column + operation + "?";
    }

    @Override
    public List<Object> getArguments() {
        return value == null ? Collections.emptyList() : Collections.singletonList(value);
    }
}
