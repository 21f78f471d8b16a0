/*
 * Writes a list of News rows in one transaction using the DAO's shared insert statement, and
 * returns Unit to the coroutine caller.
 */
package app.news;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertCallable implements Callable {

    public InsertCallable(NewsDaoImpl daoImpl, List list) {
        this.daoImpl = daoImpl;
        this.entities = list;
    }

    public final NewsDaoImpl daoImpl;
    public final List entities;

    @Override
    public Object call() throws Exception {
        daoImpl.__db.beginTransaction();
        try {
            InsertAdapter adapter = daoImpl.__insertAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            // The inner finally returns the statement to the adapter even if a bind or insert
            // throws, before the outer catch ends the transaction.
            try {
                for (Object entity : entities) {
                    adapter.bind(statement, entity);
                    statement.executeInsert();
                }
            } finally {
                adapter.release(statement);
            }
            // Marked successful only after every entity is inserted; any exception skips this
            // line, so endTransaction rolls back the whole batch.
            daoImpl.__db.setTransactionSuccessful();
            daoImpl.__db.endTransaction();
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            daoImpl.__db.endTransaction();
            throw throwable;
        }
    }
}
