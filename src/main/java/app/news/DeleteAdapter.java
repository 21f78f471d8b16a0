/*
 * Holds the shared delete statement that removes every news row whose `from` column equals the
 * single bound argument.
 */
package app.news;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAdapter extends SharedSQLiteStatement {
    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM news WHERE `from` = ?";
    }
}
