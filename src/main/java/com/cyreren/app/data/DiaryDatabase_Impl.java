/*
 * Builds the SQLite schema behind DiaryDatabase for Room, checks it, and hands out its two DAOs.
 * createOpenHelper wraps a RoomOpenHelper whose delegate does four things: it creates the
 * diary_entries and custom_places tables, forwards create, open and destructive-migration events
 * to any registered callbacks, and, on open, compares the live tables against the expected column
 * sets. onOpen stores the opened connection and starts the invalidation tracker, which watches
 * both tables so queries can learn of changes. Each DAO is created on first request and reused
 * after that.
 */
package com.cyreren.app.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DiaryDatabase_Impl extends DiaryDatabase {
    /**
     * These are lazily created DAO caches. They are volatile so that the unlocked null check in
     * the accessors sees an instance that was fully built inside the synchronized block.
     */
    private volatile CustomPlaceDao _customPlaceDao;
    private volatile DiaryDao _diaryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The configured factory, context and database name go into one open-helper configuration.
        // The 9 given to the delegate is the schema version that RoomOpenHelper compares with the
        // file's stored version. The first string after the delegate is the identity hash that
        // createAllTables writes.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each column's type and NOT NULL flag here must agree with the expected TableInfo
                // built in onValidateSchema, or validation fails on the first open after creation.
                // Only category, distanceMeters, userNote, the origin, destination and via names,
                // and the via coordinates may hold null.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `diary_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `placeName` TEXT NOT NULL, `category` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `arrivalTimeMillis` INTEGER NOT NULL, `departureTimeMillis` INTEGER NOT NULL, `durationMinutes` INTEGER NOT NULL, `isHome` INTEGER NOT NULL, `followUpAppended` INTEGER NOT NULL, `generatedByAi` INTEGER NOT NULL, `createdAtMillis` INTEGER NOT NULL, `inProgress` INTEGER NOT NULL, `distanceMeters` REAL, `editedByUser` INTEGER NOT NULL, `userNote` TEXT, `originPlaceName` TEXT, `destinationPlaceName` TEXT, `viaPlaceName` TEXT, `viaLatitude` REAL, `viaLongitude` REAL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `custom_places` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radiusMeters` REAL NOT NULL, `note` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites any earlier row, so the stored hash always matches
                // the first hash string passed to RoomOpenHelper below.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '17ea74c90fe04aff0732158d1c7aed23')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only the two entity tables are dropped here, and room_master_table is kept.
                // Callbacks are told about the destructive migration after both drops have run.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `diary_entries`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `custom_places`");
                // mCallbacks is null when no callback was registered, hence the guard. onCreate
                // and onOpen use the same pattern.
                List list = DiaryDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List list = DiaryDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The connection is stored first, so the invalidation tracker setup and the
                // callbacks that follow see it as the database's current connection.
                DiaryDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                DiaryDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = DiaryDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // This runs before any migration step, and DBUtil removes FTS content-sync
                // triggers from the file. onPostMigrate adds nothing back.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each Column gives name, SQL type, NOT NULL flag, primary-key position (1 only
                // for id, 0 for the rest) and no default value. The initial capacity of 22 matches
                // the 22 columns in the CREATE statement.
                HashMap hashMap = new HashMap(22);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                hashMap.put("placeName", new TableInfo.Column("placeName", "TEXT", true, 0, null, 1));
                hashMap.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                hashMap.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                hashMap.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                hashMap.put("arrivalTimeMillis", new TableInfo.Column("arrivalTimeMillis", "INTEGER", true, 0, null, 1));
                hashMap.put("departureTimeMillis", new TableInfo.Column("departureTimeMillis", "INTEGER", true, 0, null, 1));
                hashMap.put("durationMinutes", new TableInfo.Column("durationMinutes", "INTEGER", true, 0, null, 1));
                hashMap.put("isHome", new TableInfo.Column("isHome", "INTEGER", true, 0, null, 1));
                hashMap.put("followUpAppended", new TableInfo.Column("followUpAppended", "INTEGER", true, 0, null, 1));
                hashMap.put("generatedByAi", new TableInfo.Column("generatedByAi", "INTEGER", true, 0, null, 1));
                hashMap.put("createdAtMillis", new TableInfo.Column("createdAtMillis", "INTEGER", true, 0, null, 1));
                hashMap.put("inProgress", new TableInfo.Column("inProgress", "INTEGER", true, 0, null, 1));
                hashMap.put("distanceMeters", new TableInfo.Column("distanceMeters", "REAL", false, 0, null, 1));
                hashMap.put("editedByUser", new TableInfo.Column("editedByUser", "INTEGER", true, 0, null, 1));
                hashMap.put("userNote", new TableInfo.Column("userNote", "TEXT", false, 0, null, 1));
                hashMap.put("originPlaceName", new TableInfo.Column("originPlaceName", "TEXT", false, 0, null, 1));
                hashMap.put("destinationPlaceName", new TableInfo.Column("destinationPlaceName", "TEXT", false, 0, null, 1));
                hashMap.put("viaPlaceName", new TableInfo.Column("viaPlaceName", "TEXT", false, 0, null, 1));
                hashMap.put("viaLatitude", new TableInfo.Column("viaLatitude", "REAL", false, 0, null, 1));
                hashMap.put("viaLongitude", new TableInfo.Column("viaLongitude", "REAL", false, 0, null, 1));
                // The expected table has no foreign keys and no indices, so the live table read
                // from the file must have none either for equals to succeed.
                TableInfo expectedEntries = new TableInfo("diary_entries", hashMap, new HashSet(0), new HashSet(0));
                TableInfo foundEntries = TableInfo.read(supportSQLiteDatabase, "diary_entries");
                // Validation stops at the first table that does not match, and the message prints
                // both the expected and the found shape for diagnosis.
                if (!expectedEntries.equals(foundEntries)) {
                    return new RoomOpenHelper.ValidationResult(false, "diary_entries(com.cyreren.app.data.DiaryEntryEntity).\n Expected:\n" + expectedEntries + "\n Found:\n" + foundEntries);
                }
                HashMap placeColumns = new HashMap(6);
                placeColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                placeColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                placeColumns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                placeColumns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                placeColumns.put("radiusMeters", new TableInfo.Column("radiusMeters", "REAL", true, 0, null, 1));
                placeColumns.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                TableInfo expectedPlaces = new TableInfo("custom_places", placeColumns, new HashSet(0), new HashSet(0));
                TableInfo foundPlaces = TableInfo.read(supportSQLiteDatabase, "custom_places");
                // A valid result comes back only when both tables have matched.
                if (expectedPlaces.equals(foundPlaces)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "custom_places(com.cyreren.app.data.CustomPlaceEntity).\n Expected:\n" + expectedPlaces + "\n Found:\n" + foundPlaces);
            }
        }, "17ea74c90fe04aff0732158d1c7aed23", "322ac3bd18a4426400595f5103ab1db5")).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both tables are observed. The two empty maps mean there are no shadow tables and no
        // views to track.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "diary_entries", "custom_places");
    }

    @Override
    public void clearAllTables() {
        // This refuses to run on the main thread unless main-thread queries were allowed, because
        // the deletes and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs run in one transaction, so on failure neither table is emptied.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `diary_entries`");
            writableDatabase.execSQL("DELETE FROM `custom_places`");
            super.setTransactionSuccessful();
        } finally {
            // Cleanup runs even when a DELETE throws. The full WAL checkpoint moves logged pages
            // into the main file. VACUUM, which SQLite rejects inside a transaction, runs only
            // when no enclosing transaction is still open.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface maps to the converter classes its implementation reports needing.
        HashMap hashMap = new HashMap();
        hashMap.put(DiaryDao.class, DiaryDao_Impl.getRequiredConverters());
        hashMap.put(CustomPlaceDao.class, CustomPlaceDao_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * No auto-migrations are declared, so this and getAutoMigrations return new empty collections.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList();
    }

    @Override
    public CustomPlaceDao customPlaceDao() {
        CustomPlaceDao customPlaceDao;
        // This is double-checked lazy creation. The fast path skips the lock once the DAO exists,
        // and the second check inside the lock makes concurrent first callers share a single DAO
        // bound to this database.
        if (this._customPlaceDao != null) {
            return this._customPlaceDao;
        }
        synchronized (this) {
            if (this._customPlaceDao == null) {
                this._customPlaceDao = new CustomPlaceDao_Impl(this);
            }
            customPlaceDao = this._customPlaceDao;
        }
        return customPlaceDao;
    }

    @Override
    public DiaryDao diaryDao() {
        DiaryDao diaryDao;
        // This uses the same double-checked pattern as customPlaceDao, locking on the same
        // database object.
        if (this._diaryDao != null) {
            return this._diaryDao;
        }
        synchronized (this) {
            if (this._diaryDao == null) {
                this._diaryDao = new DiaryDao_Impl(this);
            }
            diaryDao = this._diaryDao;
        }
        return diaryDao;
    }
}
