/*
 * Loads every news row matching the query it was given and maps each cursor row to a News.
 * NewsDaoImpl.observeByFrom passes it to the invalidation tracker's LiveData, which may call it
 * many times with the same bound query.
 */
package app.news;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class QueryCallable implements Callable {

    public QueryCallable(NewsDaoImpl newsDaoImpl, RoomSQLiteQuery statement) {
        this.daoImpl = newsDaoImpl;
        this.statement = statement;
    }

    public final NewsDaoImpl daoImpl;
    public final RoomSQLiteQuery statement;

    /**
     * The query is released only when this object is garbage-collected, since each LiveData
     * refresh calls call() again on the same bound statement.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public List<News> call() throws Exception {
        Cursor cursor = DBUtil.query(daoImpl.__db, statement, false, null);
        try {
            // Column positions are resolved once per run; the loop then reads each row by index,
            // with isNull turning SQL NULL text into a Java null.
            int idIndex = a0.e_2.e(cursor, "id");
            int urlIndex = a0.e_2.e(cursor, "url");
            int imgUrlIndex = a0.e_2.e(cursor, "imgUrl");
            int titleIndex = a0.e_2.e(cursor, "title");
            int descIndex = a0.e_2.e(cursor, "desc");
            int fromIndex = a0.e_2.e(cursor, "from");
            int contentIndex = a0.e_2.e(cursor, "content");
            int dateTimeIndex = a0.e_2.e(cursor, "dateTime");
            int count = cursor.getCount();
            ArrayList arrayList = new ArrayList(count);
            while (cursor.moveToNext()) {
                arrayList.add(
                        new News(
                                cursor.getLong(idIndex),
                                cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex),
                                cursor.isNull(imgUrlIndex) ? null : cursor.getString(imgUrlIndex),
                                cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex),
                                cursor.isNull(descIndex) ? null : cursor.getString(descIndex),
                                cursor.isNull(fromIndex) ? null : cursor.getString(fromIndex),
                                cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex),
                                cursor.isNull(dateTimeIndex) ? null : cursor.getString(dateTimeIndex)));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed per run; the statement stays bound for the next refresh.
            cursor.close();
        }
    }
}
