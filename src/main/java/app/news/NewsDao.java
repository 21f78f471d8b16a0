package app.news;

import java.util.List;

import o1.z_2;

public interface NewsDao {
    /**
     * Inserting or deleting takes a continuation. observeByFrom returns its result directly
     * instead.
     */
    public abstract Object insertAll(List<News> list, nb.c_2 continuation);

    public abstract Object deleteByFrom(String from, nb.c_2 continuation);

    public abstract z_2 observeByFrom(String from);

    public abstract Object searchByTitle(String query, lb.d_2<? super List<News>> continuation);
}
