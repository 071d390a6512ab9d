/*
 * Checks the diary DAO's queries and the saved-place DAO against the shared DiaryDatabase. The
 * first test uses four entries arriving at 1 000 to 4 000 ms, with Road a journey and Shop still
 * in progress. The second inserts, updates and deletes one saved place.
 */
package com.cyreren.app.data

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiaryDatabaseTest {
    private val db = DiaryDatabase.get(RuntimeEnvironment.getApplication())

    private fun entry(place: String, arrival: Long, category: String? = null, inProgress: Boolean = false) =
        DiaryEntryEntity(text = "At $place", placeName = place, category = category, latitude = 52.0, longitude = 21.0,
            arrivalTimeMillis = arrival, departureTimeMillis = arrival + 60_000, durationMinutes = 1, isHome = false,
            inProgress = inProgress)

    @Test
    fun entriesComeBackNewestFirstAndQueriesApplyTheirExclusions() = runBlocking {
        val dao = db.diaryDao()
        // insert returns the new row id, which is later used as a query argument and for
        // deleteById.
        val first = dao.insert(entry("Cafe", 1_000))
        dao.insert(entry("Road", 2_000, category = "journey"))
        dao.insert(entry("Park", 3_000))
        dao.insert(entry("Shop", 4_000, inProgress = true))

        // observeAll includes the in-progress entry and sorts by arrival, newest first.
        assertEquals(listOf("Shop", "Park", "Road", "Cafe"), dao.observeAll().first().map { it.placeName })
        // The open Shop is left out, and at most two rows come back, newest first.
        assertEquals(listOf("Park", "Road"), dao.recentTimelineSince(0, first, 2).map { it.placeName })
        // finishedSince sorts oldest first and leaves out the open Shop.
        assertEquals(listOf("Cafe", "Road", "Park"), dao.finishedSince(0, -1).map { it.placeName })
        // Road, which arrived at exactly 2 000, is included, so the lower bound is inclusive.
        assertEquals(listOf("Road", "Park"), dao.finishedSince(2_000, -1).map { it.placeName })
        // Park rather than Road: the journey does not count as a visit, and Shop is not finished.
        assertEquals("Park", dao.latestFinishedVisit()?.placeName)
        assertEquals("Shop", dao.latestOpenVisit(0)?.placeName)

        // Shop arrived at 4 000 and departs at 64 000. With a cutoff of 5 000 it is closed, so no
        // open visit remains.
        dao.closeInProgressBefore(5_000)
        assertNull(dao.latestOpenVisit(0))
        dao.deleteById(first)
        assertNull(dao.getById(first))
    }

    @Test
    fun savedPlaceIsInsertedUpdatedAndDeleted() = runBlocking {
        val dao = db.customPlaceDao()
        dao.insert(CustomPlaceEntity(name = "Gym", latitude = 50.0, longitude = 19.0))
        val saved = dao.getAll().single()
        // A place inserted without a radius gets 120 metres.
        assertEquals(120.0, saved.radiusMeters, 0.0)
        dao.update(saved.copy(note = "Tuesdays"))
        assertEquals("Tuesdays", dao.observeAll().first().single().note)
        dao.delete(saved)
        assertEquals(emptyList<CustomPlaceEntity>(), dao.getAll())
    }
}
