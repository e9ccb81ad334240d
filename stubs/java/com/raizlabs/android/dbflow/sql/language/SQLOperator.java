/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, doing the work over Android's own SQLite. */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A condition of a WHERE clause: its SQL with ? placeholders, and the values they take. */
public interface SQLOperator {
    String getQuery();

    List<Object> getArguments();
}
