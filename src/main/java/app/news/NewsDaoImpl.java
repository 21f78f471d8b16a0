/*
 * Implements NewsDao on a Room database. Writes go through two reusable statements, wrapped in
 * InsertCallable and DeleteCallable and run through CoroutinesRoom.execute. Reads build a pooled
 * RoomSQLiteQuery with one bound argument and map cursor rows to News. The observing read hands
 * its query to QueryCallable and lets the invalidation tracker re-run it when the news table
 * changes. The search builds a one-shot callable that releases its query after one run.
 */
package app.news;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class NewsDaoImpl implements NewsDao {
    /**
     * Shared with the three callable classes, which read these fields directly to open
     * transactions and borrow statements.
     */
    public final RoomDatabase __db;
    public final InsertAdapter __insertAdapter;
    public final DeleteAdapter __deleteAdapter;

    public NewsDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapter = new InsertAdapter(database);
        this.__deleteAdapter = new DeleteAdapter(database);
    }

    @Override
    public Object insertAll(final List<News> list, Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable on its transaction dispatcher; InsertCallable
        // still begins its own transaction around the batch.
        return CoroutinesRoom.execute(__db, true, new InsertCallable(this, list), continuation);
    }

    @Override
    public Object deleteByFrom(final String from, Continuation<? super Integer> continuation) {
        // Resolves with the row count from executeUpdateDelete, for example 3 when three rows had
        // that `from` value.
        return CoroutinesRoom.execute(__db, true, new DeleteCallable(this, from), continuation);
    }

    @Override
    public LiveData<List<News>> observeByFrom(String from) {
        final String _sql = "SELECT * FROM news WHERE `from` = ?";
        // acquire takes a pooled query object sized for one argument. It goes back to the pool
        // through release, which here happens only when QueryCallable is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, from);
        final QueryCallable _callable = new QueryCallable(this, _statement);
        // The LiveData re-runs QueryCallable whenever the news table is invalidated while
        // observed. The same bound query therefore runs many times and cannot be released after
        // the first run.
        return __db.getInvalidationTracker().createLiveData(new String[]{"news"}, false, _callable);
    }

    @Override
    public Object searchByTitle(final String query, Continuation<? super List<News>> $completion) {
        // The argument is bound unchanged, so callers supply their own wildcards: "%rust%" matches
        // titles containing rust. "rust" alone matches only a title equal to it, with ASCII case
        // ignored by SQLite's default LIKE.
        final String _sql = "SELECT * FROM news WHERE `title` LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<List<News>> _callable = new Callable<List<News>>() {
            @Override
            public List<News> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once per run and reused for every row, so the
                    // loop reads by index only.
                    final int _cursorIndexOfId = a0.e_2.e(_cursor, "id");
                    final int _cursorIndexOfUrl = a0.e_2.e(_cursor, "url");
                    final int _cursorIndexOfImgUrl = a0.e_2.e(_cursor, "imgUrl");
                    final int _cursorIndexOfTitle = a0.e_2.e(_cursor, "title");
                    final int _cursorIndexOfDesc = a0.e_2.e(_cursor, "desc");
                    final int _cursorIndexOfFrom = a0.e_2.e(_cursor, "from");
                    final int _cursorIndexOfContent = a0.e_2.e(_cursor, "content");
                    final int _cursorIndexOfDateTime = a0.e_2.e(_cursor, "dateTime");
                    final List<News> _result = new ArrayList<News>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final News _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpUrl;
                        // Each text column is tested with isNull before reading, so SQL NULL
                        // becomes a Java null; id is read with getLong directly.
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpImgUrl;
                        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                            _tmpImgUrl = null;
                        } else {
                            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpDesc;
                        if (_cursor.isNull(_cursorIndexOfDesc)) {
                            _tmpDesc = null;
                        } else {
                            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                        }
                        final String _tmpFrom;
                        if (_cursor.isNull(_cursorIndexOfFrom)) {
                            _tmpFrom = null;
                        } else {
                            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpDateTime;
                        if (_cursor.isNull(_cursorIndexOfDateTime)) {
                            _tmpDateTime = null;
                        } else {
                            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                        }
                        _item =
                            new News(
                                _tmpId,
                                _tmpUrl,
                                _tmpImgUrl,
                                _tmpTitle,
                                _tmpDesc,
                                _tmpFrom,
                                _tmpContent,
                                _tmpDateTime
                            );
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query here makes this callable
                    // single-use: whichever path below runs it, it runs once.
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        try {
            // Already inside an open transaction: run the query directly
            if (__db.isOpen() && __db.inTransaction()) {
                return _callable.call();
            }
            // The rest runs the callable on the dispatcher returned by i0_2.i, and the caller
            // suspends until it completes.
            // The cancellation signal is handed over together with the job.
            return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, $completion);
        } catch (Throwable ex) {
            // The sneaky rethrow lets checked exceptions from call() leave this method, which
            // declares none, with their original type.
            throw __Throwable_sneakyRethrow(ex);
        }
    }

    /**
     * T is inferred at the call site and erased at runtime, so the cast never fails and ex is
     * thrown as-is; the method never returns normally.
     */
    private static <T extends Throwable> T __Throwable_sneakyRethrow(final Throwable ex)
        throws T {
        throw (T) ex;
    }
}
