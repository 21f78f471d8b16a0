/*
 * Room implementation of NewsDatabase for a single "news" table at schema version 1.
 * createOpenHelper wraps a delegate in a RoomOpenHelper and hands it as the callback to the
 * configured SQLite helper factory. SQLite open events then reach the delegate, which creates
 * tables, validates the schema, and attaches the invalidation tracker. getDao lazily builds one
 * NewsDaoImpl shared by every caller. clearAllTables deletes every row and compacts the file.
 */
package com.raldabex.urdunews.data.persistence;

import android.content.Context;

import androidx.room.migration.AutoMigrationSpec;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.news.NewsDao;
import app.news.NewsDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class NewsDatabase_Impl extends NewsDatabase {
    public volatile NewsDaoImpl dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only the "news" table is tracked. The empty maps mean there are no shadow tables and no
        // views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "news");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version. Changing the table needs a new version and a matching
        // migration.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Only id and from are NOT NULL. id is assigned by AUTOINCREMENT when a row is
                // inserted without one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `imgUrl` TEXT, `title` TEXT, `desc` TEXT, `from` TEXT NOT NULL, `content` TEXT, `dateTime` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must equal the identity hash passed to RoomOpenHelper below.
                // Room compares the two when opening an existing file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08515f588c02682d512e797a4f341de3')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `news`");
                List list = NewsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        NewsDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List list = NewsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        NewsDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                NewsDatabase_Impl newsDatabaseImpl = NewsDatabase_Impl.this;
                // The database must be set before the tracker is initialised and before callbacks
                // run, because both act on it.
                newsDatabaseImpl.mDatabase = db;
                newsDatabaseImpl.internalInitInvalidationTracker(db);
                List list = NewsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        NewsDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before migration steps so that leftover FTS triggers do not interfere.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(8);
                // The Column arguments are name, type, notNull, primary-key position, default, and
                // created-from. Here id is non-null and first in the primary key.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                hashMap.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
                hashMap.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, 1));
                hashMap.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                hashMap.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, 1));
                // The expected table has no foreign keys and no indices, so an index added outside
                // Room fails validation.
                TableInfo expected = new TableInfo("news", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "news");
                // A false result makes RoomOpenHelper refuse the open and report this
                // expected-versus-found text.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "news(com.raldabex.urdunews.data.persistence.News).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "08515f588c02682d512e797a4f341de3", "c10ff6685c4ce310c5f51d6a8bdf6740");
        Context context = config.context;
        // Uses the configured factory and file name, with roomOpenHelper as the callback that
        // receives create, open and upgrade events.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(roomOpenHelper).build());
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // No auto-migrations are defined for this schema.
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // NewsDao needs no type converters.
        hashMap.put(NewsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Deleting rows does blocking I/O, so calling this on the main thread is rejected.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes rows but keeps the table. Under AUTOINCREMENT, new ids continue past the old
            // maximum.
            db.execSQL("DELETE FROM `news`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes the deletions into the main file before compaction, and
            // the cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this is skipped when an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final NewsDao getDao() {
        NewsDaoImpl newsDaoImpl;
        // Fast path without the lock. The volatile field makes a fully built dao visible to other
        // threads.
        if (this.dao != null) {
        	return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new NewsDaoImpl(this);
            }
            newsDaoImpl = this.dao;
        }
        return newsDaoImpl;
    }
}
