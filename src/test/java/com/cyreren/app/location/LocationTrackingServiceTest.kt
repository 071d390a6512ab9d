/*
 * Drives LocationTrackingService under Robolectric the way the app does. startTracking goes
 * through LocationServiceStarter, builds the service from the intent the starter issued and waits
 * for its update request. fix hands one location to the service's locationListener and waits until
 * every coroutine in serviceScope has finished, so each fix is fully handled before the next one.
 * stay and leave are sequences of fixes two minutes apart on the test's own clock in time. The
 * tests then read the diary table for the entries written: saved-place names, a geocoder label,
 * journeys, Polish text and nothing at home. setUp resets WorkManager, the database and the
 * settings, because each of these lasts for the whole process.
 */
package com.cyreren.app.location

import android.Manifest
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.location.LocationServiceStarter
import com.cyreren.app.data.CustomPlaceEntity
import com.cyreren.app.data.DiaryDatabase
import com.cyreren.app.data.DiaryEntryEntity
import com.cyreren.app.data.SettingsRepository
import com.google.android.gms.location.LocationResult
import keystore.SoftwareAndroidKeyStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Calendar
import java.util.Locale

/** The tracking service as the app starts it, with fixes delivered to its LocationCallback. */
@RunWith(RobolectricTestRunner::class)
class LocationTrackingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val settings by lazy { SettingsRepository(app) }
    private val dao by lazy { DiaryDatabase.get(app).diaryDao() }
    private lateinit var service: LocationTrackingService
    /**
     * A fixed local clock time, so stays do not depend on the real time. Calendar.set keeps the
     * current millisecond, and each fix moves the clock forward two minutes.
     */
    private var time = Calendar.getInstance().apply { set(2025, Calendar.JUNE, 10, 10, 0, 0) }.timeInMillis

    @Before
    fun setUp() {
        SoftwareAndroidKeyStore.install()
        // The startup provider that initialises WorkManager on a device does not run under Robolectric.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().build())
        // The database and the settings store are one per process, so each test resets them.
        runBlocking {
            DiaryDatabase.get(app).run { diaryDao().clearAll(); customPlaceDao().deleteAll() }
            settings.setTrackingEnabled(false); settings.setServiceError(null)
            settings.setAppLanguage("en"); settings.clearHomeLocation()
            // With a 10-minute minimum visit, the 20- and 40-minute stays below qualify as visits.
            settings.setCloudServicesEnabled(false); settings.setMinVisitMinutes(10); settings.setLocationIntervalMinutes(3)
        }
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 25 ms between reads, which is
     * about five seconds in all. If done never holds, it returns a last read so that the caller's
     * assertion reports the failure.
     */
    private fun <T> await(read: suspend () -> T, done: (T) -> Boolean): T {
        repeat(200) {
            val value = runBlocking { read() }
            if (done(value)) return value
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        return runBlocking { read() }
    }

    /** Starts tracking the way the app does and creates the service the starter asked for. */
    private fun startTracking(permitted: Boolean = true) {
        if (permitted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationServiceStarter.start(app)
        val intent = shadowOf(app).nextStartedService
        assertEquals(LocationTrackingService::class.java.name, intent.component?.className)
        // create runs onCreate, and startCommand(0, 1) runs onStartCommand with no flags and start
        // id 1.
        service = Robolectric.buildService(LocationTrackingService::class.java, intent).create().startCommand(0, 1).get()
        // Without the permission no request is made, so the wait is skipped.
        if (permitted) await({ service.lastRequestMillis }) { it > 0 }
    }

    /** One fix, two minutes after the previous one, handled before the next as the fused provider would deliver it. */
    private fun fix(lat: Double, lng: Double, at: Long = time + 120_000L) {
        time = at
        val location = Location("fused").apply { latitude = lat; longitude = lng; this.time = at }
        service.locationListener.onLocationResult(LocationResult.create(listOf(location)))
        // Zero children means the work launched for this fix, including database writes, has
        // completed.
        await({ service.serviceScope.coroutineContext.job.children.count() }) { it == 0 }
    }

    /**
     * minutes / 2 fixes. For example, stay(…, 20) gives 10 fixes at +2 to +20 minutes.
     */
    private fun stay(lat: Double, lng: Double, minutes: Int) = repeat(minutes / 2) { fix(lat, lng) }

    /**
     * Two fixes about 2.2 km and 3.3 km north of 52.0, since 0.01° of latitude is about 1.1 km.
     */
    private fun leave() { fix(52.02, 21.0); fix(52.03, 21.0) }

    private fun finished() = runBlocking { dao.getAll() }.filter { !it.inProgress }

    private fun savePlace(name: String, lat: Double = 52.0) =
        runBlocking { DiaryDatabase.get(app).customPlaceDao().insert(CustomPlaceEntity(name = name, latitude = lat, longitude = 21.0)) }

    @Test
    fun startingRequestsUpdatesAndShowsTheNotification() {
        runBlocking { settings.setLocationIntervalMinutes(2) }
        startTracking()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // The two-minute interval is requested as 120 000 ms.
        assertEquals(120_000L, service.lastRequestMillis)
        // trackingEnabled is written asynchronously, so the test waits for it rather than reading
        // it once.
        assertTrue(await({ settings.trackingEnabled.first() }) { it })
        assertNull(runBlocking { settings.lastServiceError.first() })
    }

    @Test
    fun stoppingCancelsTracking() {
        startTracking()
        service.onDestroy()
        assertFalse(service.serviceScope.isActive)
    }

    @Test
    fun missingPermissionReportsAndStops() {
        // Tracking starts switched on, so the test can see the service turn it off.
        runBlocking { settings.setTrackingEnabled(true) }
        startTracking(permitted = false)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // await waits until the flag reads false, and the assertion checks that it did.
        assertFalse(await({ settings.trackingEnabled.first() }) { !it })
        assertNotNull(runBlocking { settings.lastServiceError.first() })
    }

    @Test
    fun workerRestartsTheServiceOnlyWhileTrackingIsOn() {
        val workManager = WorkManager.getInstance(app)
        for (enabled in listOf(false, true)) {
            runBlocking { settings.setTrackingEnabled(enabled) }
            val request = OneTimeWorkRequestBuilder<TrackingRestartWorker>().build()
            workManager.enqueue(request)
            await({ workManager.getWorkInfoById(request.id).get() }) { it?.state?.isFinished == true }
            // Takes the next start request not yet taken. With tracking off none is expected, so
            // the class name comparison is false.
            val started: Intent? = shadowOf(app).nextStartedService
            assertEquals(enabled, started?.component?.className == LocationTrackingService::class.java.name)
        }
    }

    @Test
    fun anOpenEntryFromYesterdayIsClosedWhenTheFirstFixIsElsewhere() {
        // An open visit from ten hours ago whose last recorded fix came one hour after arrival.
        val arrival = System.currentTimeMillis() - 10 * 3_600_000L
        val id = runBlocking {
            settings.recordLocationFix(arrival + 3_600_000L)
            dao.insert(DiaryEntryEntity(text = "At Cafe.", placeName = "Cafe", category = null, latitude = 52.0,
                longitude = 21.0, arrivalTimeMillis = arrival, departureTimeMillis = arrival, durationMinutes = 0,
                isHome = false, inProgress = true))
        }
        startTracking()
        fix(52.01, 21.0, System.currentTimeMillis())
        val entry = runBlocking { dao.getById(id) }!!
        assertFalse(entry.inProgress)
        // The entry departs at the last recorded fix, not at the time of the new, distant fix.
        assertEquals(arrival + 3_600_000L, entry.departureTimeMillis)
    }

    @Test
    fun aStayAtASavedPlaceWritesOneEntryWithItsNameAndText() {
        savePlace("Bakery")
        startTracking()
        // The saved place sits at the stay point and has the default 120 m radius, so the stay
        // matches it.
        stay(52.0, 21.0, 20)
        leave()
        val entry = finished().single()
        assertEquals("Bakery", entry.placeName)
        assertTrue(entry.text, entry.text.contains("Bakery"))
    }

    @Test
    fun aSavedPlaceStayOpensOnArrivalAndResumesAfterARestart() {
        // An open visit is resumed only from the last day: the stay starts at the top of the last hour.
        time = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -1); set(Calendar.MINUTE, 0) }.timeInMillis
        savePlace("Library")
        startTracking()
        stay(52.0, 21.0, 20)
        assertTrue(runBlocking { dao.getAll() }.single().inProgress)
        service.onDestroy()
        startTracking()
        // The clock starts at the top of the last hour, so the 16 fixes up to +32 minutes all stay
        // before the real time.
        stay(52.0, 21.0, 10)
        leave()
        val entry = runBlocking { dao.getAll() }.single()
        assertEquals("Library" to false, entry.placeName to entry.inProgress)
        // The value 28 fits an arrival at the first fix (+2 min) and a departure at the last fix
        // there (+30 min), spanning both runs of the service.
        assertEquals(28, entry.durationMinutes)
    }

    @Test
    @Config(shadows = [StreetGeocoder::class])
    fun aStayAtAnUnknownAddressGetsTheGeocodersLabel() {
        startTracking()
        stay(52.0, 21.0, 40)
        leave()
        // The label uses the shadow's street and locality; the house number is not part of it.
        assertEquals("Baker Street, London", finished().single().placeName)
    }

    /** A saved-place stay, a drive of about 11 km and a saved-place stay; returns the journey entry. */
    private fun drive(): DiaryEntryEntity {
        savePlace("Bakery")
        savePlace("Office", 52.1)
        startTracking()
        stay(52.0, 21.0, 20)
        // Six steps of 0.015° (about 1.7 km each) carry the fixes from Bakery to 52.09, short of
        // Office at 52.1; 0.1° is about 11 km.
        for (step in 1..6) fix(52.0 + step * 0.015, 21.0)
        stay(52.1, 21.0, 20)
        return finished().single { it.category == "journey" }
    }

    @Test
    fun aDriveBetweenTwoStaysWritesAJourneyWithBothNames() {
        val journey = drive()
        assertEquals("Bakery", journey.originPlaceName)
        assertEquals("Office", journey.destinationPlaceName)
        assertTrue(journey.text, journey.text.contains("Bakery") && journey.text.contains("Office"))
    }

    @Test
    fun polishLanguageGivesPolishText() {
        runBlocking { settings.setAppLanguage("pl") }
        val journey = drive()
        assertEquals("W drodze (pojazdem)", journey.placeName)
        assertTrue(journey.text, " do " in journey.text)
    }

    @Test
    fun aStayAtHomeWritesNoEntry() {
        // Home is placed at the stay point, with the third flag false.
        runBlocking { settings.setHomeLocation(52.0, 21.0, auto = false) }
        startTracking()
        stay(52.0, 21.0, 40)
        leave()
        // Not even an in-progress entry is left for the 40 minutes at home.
        assertEquals(emptyList<DiaryEntryEntity>(), runBlocking { dao.getAll() })
    }
}

/** The device's geocoder, answering every lookup with one street address. */
@Implements(Geocoder::class)
class StreetGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.UK).apply { thoroughfare = "Baker Street"; subThoroughfare = "221"; locality = "London" })
}
