/*
 * Runs the shared delete statement for one `from` value inside a transaction and returns how many
 * rows it removed. It borrows the statement from the DAO's DeleteAdapter and binds the value. On
 * success and on failure alike, it ends the transaction and hands the statement back before
 * returning or rethrowing.
 */
package app.news;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteCallable implements Callable {

    public DeleteCallable(NewsDaoImpl daoImpl, String from) {
        this.daoImpl = daoImpl;
        this.from = from;
    }

    public final NewsDaoImpl daoImpl;
    public final String from;

    @Override
    public Integer call() throws Exception {
        SupportSQLiteStatement statement = this.daoImpl.__deleteAdapter.acquire();
        String from = this.from;
        // A null value binds SQL NULL, and `from` = NULL is never true, so zero rows are deleted.
        if (from == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, from);
        }
        this.daoImpl.__db.beginTransaction();
        try {
            Integer deletedRows = Integer.valueOf(statement.executeUpdateDelete());
            this.daoImpl.__db.setTransactionSuccessful();
            this.daoImpl.__db.endTransaction();
            this.daoImpl.__deleteAdapter.release(statement);
            return deletedRows;
        } catch (Throwable throwable) {
            this.daoImpl.__db.endTransaction();
            this.daoImpl.__deleteAdapter.release(statement);
            throw throwable;
        }
    }
}
