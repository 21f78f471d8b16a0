package app.news;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.i0_2;

import b6.a0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlinx.coroutines.i_2;
import kotlinx.coroutines.o1_2;
import kotlinx.coroutines.t0_2;
import kotlinx.coroutines.v_2;

import o1.c0_2;
import o1.j_2;
import o1.k_2;
import o1.u_2;
import o1.w_2;
import o1.z_2;

@SuppressWarnings("unchecked")
public final class NewsDaoImpl implements NewsDao {
    /**
     * The adapters are built once per DAO and reused by every insert and delete call.
     */
    public final u_2 __db;
    public final InsertAdapter __insertAdapter;
    public final DeleteAdapter __deleteAdapter;

    public NewsDaoImpl(u_2 database) {
        this.__db = database;
        this.__insertAdapter = new InsertAdapter(database);
        this.__deleteAdapter = new DeleteAdapter(database);
    }

    @Override
    public Object insertAll(final List<News> list, nb.c_2 continuation) {
        return i0_2.g(__db, new InsertCallable(this, list), continuation);
    }

    @Override
    public Object deleteByFrom(final String from, nb.c_2 continuation) {
        return i0_2.g(__db, new DeleteCallable(this, from), continuation);
    }

    @Override
    public z_2 observeByFrom(String from) {
        final String _sql = "SELECT * FROM news WHERE `from` = ?";
        // This statement is not released here. QueryCallable keeps it and runs it again on every
        // call.
        final w_2 _statement = w_2.d(1, _sql);
        int _argIndex = 1;
        _statement.j(_argIndex, from);
        final k_2 _tracker = __db.e;
        final QueryCallable _callable = new QueryCallable(this, _statement);
        final String[] _tableNames = _tracker.d(new String[]{"news"});
        // Every observed table must be known to the invalidation tracker
        for (String _tableName : _tableNames) {
            final Map _tableIds = _tracker.d;
            // The lowercase form uses Locale.US so the lookup does not depend on the device
            // locale. For example, a Turkish locale would turn "I" into a dotless "ı" and miss the
            // key.
            if (!_tableIds.containsKey(_tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name ".concat(_tableName));
            }
        }
        final j_2 _container = _tracker.j;
        // The callable reruns the same bound statement each time the tracked tables change.
        return new z_2<>((u_2) _container.a, _container, _callable, _tableNames);
    }

    @Override
    public Object searchByTitle(final String query, lb.d_2<? super List<News>> $completion) {
        // The query is bound exactly as given, so any wildcards must be in the string itself, for
        // example "%storm%". A null query binds SQL NULL, and LIKE NULL matches no rows.
        final String _sql = "SELECT * FROM news WHERE `title` LIKE ?";
        final w_2 _statement = w_2.d(1, _sql);
        int _argIndex = 1;
        if (query == null) {
            _statement.F(_argIndex);
        } else {
            _statement.j(_argIndex, query);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<List<News>> _callable = new Callable<List<News>>() {
            @Override
            public List<News> call() throws Exception {
                final Cursor _cursor = t7.a_2.g(__db, _statement);
                try {
                    final int _cursorIndexOfId = a0.e_2.e(_cursor, "id");
                    final int _cursorIndexOfUrl = a0.e_2.e(_cursor, "url");
                    final int _cursorIndexOfImgUrl = a0.e_2.e(_cursor, "imgUrl");
                    final int _cursorIndexOfTitle = a0.e_2.e(_cursor, "title");
                    final int _cursorIndexOfDesc = a0.e_2.e(_cursor, "desc");
                    final int _cursorIndexOfFrom = a0.e_2.e(_cursor, "from");
                    final int _cursorIndexOfContent = a0.e_2.e(_cursor, "content");
                    final int _cursorIndexOfDateTime = a0.e_2.e(_cursor, "dateTime");
                    // getCount presizes the list, so an empty result allocates a zero-length list.
                    final List<News> _result = new ArrayList<News>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final News _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpUrl;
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
                    _cursor.close();
                    // This is a one-shot query, so the statement is released together with the
                    // cursor on every exit path.
                    _statement.m();
                }
            }
        };
        try {
            // Already inside an open transaction: run the query directly
            if (__db.n() && __db.j()) {
                return _callable.call();
            }
            // The rest runs the callable on the dispatcher returned by i0_2.i, and the caller
            // suspends until it completes.
            final c0_2 _transactionElement = $completion.getContext().a(c0_2.c);
            final v_2 _dispatcher = i0_2.i(__db);
            final i_2<Object> _continuation = new i_2<>(a0_2.m($completion));
            _continuation.s();
            final o1_2 _job = a0.e_2.h(t0_2.c, _dispatcher, new o1.d_2(_callable, _continuation, null), 2);
            // The cancellation signal is handed over together with the job.
            _continuation.u(new o1.c_2(_cancellationSignal, _job));
            return _continuation.r();
        } catch (Throwable ex) {
            // Checked exceptions thrown by call() pass through unchanged, without being wrapped or
            // declared.
            throw __Throwable_sneakyRethrow(ex);
        }
    }

    /**
     * This method always throws. The generic return type only lets callers write "throw" in front
     * of it.
     */
    private static <T extends Throwable> T __Throwable_sneakyRethrow(final Throwable ex)
        throws T {
        throw (T) ex;
    }
}
