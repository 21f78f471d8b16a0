package app.news;

import o1.g_2;
import o1.u_2;

public final class InsertAdapter extends g_2 {
    public InsertAdapter(u_2 database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // nullif binds an id of 0 as NULL, and any other id is written as given. OR REPLACE
        // overwrites a row that conflicts on a key instead of failing.
        return "INSERT OR REPLACE INTO `news` (`id`,`url`,`imgUrl`,`title`,`desc`,`from`,`content`,`dateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(s1.f_2 statement, Object entity) {
        News news = (News) entity;
        // The parameter indices must follow the column order in c(), with 1 for id through 8 for
        // dateTime. Null fields bind SQL NULL.
        statement.r(1, news.id);
        String url = news.url;
        if (url == null) {
            statement.F(2);
        } else {
            statement.j(2, url);
        }
        String imgUrl = news.imgUrl;
        if (imgUrl == null) {
            statement.F(3);
        } else {
            statement.j(3, imgUrl);
        }
        String title = news.title;
        if (title == null) {
            statement.F(4);
        } else {
            statement.j(4, title);
        }
        String desc = news.desc;
        if (desc == null) {
            statement.F(5);
        } else {
            statement.j(5, desc);
        }
        String from = news.from;
        if (from == null) {
            statement.F(6);
        } else {
            statement.j(6, from);
        }
        String content = news.content;
        if (content == null) {
            statement.F(7);
        } else {
            statement.j(7, content);
        }
        String dateTime = news.dateTime;
        if (dateTime == null) {
            statement.F(8);
        } else {
            statement.j(8, dateTime);
        }
    }
}
