/*
 * Maps one News object onto the eight placeholders of an upsert into the news table.
 * InsertCallable acquires the statement once, then calls bind and executes for each entity, so
 * each bind call overwrites all eight placeholders.
 */
package app.news;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityInsertionAdapter {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite pick the key when id is an
        // integer primary key. OR REPLACE makes a row whose key already exists overwrite the old
        // row.
        return "INSERT OR REPLACE INTO `news` (`id`,`url`,`imgUrl`,`title`,`desc`,`from`,`content`,`dateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        News news = (News) entity;
        // Placeholder order must match the column list: 1 is id, 2 is url, and so on through 8 for
        // dateTime; null strings become SQL NULL.
        statement.bindLong(1, news.id);
        String url = news.url;
        if (url == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, url);
        }
        String imgUrl = news.imgUrl;
        if (imgUrl == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, imgUrl);
        }
        String title = news.title;
        if (title == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, title);
        }
        String desc = news.desc;
        if (desc == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, desc);
        }
        String from = news.from;
        if (from == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, from);
        }
        String content = news.content;
        if (content == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, content);
        }
        String dateTime = news.dateTime;
        if (dateTime == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, dateTime);
        }
    }
}
