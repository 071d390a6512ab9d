/*
 * Reads every diary entry and custom place out of a plaintext SQLite diary, then renames the
 * database file to a backup name so that a new database can take its place. extract first calls
 * recover and checks that the file is plaintext. It then opens the file through Room with the
 * given migrations, reads both tables into a Snapshot, and only after that writes a marker file
 * and renames. The marker and backup files in the database folder are the shared state: recover,
 * restore and discardBackup each find them through markerFile and backupFile. The -wal, -shm and
 * -journal sidecar files are deleted after each close or move.
 */
package com.cyreren.app.data

import android.content.Context
import android.database.Cursor
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Lifts the data out of an unencrypted diary database and moves the plaintext file aside under a
 * backup name. A marker file records that a move is under way, so that an interrupted run can be
 * put back by [recover] on the next start.
 */
object PlainDiaryMigrator {

    /** What the old database held. */
    data class Snapshot(
        val entries: List<DiaryEntryEntity>,
        val places: List<CustomPlaceEntity>,
    )

    /**
     * Lifts the data out of a plaintext diary and moves the file aside as a backup. Returns null
     * when the database file is not plaintext.
     */
    fun extract(context: Context, name: String, migrations: Array<Migration>): Snapshot? {
        /**
         * Runs recover first, so that a backup left by an earlier interrupted move is back under
         * the real name before the plaintext check looks at the file.
         */
        recover(context, name)

        val file = context.getDatabasePath(name)
        if (!SqlitePlaintext.INSTANCE.isPlaintextFile(file)) return null

        /**
         * The data is read before the marker is written, so a failure while reading or migrating
         * leaves the plaintext file in place with no marker.
         */
        val snapshot = readAfterUpgrade(context, name, migrations)

        val parent = file.parentFile ?: error("Diary database has no folder")
        val marker = markerFile(parent, name)
        /**
         * The marker goes down before the rename. If the process dies after the rename, the next
         * recover sees both marker and backup and puts the backup back.
         */
        marker.writeText("moving")

        val backup = backupFile(parent, name)
        /**
         * Any older backup is deleted so that the rename below targets a free name.
         */
        if (backup.exists()) backup.delete()

        /**
         * On a failed rename the marker is removed, so recover will not treat the untouched file
         * as a move under way, and error throws IllegalStateException.
         */
        if (!file.renameTo(backup)) {
            marker.delete()
            error("Could not move the existing diary aside for encryption")
        }
        /**
         * Clears the -wal, -shm and -journal files still under the real name, so none are left
         * beside the database that replaces it.
         */
        deleteSidecars(file)

        /**
         * On success the marker stays in place. It is removed only by discardBackup, restore or
         * the next recover.
         */
        return snapshot
    }

    /** Removes the kept plaintext backup, its marker and its sidecar files. */
    fun discardBackup(context: Context, name: String) {
        val parent = context.getDatabasePath(name).parentFile ?: return
        backupFile(parent, name).delete()
        markerFile(parent, name).delete()
        // The sidecars are looked for under the backup's own path, for example
        // "diary.db.plainbak-wal".
        deleteSidecars(backupFile(parent, name))
    }

    /** Puts the plaintext backup back under the database's own name. */
    fun restore(context: Context, name: String) {
        val file = context.getDatabasePath(name)
        val parent = file.parentFile ?: return
        val backup = backupFile(parent, name)
        // Without a backup there is nothing to restore, and the current file is left as it is.
        if (!backup.exists()) return
        // The current file and its sidecars are removed first, so the backup becomes the only copy
        // under the name.
        if (file.exists()) file.delete()
        deleteSidecars(file)
        backup.renameTo(file)
        markerFile(parent, name).delete()
    }

    private fun readAfterUpgrade(
        context: Context,
        name: String,
        migrations: Array<Migration>,
    ): Snapshot {
        // Fold the WAL into the main file before reading it.
        val old = Room.databaseBuilder(context, DiaryDatabase::class.java, name)
            .addMigrations(*migrations)
            .build()
        try {
            // Opening the writable database is when Room runs the migrations, so the columns read
            // below follow the upgraded schema.
            val db = old.openHelper.writableDatabase
            // A FULL checkpoint copies the WAL frames into the main file. The returned cursor is
            // closed straight away.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            val entries = readEntries(db)
            // An older schema may lack custom_places, and in that case the snapshot carries an
            // empty list of places.
            val places = if (tableExists(db, "custom_places")) readPlaces(db) else emptyList()
            return Snapshot(entries, places)
        } finally {
            // The finally block closes the database and deletes the real file's sidecars even when
            // reading throws.
            old.close()
            deleteSidecars(context.getDatabasePath(name))
        }
    }

    /** Reports whether the database is still open. */
    private fun RoomDatabase.ignoreRoomCloseWarning(): Boolean = isOpen

