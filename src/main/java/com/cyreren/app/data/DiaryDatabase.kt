/*
 * Room database for diary entries and saved places, with one shared instance per process that get
 * builds lazily.
 */
package com.cyreren.app.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/** The diary database: entries and saved places, schema version 9. */
@Database(entities = [DiaryEntryEntity::class, CustomPlaceEntity::class], version = 9, exportSchema = false)
abstract class DiaryDatabase : RoomDatabase() {
    abstract fun diaryDao(): DiaryDao
    abstract fun customPlaceDao(): CustomPlaceDao

    companion object {
        const val NAME = "diary.db"

        @Volatile
        private var instance: DiaryDatabase? = null

        /**
         * The volatile read skips the lock once the database is built; the second null check
         * inside synchronized stops two threads from building two databases.
         */
        fun get(context: Context): DiaryDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, DiaryDatabase::class.java, NAME)
                    .build()
                    .also { instance = it }
            }
    }
}
