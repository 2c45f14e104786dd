/*
 * Room database base class with one DAO accessor and a lazily built, process-wide instance.
 * Companion.getInstance uses double-checked locking on INSTANCE. The unlocked read returns at once
 * after the first build, and the second read inside synchronized stops two racing threads from
 * each building a database named app_database.
 */
package com.cc.imagetopdf.jpgtopdf.databse;

import android.content.Context;

import app.document.dao.DocumentDao;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "app_database";

    /**
     * volatile makes the fully built instance visible to threads that read it outside the lock.
     */
    public static volatile AppDatabase INSTANCE = null;


    public static final Companion companion = new Companion();

    public static final class Companion {

        public final AppDatabase getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AppDatabase instance = INSTANCE;
            if (instance == null) {
                synchronized (this) {
                    instance = AppDatabase.INSTANCE;
                    if (instance == null) {
                    // The application context is used so the singleton keeps no reference to the
                    // caller's activity or other short-lived context.
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    AppDatabase roomDatabase = Room.databaseBuilder(
                                    applicationContext,
                                    AppDatabase.class,
                                    AppDatabase.DATABASE_NAME)
                            .build();
                    AppDatabase.INSTANCE = roomDatabase;
                    instance = AppDatabase.INSTANCE;
                    }
                }
            }
            return instance;

        }
    }

    public abstract DocumentDao getDocumentInfoDao();
}
