/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, doing the work over Android's own SQLite. */
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/** Conditions joined with AND. */
public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> operators = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator operator) {
        operators.add(operator);
        return this;
    }

    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder("(");
        for (SQLOperator operator : operators) {
            query.append(query.length() > 1 ? " AND " : "").append(operator.getQuery());
        }
        return query.append(")").toString();
    }

    @Override
    public List<Object> getArguments() {
        List<Object> arguments = new ArrayList<>();
        for (SQLOperator operator : operators) {
            arguments.addAll(operator.getArguments());
        }
        return arguments;
    }
}
