package com.raldabex.urdunews.data.persistence;

import android.content.Context;

import dbsupport.MigrationSpec;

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

import room.DatabaseConfig;
import room.SchemaOpenHelper;
import room.TableTracker;

public final class NewsDatabase_Impl extends NewsDatabase {
    public volatile NewsDaoImpl dao;

    @Override
    public final TableTracker createTracker() {
        // Only the "news" table is tracked for changes.
        return new TableTracker(this, new HashMap(0), new HashMap(0), "news");
    }

    @Override
    public final openhelper.OpenHelper createOpenHelper(DatabaseConfig config) {
        // The hash written at creation must equal the first hash passed after this delegate. Keep
        // the two strings identical.
        SchemaOpenHelper roomOpenHelper = new SchemaOpenHelper(config, new SchemaOpenHelper.Delegate(1) {

            @Override
            public final void createAllTables(sqlite.SqlDatabase db) {
                // Any change to these columns must be matched in validate, or opening fails the
                // check.
                db.execute("CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `imgUrl` TEXT, `title` TEXT, `desc` TEXT, `from` TEXT NOT NULL, `content` TEXT, `dateTime` TEXT)");
                db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08515f588c02682d512e797a4f341de3')");
            }

            @Override
            public final void dropAllTables(sqlite.SqlDatabase db) {
                db.execute("DROP TABLE IF EXISTS `news`");
                List list = NewsDatabase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        NewsDatabase_Impl.this.callbacks.get(i);
                    }
                }
            }

            @Override
            public final void onTablesCreated(sqlite.SqlDatabase db) {
                List list = NewsDatabase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        NewsDatabase_Impl.this.callbacks.get(i);
                    }
                }
            }

            @Override
            public final void onOpened(sqlite.SqlDatabase db) {
                NewsDatabase_Impl newsDatabaseImpl = NewsDatabase_Impl.this;
                // The database is stored and the tracker set up before the callbacks run, so
                // callbacks see a ready database.
                newsDatabaseImpl.database = db;
                newsDatabaseImpl.initTracker(db);
                List list = NewsDatabase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        NewsDatabase_Impl.this.callbacks.get(i).onDatabaseOpened(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate() {
            }

            @Override
            public final void onPreMigrate(sqlite.SqlDatabase db) {
                // Runs before any migration step.
                dbutil.DbUtils.prepareForMigration(db);
            }

            @Override
            public final SchemaOpenHelper.ValidationResult validate(sqlite.SqlDatabase db) {
                // Each Column mirrors the DDL. The leading 1 marks only id, the primary key, and
                // true appears only on the NOT NULL columns id and from.
                HashMap hashMap = new HashMap(8);
                hashMap.put("id", new schema.TableSchema.Column(1, "id", "INTEGER", null, true, 1));
                hashMap.put("url", new schema.TableSchema.Column(0, "url", "TEXT", null, false, 1));
                hashMap.put("imgUrl", new schema.TableSchema.Column(0, "imgUrl", "TEXT", null, false, 1));
                hashMap.put("title", new schema.TableSchema.Column(0, "title", "TEXT", null, false, 1));
                hashMap.put("desc", new schema.TableSchema.Column(0, "desc", "TEXT", null, false, 1));
                hashMap.put("from", new schema.TableSchema.Column(0, "from", "TEXT", null, true, 1));
                hashMap.put("content", new schema.TableSchema.Column(0, "content", "TEXT", null, false, 1));
                hashMap.put("dateTime", new schema.TableSchema.Column(0, "dateTime", "TEXT", null, false, 1));
                schema.TableSchema expected = new schema.TableSchema("news", hashMap, new HashSet(0), new HashSet(0));
                schema.TableSchema existing = schema.TableSchema.read(db, "news");
                // Compares the table as found on disk with the expected shape. On a mismatch, both
                // are returned in the message.
                if (!expected.equals(existing)) {
                    return new SchemaOpenHelper.ValidationResult(false, "news(com.raldabex.urdunews.data.persistence.News).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new SchemaOpenHelper.ValidationResult(true, null);
            }
        }, "08515f588c02682d512e797a4f341de3", "c10ff6685c4ce310c5f51d6a8bdf6740");
        Context context = config.context;
        return config.factory.create(new openhelper.OpenHelper.Configuration(context, config.name, roomOpenHelper, false, false));
    }

    @Override
    public final List getMigrations(LinkedHashMap linkedHashMap) {
        // No migrations are supplied for any version.
        return Arrays.asList(new migrations.Migration[0]);
    }

    @Override
    public final Set<Class<? extends MigrationSpec>> getMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredConverters() {
        HashMap hashMap = new HashMap();
        // NewsDao needs no type converters.
        hashMap.put(NewsDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Same double-checked pattern as getDatabase, locking on this database, so each database hands
     * out one NewsDaoImpl.
     */
    @Override
    public final NewsDao getDao() {
        NewsDaoImpl newsDaoImpl;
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
