/*
 * Empty Room database base; StaredDatabase_Impl supplies the notesTable schema.
 */
package com.cc.imagetopdf.jpgtopdf.databse;

import androidx.room.RoomDatabase;

public abstract class StaredDatabase extends RoomDatabase {
}