    /** Puts back a plaintext file left aside by an interrupted [extract]. */
    private fun recover(context: Context, name: String) {
        val file = context.getDatabasePath(name)
        val parent = file.parentFile ?: return
        val backup = backupFile(parent, name)
        val marker = markerFile(parent, name)

        // Example: if the marker and backup both exist, the backup replaces whatever is under the
        // real name. With no marker, no file and a backup, the backup is renamed back. With the
        // file present and no marker, the backup stays put.
        when {
            // A move was under way, so the backup is the good copy.
            marker.exists() && backup.exists() -> {
                if (file.exists()) file.delete()
                deleteSidecars(file)
                backup.renameTo(file)
            }
            // Nothing under the real name, so the backup goes back there.
            !file.exists() && backup.exists() -> backup.renameTo(file)
            else -> Unit
        }
        // The marker is deleted in every case, so the next call starts clean.
        marker.delete()
    }

    /**
     * moveToFirst returns true only when at least one sqlite_master row matches the table name.
     */
    private fun tableExists(db: SupportSQLiteDatabase, name: String): Boolean =
        db.query(
            "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
            arrayOf(name),
        ).use { it.moveToFirst() }

    private fun readEntries(db: SupportSQLiteDatabase): List<DiaryEntryEntity> =
        db.query("SELECT * FROM diary_entries").use { cursor ->
            buildList(cursor.count.coerceAtLeast(0)) {
                while (cursor.moveToNext()) {
                    add(
                        DiaryEntryEntity(
                            id = cursor.long("id"),
                            text = cursor.string("text"),
                            placeName = cursor.string("placeName"),
                            category = cursor.nullableString("category"),
                            latitude = cursor.double("latitude"),
                            longitude = cursor.double("longitude"),
                            arrivalTimeMillis = cursor.long("arrivalTimeMillis"),
                            departureTimeMillis = cursor.long("departureTimeMillis"),
                            durationMinutes = cursor.long("durationMinutes"),
                            isHome = cursor.bool("isHome"),
                            followUpAppended = cursor.bool("followUpAppended"),
                            generatedByAi = cursor.bool("generatedByAi"),
                            createdAtMillis = cursor.long("createdAtMillis"),
                            inProgress = cursor.bool("inProgress"),
                            distanceMeters = cursor.nullableDouble("distanceMeters"),
                            editedByUser = cursor.bool("editedByUser"),
                            userNote = cursor.nullableString("userNote"),
                            originPlaceName = cursor.nullableString("originPlaceName"),
                            destinationPlaceName = cursor.nullableString("destinationPlaceName"),
                            viaPlaceName = cursor.nullableString("viaPlaceName"),
                            viaLatitude = cursor.nullableDouble("viaLatitude"),
                            viaLongitude = cursor.nullableDouble("viaLongitude"),
                        )
                    )
                }
            }
        }

    private fun readPlaces(db: SupportSQLiteDatabase): List<CustomPlaceEntity> =
        db.query("SELECT * FROM custom_places").use { cursor ->
            buildList(cursor.count.coerceAtLeast(0)) {
                while (cursor.moveToNext()) {
                    add(
                        CustomPlaceEntity(
                            id = cursor.long("id"),
                            name = cursor.string("name"),
                            latitude = cursor.double("latitude"),
                            longitude = cursor.double("longitude"),
                            radiusMeters = cursor.double("radiusMeters"),
                            note = cursor.nullableString("note"),
                        )
                    )
                }
            }
        }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for a missing column, which makes
     * extract fail before any marker is written.
     */
    private fun Cursor.long(name: String): Long =
        getLong(getColumnIndexOrThrow(name))

    private fun Cursor.double(name: String): Double =
        getDouble(getColumnIndexOrThrow(name))

    /**
     * Any nonzero integer reads as true, so 1 gives true and 0 gives false.
     */
    private fun Cursor.bool(name: String): Boolean =
        getInt(getColumnIndexOrThrow(name)) != 0

    /**
     * A SQL NULL becomes "" for fields that cannot hold null.
     */
    private fun Cursor.string(name: String): String =
        getString(getColumnIndexOrThrow(name)) ?: ""

    /**
     * isNull is checked first, so a SQL NULL maps to Kotlin null rather than to whatever the typed
     * getter returns.
     */
    private fun Cursor.nullableString(name: String): String? {
        val index = getColumnIndexOrThrow(name)
        return if (isNull(index)) null else getString(index)
    }

    private fun Cursor.nullableDouble(name: String): Double? {
        val index = getColumnIndexOrThrow(name)
        return if (isNull(index)) null else getDouble(index)
    }

    /**
     * For a database named "diary.db", this gives "diary.db.migrating" in the same folder.
     */
    private fun markerFile(parent: java.io.File, name: String): java.io.File =
        java.io.File(parent, "$name.migrating")

    /**
     * For "diary.db", this gives "diary.db.plainbak".
     */
    private fun backupFile(parent: java.io.File, name: String): java.io.File =
        java.io.File(parent, "$name.plainbak")

    /**
     * Each delete simply returns false when the file is absent, so calling this on a file with no
     * sidecars does nothing.
     */
    private fun deleteSidecars(file: java.io.File) {
        java.io.File("${file.path}-wal").delete()
        java.io.File("${file.path}-shm").delete()
        java.io.File("${file.path}-journal").delete()
    }
}
