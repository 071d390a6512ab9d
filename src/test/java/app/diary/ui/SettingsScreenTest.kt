/*
 * Robolectric tests open settings from the diary's top bar, work each control and read the outcome
 * back. The outcome comes from SettingsRepository flows, the database, started intents or the
 * latest toast. setUp gives each test a software keystore, an empty session and a new WorkManager.
 * It also leaves empty tables and default settings: English, no home, and cloud and tracking off.
 * Views are found by text, content description or widget type in tree order, and await polls
 * between main-looper idles, since writes finish after the click returns.
 */
package app.diary.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.diagnostics.DiagnosticLog
import com.cyreren.app.MainActivity
import com.cyreren.app.TestBackend
import com.cyreren.app.data.CustomPlaceEntity
import com.cyreren.app.data.DiaryDatabase
import com.cyreren.app.data.DiaryEntryEntity
import com.cyreren.app.data.SecretStore
import com.cyreren.app.data.SettingsRepository
import keystore.SoftwareAndroidKeyStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The settings screen: each control's job, read back from the settings store, the database or a toast. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * lazy delays building the repository and database until their first use in setUp, which comes
     * after the software keystore is installed.
     */
    private val settings by lazy { SettingsRepository(app) }
    private val db by lazy { DiaryDatabase.get(app) }
    private lateinit var activity: MainActivity

    /** A settings write runs its change on the main thread: let it finish before the next test resets the looper. */
    @After
    fun finishPendingWork() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Before
    fun setUp() {
        SoftwareAndroidKeyStore.install()
        SecretStore.get(app).clearSession()
        TestBackend.stub
        // FileProvider keeps the first test's cache folder in a static map; each test has its own folder.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Dropping any WorkManager instance left by an earlier test lets initialize run again for
        // this one.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().build())
        runBlocking {
            db.diaryDao().clearAll(); db.customPlaceDao().deleteAll()
            settings.setAppLanguage("en"); settings.clearHomeLocation(); settings.setCloudServicesEnabled(false)
            settings.setTrackingEnabled(false)
        }
    }

    /** Starts the app and opens settings from the diary's top bar. */
    private fun open() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The diary's settings control is the first view described as "Settings" that has a click
        // listener.
        views().first { it.contentDescription?.toString() == "Settings" && it.hasOnClickListeners() }.performClick()
        idle()
    }

    /**
     * The tree is listed depth-first, and each parent comes before its children.
     */
    private fun views(v: View = activity.window.decorView): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * One idle drains the main looper once. await adds 20 ms sleeps for work that is still running
     * on other threads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(text: String) {
        // Unlike a click on a parent row, the matched TextView must itself have a click listener,
        // and the first match in tree order is tapped.
        views().first { it is TextView && it.text.toString() == text && it.hasOnClickListeners() }.performClick()
        idle()
    }

    /**
     * Up to 200 reads with an idle and a 20 ms sleep between each. A final unchecked read lets the
     * caller's assert report the real value.
     */
    private fun <T> await(read: suspend () -> T, done: (T) -> Boolean): T {
        repeat(200) {
            val value = runBlocking { read() }
            if (done(value)) return value
            idle()
            Thread.sleep(20)
        }
        return runBlocking { read() }
    }

    /**
     * The latest toast is polled until it equals the text, so a wrong toast fails showing what was
     * shown instead.
     */
    private fun toast(text: String) = assertEquals(text, await({ ShadowToast.getTextOfLatestToast() }) { it == text })

    /**
     * One one-minute entry at a fixed time, enough to tell a cleared or restored journal from a
     * full one.
     */
    private fun entry() = runBlocking {
        db.diaryDao().insert(DiaryEntryEntity(text = "At the park", placeName = "Park", category = "park", latitude = 52.0,
            longitude = 21.0, arrivalTimeMillis = 1_000_000, departureTimeMillis = 1_060_000, durationMinutes = 1, isHome = false))
    }

    private fun signIn() = runBlocking {
        settings.requestSignInCode("ala@example.com").getOrThrow()
        settings.verifySignInCode("ala@example.com", TestBackend.mailed("code")).getOrThrow()
    }

    @Test
    fun trackingSwitchTurnsTrackingOff() {
        runBlocking { settings.setTrackingEnabled(true) }
        open()
        // Switch 0 is tracking and switch 1 is sending. The switch is awaited as checked because
        // the stored true reaches the screen only after the first frames.
        await({ views().filterIsInstance<Switch>()[0].isChecked }) { it }
        views().filterIsInstance<Switch>()[0].performClick()
        assertEquals(false, await({ settings.trackingEnabled.first() }) { !it })
    }

    @Test
    fun batteryButtonOpensTheSystemListAndSignInOpensItsScreen() {
        open()
        click("Turn off battery optimization")
        // The battery button must start the system screen for ignoring battery optimization.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        click("Sign in")
        assertTrue(views().any { it is TextView && it.text == "Send code" })
    }

    @Test
    fun cloudSwitchIsStored() {
        open()
        views().filterIsInstance<Switch>()[1].performClick()
        assertTrue(await({ settings.cloudServicesEnabled.first() }) { it })
    }

    @Test
    fun signOutEndsTheSession() {
        signIn()
        open()
        click("Sign out")
        toast("Signed out.")
        // The session lives in the secret store; a fresh repository reads it from there.
        assertEquals(false, runBlocking { SettingsRepository(app).signedIn.first() })
    }

    @Test
    fun languageIsStored() {
        open()
        click("polski")
        assertEquals("pl", await({ settings.appLanguage.first() }) { it == "pl" })
        // After the switch to Polish the screen is redrawn in that language, and the settings
        // title is checked for it.
        assertTrue(await({ views().any { it is TextView && it.text == "Ustawienia" } }) { it })
    }

    @Test
    fun homeIsClearedAfterBeingSet() {
        runBlocking { settings.setHomeLocationManually(52.1, 21.1) }
        open()
        // The clear button shows only once the stored home has reached the screen, so it is
        // awaited before the click.
        await({ views().any { it is TextView && it.text == "Clear saved home" } }) { it }
        click("Clear saved home")
        assertNull(await({ settings.homeLocation.first() }) { it == null })
    }

    @Test
    @Config(shadows = [FixedLocation::class])
    fun homeIsSetFromTheCurrentFix() {
        open()
        click("Set current location as home")
        toast("Saved your current location as home.")
        // The latitude must equal the one from the FixedLocation shadow, within a tolerance of
        // 1e-9.
        assertEquals(52.23, await({ settings.homeLocation.first() }) { it != null }!!.latitude, 1e-9)
    }

    @Test
    fun slidersAreStored() {
        open()
        // The first two SeekBars are the visit length and the location interval. Progress 17 is
        // stored as 20 and progress 4 as 5, so each bar's progress counts from its own offset.
        val (visit, interval) = views().filterIsInstance<SeekBar>()
        visit.progress = 17
        interval.progress = 4
        assertEquals(20, await({ settings.minVisitMinutes.first() }) { it == 20 })
        assertEquals(5, await({ settings.locationIntervalMinutes.first() }) { it == 5 })
    }

    @Test
    fun writingTestAsksForSendingAndWritesThroughTheBackendWhenSignedInWithCloudOn() {
        signIn()
        open()
        // Signed in but with sending off, the first test run must only ask for sending to be
        // turned on.
        click("Test now")
        val needed = "Turn on sending above before testing. Until then, entries stay on this phone."
        assertTrue(await({ views().any { it is TextView && it.text == needed } }) { it })
        views().filterIsInstance<Switch>()[1].performClick()
        assertTrue(await({ settings.cloudServicesEnabled.first() }) { it })
        // The screen reads the stored switch through its own state: wait until that state is on too.
        assertTrue(await({ (views().filterIsInstance<Switch>()[1].tag as runtime.UiNode).checked }) { it })
        // With the session and sending both on, the second run writes through the test backend and
        // shows its success text.
        click("Test now")
        assertTrue(await({ views().any { it is TextView && it.text.startsWith("It worked!") } }) { it })
    }

    @Test
    fun diagnosticsAreSharedAndCleared() {
        open()
        click("Export diagnostics")
        // Export must start a chooser intent for sharing the log.
        val chooser = await({ shadowOf(app).nextStartedActivity }) { it != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // A logged line makes sure a current log file exists before the clear is pressed.
        DiagnosticLog.init(app)
        DiagnosticLog.log("test", "a line")
        click("Clear diagnostic log")
        toast("Diagnostic log cleared.")
        assertFalse(await({ DiagnosticLog.store!!.currentFile().exists() }) { !it })
    }

    @Test
    fun backupIsExportedToADocumentAndImportedFromIt() {
        entry()
        open()
        // The same file URI answers both the create and the open requests, so import reads exactly
        // what export wrote.
        val file = Uri.fromFile(File(app.cacheDir, "backup.json"))
        click("Export journal backup")
        // receiveResult sends RESULT_OK with the URI to the launcher the screen registered for the
        // request it just started.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(file))
        toast("Journal backup saved.")
        // Entries are emptied between the two steps, so the single row found afterwards can only
        // come from the backup.
        runBlocking { db.diaryDao().clearAll() }
        click("Import journal backup")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(1, await({ db.diaryDao().getAll().size }) { it == 1 })
    }

    @Test
    fun journalIsClearedAfterConfirmation() {
        entry()
        open()
        // The first click opens the confirmation, and the second presses its confirm button.
        click("Clear entire journal")
        click("Clear journal")
        assertEquals(0, await({ db.diaryDao().getAll().size }) { it == 0 })
    }

    @Test
    fun allDataIsDeletedAfterConfirmation() {
        entry()
        runBlocking { db.customPlaceDao().insert(CustomPlaceEntity(name = "Gym", latitude = 52.0, longitude = 21.0)) }
        open()
        click("Delete all my data")
        // Confirming must show its toast and leave both the saved places and the diary entries
        // empty.
        click("Delete everything")
        toast("All diary data on this phone was deleted.")
        assertEquals(0, await({ db.customPlaceDao().getAll().size }) { it == 0 })
        assertEquals(0, await({ db.diaryDao().getAll().size }) { it == 0 })
    }
}
