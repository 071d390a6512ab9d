/*
 * Room queries over a table that holds both visits and journeys: a row whose category is 'journey'
 * is a journey, and any other category, NULL included, counts as a visit. inProgress marks open
 * rows with 1 and finished ones with 0, and many reads filter on it and on arrivalTimeMillis.
 * Several reads select only some columns into PastJourney, PastVisit or DiaryTimelineRow, so the
 * selected names must match those classes' fields.
 */
package com.cyreren.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.cyreren.app.ai.PastJourney
import com.cyreren.app.ai.PastVisit
import kotlinx.coroutines.flow.Flow

/** The diary_entries table; DiaryDao_Impl holds the statements. */
@Dao
interface DiaryDao {
    @Insert
    suspend fun insert(entry: DiaryEntryEntity): Long

    @Update
    suspend fun update(entry: DiaryEntryEntity)

    @Query("DELETE FROM diary_entries")
    suspend fun clearAll()

    @Query("DELETE FROM diary_entries WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * BETWEEN includes both ends, so a journey arriving exactly at fromMillis or toMillis is
     * deleted too.
     */
    @Query("DELETE FROM diary_entries WHERE category = 'journey' AND arrivalTimeMillis BETWEEN :fromMillis AND :toMillis")
    suspend fun deleteJourneysArrivingBetween(fromMillis: Long, toMillis: Long)

    /**
     * Oldest first, the reverse of observeAll.
     */
    @Query("SELECT * FROM diary_entries ORDER BY arrivalTimeMillis ASC")
    suspend fun getAll(): List<DiaryEntryEntity>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM diary_entries WHERE id = :id")
    suspend fun getById(id: Long): DiaryEntryEntity?

    @Query("SELECT * FROM diary_entries ORDER BY arrivalTimeMillis DESC LIMIT 1")
    suspend fun getLatest(): DiaryEntryEntity?

    @Query("SELECT * FROM diary_entries WHERE inProgress = 1 AND (category IS NULL OR category != 'journey') AND arrivalTimeMillis >= :sinceMillis ORDER BY arrivalTimeMillis DESC LIMIT 1")
    suspend fun latestOpenVisit(sinceMillis: Long): DiaryEntryEntity?

    @Query("SELECT * FROM diary_entries WHERE inProgress = 0 AND (category IS NULL OR category != 'journey') ORDER BY departureTimeMillis DESC LIMIT 1")
    suspend fun latestFinishedVisit(): DiaryEntryEntity?

    @Query("SELECT * FROM diary_entries ORDER BY arrivalTimeMillis DESC")
    fun observeAll(): Flow<List<DiaryEntryEntity>>

    /**
     * Takes in-progress rows and both categories; an entry arriving exactly at sinceMillis is
     * included.
     */
    @Query("SELECT * FROM diary_entries WHERE arrivalTimeMillis >= :sinceMillis ORDER BY arrivalTimeMillis ASC")
    suspend fun entriesSince(sinceMillis: Long): List<DiaryEntryEntity>

    /**
     * Finished journeys only, oldest first.
     */
    @Query("SELECT * FROM diary_entries WHERE inProgress = 0 AND category = 'journey' AND arrivalTimeMillis >= :sinceMillis ORDER BY arrivalTimeMillis ASC")
    suspend fun journeysSince(sinceMillis: Long): List<DiaryEntryEntity>

    /**
     * The IS NULL test is needed because NULL != 'journey' is not true in SQL, so uncategorised
     * visits would drop out of the count without it.
     */
    @Query("SELECT COUNT(*) FROM diary_entries WHERE (category IS NULL OR category != 'journey') AND arrivalTimeMillis BETWEEN :fromMillis AND :toMillis")
    suspend fun countVisitsBetween(fromMillis: Long, toMillis: Long): Int

    /**
     * Capped at the 40 newest finished journeys, whatever their age.
     */
    @Query("SELECT text, arrivalTimeMillis, editedByUser, placeName, userNote, originPlaceName, destinationPlaceName, viaPlaceName, viaLatitude, viaLongitude, distanceMeters, durationMinutes FROM diary_entries WHERE inProgress = 0 AND category = 'journey' ORDER BY arrivalTimeMillis DESC LIMIT 40")
    suspend fun recentJourneys(): List<PastJourney>

    /**
     * excludeId keeps one entry, such as the one being written, out of its own timeline; an id
     * matching no row excludes nothing.
     */
    @Query("SELECT arrivalTimeMillis, departureTimeMillis, placeName, text, userNote, category FROM diary_entries WHERE id != :excludeId AND arrivalTimeMillis >= :sinceMillis AND inProgress = 0 ORDER BY arrivalTimeMillis DESC LIMIT :limit")
    suspend fun recentTimelineSince(sinceMillis: Long, excludeId: Long, limit: Int): List<DiaryTimelineRow>

    /**
     * Only the text column is returned, newest first, at most limit rows.
     */
    @Query("SELECT text FROM diary_entries WHERE inProgress = 0 AND id != :excludeId AND arrivalTimeMillis >= :sinceMillis ORDER BY arrivalTimeMillis DESC LIMIT :limit")
    suspend fun recentFinishedTextsSince(sinceMillis: Long, excludeId: Long, limit: Int): List<String>

    /**
     * Same columns as recentTimelineSince but oldest first with a fixed cap, so it returns the
     * first 40 rows after sinceMillis, not the latest 40.
     */
    @Query("SELECT arrivalTimeMillis, departureTimeMillis, placeName, text, userNote, category FROM diary_entries WHERE id != :excludeId AND arrivalTimeMillis >= :sinceMillis AND inProgress = 0 ORDER BY arrivalTimeMillis ASC LIMIT 40")
    suspend fun finishedSince(sinceMillis: Long, excludeId: Long): List<DiaryTimelineRow>

    /**
     * Rows with either coordinate exactly 0 are skipped, along with open rows and journeys.
     */
    @Query("SELECT * FROM diary_entries WHERE editedByUser = 1 AND inProgress = 0 AND latitude != 0 AND longitude != 0 AND (category IS NULL OR category != 'journey') ORDER BY arrivalTimeMillis DESC LIMIT 40")
    suspend fun recentEditedVisits(): List<DiaryEntryEntity>

    /**
     * COLLATE NOCASE makes the place match ignore ASCII case, so "Cafe" also finds rows named
     * "cafe".
     */
    @Query("SELECT text, arrivalTimeMillis, editedByUser FROM diary_entries WHERE inProgress = 0 AND id != :excludeId AND placeName = :placeName COLLATE NOCASE AND (category IS NULL OR category != 'journey') ORDER BY arrivalTimeMillis DESC LIMIT :limit")
    suspend fun pastVisitsAtPlace(placeName: String, excludeId: Long, limit: Int): List<PastVisit>

    @Query("SELECT COUNT(*) FROM diary_entries WHERE inProgress = 0 AND arrivalTimeMillis >= :sinceMillis AND placeName = :placeName COLLATE NOCASE AND (category IS NULL OR category != 'journey')")
    suspend fun countFinishedVisitsSince(sinceMillis: Long, placeName: String): Int

    /**
     * Marks open rows that arrived strictly before beforeMillis as finished; departure time and
     * other columns stay unchanged.
     */
    @Query("UPDATE diary_entries SET inProgress = 0 WHERE inProgress = 1 AND arrivalTimeMillis < :beforeMillis")
    suspend fun closeInProgressBefore(beforeMillis: Long)

    /**
     * Strictly before: an entry arriving exactly at beforeMillis is not returned.
     */
    @Query("SELECT * FROM diary_entries WHERE arrivalTimeMillis < :beforeMillis ORDER BY arrivalTimeMillis DESC LIMIT 1")
    suspend fun latestEntryBefore(beforeMillis: Long): DiaryEntryEntity?
}
