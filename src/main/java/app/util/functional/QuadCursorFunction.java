package app.util.functional;

import android.database.sqlite.SQLiteCursor;

/**
 * Functional interface to use an instance as function which takes four params and outputs
 * an instance of {@link SQLiteCursor}.
 */
public interface QuadCursorFunction<P1, P2, P3, P4, R> {

    /**
     * Parameters are plain Objects, so any argument types compile.
     */
    SQLiteCursor apply(Object p1, Object p2, Object p3, Object p4);
}
