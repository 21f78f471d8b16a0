/*
 * Declares the news table operations: batch upsert, delete by `from`, a LiveData view by `from`,
 * and a title LIKE search. Methods taking a Continuation are the Java form of Kotlin suspend
 * functions.
 */
package app.news;

import java.util.List;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NewsDao {
    public abstract Object insertAll(List<News> list, Continuation<? super Unit> continuation);

    public abstract Object deleteByFrom(String from, Continuation<? super Integer> continuation);

    public abstract LiveData<List<News>> observeByFrom(String from);

    public abstract Object searchByTitle(String query, Continuation<? super List<News>> continuation);
}
