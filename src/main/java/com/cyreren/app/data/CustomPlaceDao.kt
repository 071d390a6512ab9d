/*
 * Declares Room access to saved places: two name-sorted reads, one a Flow that re-emits on table
 * changes, plus single-row writes and a full wipe.
 */
package com.cyreren.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/** The custom_places table; CustomPlaceDao_Impl holds the statements. */
@Dao
interface CustomPlaceDao {
    @Query("SELECT * FROM custom_places ORDER BY name COLLATE NOCASE ASC")
    fun observeAll(): Flow<List<CustomPlaceEntity>>

    @Query("SELECT * FROM custom_places ORDER BY name COLLATE NOCASE ASC")
    suspend fun getAll(): List<CustomPlaceEntity>

    /**
     * Returns the new row id; an entity left at its default id 0 gets an id chosen by SQLite.
     */
    @Insert
    suspend fun insert(place: CustomPlaceEntity): Long

    @Update
    suspend fun update(place: CustomPlaceEntity)

    @Delete
    suspend fun delete(place: CustomPlaceEntity)

    @Query("DELETE FROM custom_places")
    suspend fun deleteAll()
}
