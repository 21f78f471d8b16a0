/*
 * Immutable value type for one news row, with equals and hashCode over all eight fields. The
 * insert adapter reads the fields to bind SQL values, and both query paths build instances from
 * cursor rows.
 */
package app.news;

import sb.g_2;

public final class News {
    public final long id;
    public final String url;
    public final String imgUrl;
    public final String title;
    public final String desc;
    public final String from;
    public final String content;
    public final String dateTime;

    public News(
        long id,
        String url,
        String imgUrl,
        String title,
        String desc,
        String from,
        String content,
        String dateTime
    ) {
        g_2.e(from, "from");
        this.id = id;
        this.url = url;
        this.imgUrl = imgUrl;
        this.title = title;
        this.desc = desc;
        this.from = from;
        this.content = content;
        this.dateTime = dateTime;
    }

    @Override
    public final int hashCode() {
        long idValue = this.id;
        // The long id folds to an int by XOR-ing its high and low halves; for example, id
        // 4294967297 (2^32 + 1) gives 1 ^ 1 = 0. Each later field is added and the sum multiplied
        // by 31, with null strings counting as 0.
        int result = (((int) (idValue ^ (idValue >>> 32))) * 31 + (this.url == null ? 0 : this.url.hashCode())) * 31;
        result = (result + (this.imgUrl == null ? 0 : this.imgUrl.hashCode())) * 31;
        result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
        result = (result + (this.desc == null ? 0 : this.desc.hashCode())) * 31;
        // from is hashed without a null check, unlike the nullable fields, so hashCode relies on
        // from being non-null.
        result = (result + this.from.hashCode()) * 31;
        result = (result + (this.content == null ? 0 : this.content.hashCode())) * 31;
        return result + (this.dateTime == null ? 0 : this.dateTime.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The cheap primitive id check runs first. The strings are then compared one by one in
        // declaration order, returning false at the first mismatch.
        if (!(obj instanceof News) || this.id != ((News) obj).id) {
            return false;
        }
        if (!g_2.a(this.url, ((News) obj).url)) {
            return false;
        }
        if (!g_2.a(this.imgUrl, ((News) obj).imgUrl)) {
            return false;
        }
        if (!g_2.a(this.title, ((News) obj).title)) {
            return false;
        }
        if (!g_2.a(this.desc, ((News) obj).desc)) {
            return false;
        }
        if (!g_2.a(this.from, ((News) obj).from)) {
            return false;
        }
        if (!g_2.a(this.content, ((News) obj).content)) {
            return false;
        }
        if (!g_2.a(this.dateTime, ((News) obj).dateTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "News(id=" + this.id + ", url=" + this.url + ", imgUrl=" + this.imgUrl + ", title=" + this.title
                + ", desc=" + this.desc + ", from=" + this.from + ", content=" + this.content
                + ", dateTime=" + this.dateTime + ")";
    }
}
