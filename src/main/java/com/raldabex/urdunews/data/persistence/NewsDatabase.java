/*
 * Gives the app one shared Room database, stored in the file "UrduNews.db". It is created lazily
 * on the first getDatabase call with double-checked locking on the volatile instance, and every
 * later call returns that same object.
 */
package com.raldabex.urdunews.data.persistence;

import android.content.Context;

import androidx.room.Room;

import app.news.NewsDao;

import androidx.room.RoomDatabase;

public abstract class NewsDatabase extends RoomDatabase {

    public static volatile NewsDatabase instance;
    public static final Companion companion = new Companion();

    public abstract NewsDao getDao();

    /**
     * Locks on the single static companion, so all callers share one lock.
     */
    public static final class Companion {
        public final NewsDatabase getDatabase(Context context) {
            // Reads the volatile field only once on the fast path after creation.
            NewsDatabase newsDatabase = instance;
            if (newsDatabase == null) {
                synchronized (this) {
                    // Checks again under the lock so that two threads arriving together do not
                    // both build a database.
                    newsDatabase = instance;
                    if (newsDatabase == null) {
                        // The application context lives as long as the process, so the singleton
                        // does not keep an Activity alive.
                        Context applicationContext = context.getApplicationContext();
                        newsDatabase = instance = Room.databaseBuilder(applicationContext, NewsDatabase.class, "UrduNews.db").build();
                    }
                }
            }
            return newsDatabase;
        }
    }
}
