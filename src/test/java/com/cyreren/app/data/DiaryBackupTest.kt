/*
 * Round-trip tests for the diary backup. fillDiary writes two entries, a saved place and a home
 * location, and each test exports them, empties the diary and imports the result back. One test
 * exports through DiaryBackup.exportJson and the other through DiagnosticsExporter.export.
 * contents() reads both tables with the row ids and creation times zeroed, so the before and after
 * snapshots compare on every other field. The keystore and FileProvider are reset before each
 * test, and the database and home are cleared after it.
 */
package com.cyreren.app.data

import app.diagnostics.DiagnosticsExporter
import keystore.SoftwareAndroidKeyStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiaryBackupTest {
    private val context = RuntimeEnvironment.getApplication()
    // The database is a process singleton: "an empty diary" is this one with its tables and home cleared.
    private val db = DiaryDatabase.get(context)
    private val settings by lazy { SettingsRepository(context) }

    @Before
    fun installKeystore() {
        SoftwareAndroidKeyStore.install()
        // FileProvider keeps the first test's cache folder in a static map; each test has its own folder.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun emptyTheDiary() = runBlocking {
        db.diaryDao().clearAll(); db.customPlaceDao().deleteAll(); settings.clearHomeLocation()
    }

    /**
     * Sets id, and for entries createdAtMillis, to 0 so that a restored row equals its original on
     * all of its remaining fields.
     */
    private suspend fun contents() =
        db.diaryDao().getAll().map { it.copy(id = 0, createdAtMillis = 0) } to db.customPlaceDao().getAll().map { it.copy(id = 0) }

    /** A visit and a journey of the last hours (whole seconds, as the report prints them), a saved place and home. */
    private suspend fun fillDiary(): Pair<List<DiaryEntryEntity>, List<CustomPlaceEntity>> {
        // Clears the diary again here, so the snapshot holds exactly the rows written below even
        // if an earlier test left something behind.
        emptyTheDiary()
        // Truncates now to whole seconds and then goes two hours back. For example, 12_345_678 ms
        // becomes 12_345_000 before the 7_200_000 is subtracted.
        val arrival = System.currentTimeMillis() / 1000 * 1000 - 7_200_000
        db.diaryDao().insert(DiaryEntryEntity(text = "Coffee.", placeName = "Cafe", category = null, latitude = 52.1,
            longitude = 21.0, arrivalTimeMillis = arrival, departureTimeMillis = arrival + 600_000, durationMinutes = 10,
            isHome = false, generatedByAi = true, editedByUser = true, userNote = "with Ann"))
        // The quoted word in the text checks that quotes survive the export and the import
        // unchanged.
        db.diaryDao().insert(DiaryEntryEntity(text = "Drove \"home\".", placeName = "Road", category = "journey",
            latitude = 52.25, longitude = 21.5, arrivalTimeMillis = arrival + 3_600_000,
            departureTimeMillis = arrival + 4_200_000, durationMinutes = 10, isHome = false, distanceMeters = 5200.0,
            originPlaceName = "Cafe", destinationPlaceName = "Home", viaPlaceName = "Bridge", viaLatitude = 52.15,
            viaLongitude = 21.05))
        db.customPlaceDao().insert(CustomPlaceEntity(name = "Gym", latitude = 50.5, longitude = 19.25, note = "Tuesdays"))
        settings.setHomeLocation(52.3, 21.2, true)
        return contents()
    }

    @Test
    fun jsonBackupRestoresEntriesPlacesAndHomeIntoAnEmptyDiaryOnce() = runBlocking {
        val before = fillDiary()
        val json = DiaryBackup.exportJson(context)
        emptyTheDiary()

        assertEquals(DiaryBackup.ImportResult(2, 1, true), DiaryBackup.importFromText(context, json))
        assertEquals(before, contents())
        assertEquals(HomeLocation(52.3, 21.2, true), settings.homeLocation.first())
        // Importing the same JSON into the now-filled diary must add nothing and must not report
        // home as restored.
        assertEquals(DiaryBackup.ImportResult(0, 0, false), DiaryBackup.importFromText(context, json))
    }

    @Test
    fun diagnosticsReportImportsBackIntoAnEmptyDiary() = runBlocking {
        val before = fillDiary()
        val report = DiagnosticsExporter.export(context)
        emptyTheDiary()

        // The exported report is read back through importFromUri, so it is expected to restore the
        // same two entries, one place and home that a JSON backup does.
        assertEquals(DiaryBackup.ImportResult(2, 1, true), DiaryBackup.importFromUri(context, report))
        assertEquals(before, contents())
        assertEquals(HomeLocation(52.3, 21.2, true), settings.homeLocation.first())
    }
}
