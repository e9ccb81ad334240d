/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, doing the work over Android's own SQLite. */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/** A column whose values are compared as they are. */
public class Property<T> implements IProperty {
    private final String name;

    public Property(Class<?> table, String name) {
        this.name = QueryBuilder.quoteIfNeeded(name);
    }

    @Override
    public String getName() {
        return name;
    }

    protected Object toDatabaseValue(T value) {
        return value;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(name, "=", toDatabaseValue(value));
    }

    public Operator<T> greaterThanOrEq(T value) {
        return new Operator<>(name, ">=", toDatabaseValue(value));
    }

    public Operator<T> lessThanOrEq(T value) {
        return new Operator<>(name, "<=", toDatabaseValue(value));
    }
}
