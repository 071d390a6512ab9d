/*
 * Robolectric tests drive the real main activity through its view tree. Each test seeds diary rows
 * straight into the database and starts the activity. It then finds views by their text or content
 * description, clicks or types, and checks the screen, the stored rows or the latest toast. The
 * helpers idle the main looper in short rounds with sleeps in between, so coroutine and database
 * work can post back between steps, and await polls a read until a condition holds. setUp empties
 * entries and saved places, sets English with cloud services off and clears the session, so each
 * test starts signed out.
 */
package app.diary.ui

import android.graphics.Rect
import android.os.Looper
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.cyreren.app.MainActivity
import com.cyreren.app.TestBackend
import com.cyreren.app.data.DiaryDatabase
import com.cyreren.app.data.DiaryEntryEntity
import com.cyreren.app.data.SecretStore
import com.cyreren.app.data.SettingsRepository
import keystore.SoftwareAndroidKeyStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The diary screen from the app's start: days, search, edit and save, rewrite, delete. */
@RunWith(RobolectricTestRunner::class)
class DiaryScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao by lazy { DiaryDatabase.get(app).diaryDao() }
    /**
     * JUnit builds a new instance for each test, so today is fixed once per test and every seeded
     * time and expected title uses the same day.
     */
    private val today = LocalDate.now()

    /**
     * The given day and hour are turned into epoch milliseconds in the device's default zone, so
     * hour 9 means 09:00 local time.
     */
    private fun millis(day: LocalDate, hour: Int) = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Each row is a one-hour visit that starts at the given hour. The hour must be 0 to 22,
     * because hour + 1 goes to atTime and 24 is rejected there. The insert's result is returned
     * and later used as the id for getById.
     */
    private fun entry(day: LocalDate, text: String, place: String, hour: Int = 9) = runBlocking {
        dao.insert(DiaryEntryEntity(text = text, placeName = place, category = "cafe", latitude = 52.2, longitude = 21.0,
            arrivalTimeMillis = millis(day, hour), departureTimeMillis = millis(day, hour + 1), durationMinutes = 60, isHome = false))
    }

    /** A settings write runs its change on the main thread: let it finish before the next test resets the looper. */
    @After
    fun finishPendingWork() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Before
    fun setUp() {
        SoftwareAndroidKeyStore.install()
        runBlocking {
            DiaryDatabase.get(app).run { diaryDao().clearAll(); customPlaceDao().deleteAll() }
            SettingsRepository(app).run { setAppLanguage("en"); setCloudServicesEnabled(false) }
        }
        SecretStore.get(app).clearSession()
    }

    /**
     * Twenty rounds of idling with a 10 ms sleep each give background threads about 200 ms to post
     * results to the main looper.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * The walk is depth-first from the decor view, and each parent is listed before its children.
     */
    private fun android.app.Activity.all(): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) { out.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(window.decorView)
        return out
    }

    /**
     * A TextView contributes its text, and any other view contributes its content description.
     * Empty and blank strings are dropped, so the list holds only what a user could read.
     */
    private fun android.app.Activity.shown() = all().mapNotNull { (it as? TextView)?.text?.toString() ?: it.contentDescription?.toString() }.filter { it.isNotBlank() }

    private fun android.app.Activity.click(label: String) {
        // lastOrNull takes the view met last in the walk. So when a label appears twice, as
        // "Delete entry" does once the confirmation is open, the later control is the one tapped.
        val v = all().lastOrNull { (it as? TextView)?.text?.toString() == label || it.contentDescription?.toString() == label }
        assertTrue("no $label on screen: ${shown()}", v != null)
        // A text inside a clickable row: the row takes the tap.
        var target: View = v!!
        // The tap climbs to the nearest ancestor that has a click listener. If none has one, it
        // stops at the root, and performClick there does nothing.
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
        idle()
    }

    private fun android.app.Activity.type(index: Int, text: String) {
        // The index counts EditTexts in walk order. In these tests 0 is the search field, and 1
        // and 2 are the entry's text and note in the editor.
        all().filterIsInstance<EditText>()[index].setText(text)
        idle()
    }

    private fun <T> await(read: suspend () -> T, done: (T) -> Boolean): T {
        // Up to 200 reads are made with an idle between each. After that, one last read is
        // returned unchecked, so the caller's assert fails with the actual value.
        repeat(200) { val v = runBlocking { read() }; if (done(v)) return v; idle() }
        return runBlocking { read() }
    }

    private fun android.app.Activity.field(index: Int) = all().filterIsInstance<EditText>()[index]

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured as drawn, so the page's height is a real one
    fun chosenDayListsItsEntriesScrollingAndAnotherDayIsEmpty() {
        entry(today, "Breakfast at the market", "Hala", 8)
        entry(today, "Coffee with Ann", "Blue Cafe", 17)
        val activity = start()
        // Both entries are laid out at full height, and the page scrolls to the later one.
        val (earlier, later) = listOf("Breakfast at the market", "Coffee with Ann")
            .map { text -> activity.all().filterIsInstance<TextView>().first { it.text.toString() == text } }
        assertTrue(earlier.height > 0 && later.height > 0)
        // The nearest ScrollView above the later entry is scrolled to the bottom, and
        // getGlobalVisibleRect then tells whether that entry is on screen.
        generateSequence(later.parent) { it.parent }.filterIsInstance<ScrollView>().first().fullScroll(View.FOCUS_DOWN)
        idle()
        assertTrue(later.getGlobalVisibleRect(Rect()))
        // Day 1 is tapped unless today is the 1st, in which case day 2 is tapped. Either way it is
        // another day of the same month, with no seeded entries.
        activity.click((if (today.dayOfMonth > 1) 1 else 2).toString())
        assertTrue(activity.shown().toString(), "No entries for this day" in activity.shown())
        assertTrue("Coffee with Ann" !in activity.shown())
    }

    @Test
    fun swipeToTheLeftShowsTheNextDayAndASlowDragNothing() {
        val activity = start()
        // Each drag presses at x 600, then moves and lifts at toX, both at the given time, so the
        // distance and duration set the gesture's speed.
        fun drag(toX: Float, millis: Long) {
            // The pager is found by its class's simple name, the first such view in the walk.
            val pager = activity.all().first { it.javaClass.simpleName == "PointerColumn" }
            for ((time, action, x) in listOf(Triple(0L, MotionEvent.ACTION_DOWN, 600f), Triple(millis, MotionEvent.ACTION_MOVE, toX), Triple(millis, MotionEvent.ACTION_UP, toX)))
                pager.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, 100f, 0))
            idle()
        }
        fun title(day: LocalDate) = day.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH))
        // 600 to 900 over 1500 ms is a slow drag to the right, and the title must still show
        // today.
        drag(900f, 1_500)
        assertTrue(activity.shown().toString(), title(today) in activity.shown())
        // 600 to 300 in 50 ms is a quick swipe to the left, which must open the next day.
        drag(300f, 50)
        assertTrue(activity.shown().toString(), title(today.plusDays(1)) in activity.shown())
    }

    @Test
    fun searchOpensTheHitsDay() {
        // The entry is 40 days back, so it is not on today's page and can be reached only through
        // search.
        val past = today.minusDays(40)
        entry(past, "Museum visit", "Old Town")
        val activity = start()
        assertTrue(activity.shown().toString(), "Search" in activity.shown())
        activity.type(0, "museum")
        activity.click("Clear search")
        assertEquals("", activity.field(0).text.toString())
        activity.type(0, "museum")
        val hit = activity.all().filterIsInstance<TextView>().first { it.text.toString() == "Museum visit" }
        // The first six characters, the length of the query "museum", must carry a background
        // highlight, even though the stored text starts with a capital M.
        assertTrue((hit.text as Spanned).getSpans(0, 6, BackgroundColorSpan::class.java).isNotEmpty())
        activity.click("Museum visit")
        val title = past.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH))
        assertTrue(activity.shown().toString(), title in activity.shown() && "Museum visit" in activity.shown())
        // Opening a hit also empties the search field.
        assertEquals("", activity.field(0).text.toString())
    }

    @Test
    fun editAndSaveUpdatesTheStoredEntry() {
        val id = entry(today, "Coffee with Ann", "Blue Cafe")
        val activity = start()
        activity.click("Coffee with Ann")
        activity.type(1, "Coffee and cake with Ann")
        activity.type(2, "Our usual table")
        activity.click("Save")
        // The editedByUser flag is awaited first, so the text and note are read only after the
        // save has landed.
        val saved = await({ dao.getById(id)!! }) { it.editedByUser }
        assertEquals("Coffee and cake with Ann", saved.text)
        assertEquals("Our usual table", saved.userNote)
        assertTrue("Coffee and cake with Ann" in activity.shown())
        // The note names a new saved place after the entry's place (no model here), and a toast tells it.
        await({ DiaryDatabase.get(app).customPlaceDao().getAll() }) { it.isNotEmpty() }
        assertEquals("Added \"Blue Cafe\" to your saved places.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withTheModelRewriteReplacesTheTextAndTheNoteNamesThePlace() {
        TestBackend.stub
        val settings = SettingsRepository(app)
        runBlocking {
            // Requesting a code and verifying the one the test backend mailed signs the repository
            // in. getOrThrow ends the test if either step fails, and sending is then turned on so
            // Rewrite can reach the model.
            settings.requestSignInCode("ann@example.org").getOrThrow()
            settings.verifySignInCode("ann@example.org", TestBackend.mailed("code")).getOrThrow()
            settings.setCloudServicesEnabled(true)
        }
        entry(today, "Coffee with Ann", "Blue Cafe")
        val activity = start()
        activity.click("Coffee with Ann")
        activity.click("Rewrite")
        // The text field is polled until it differs from the seeded text, which is how the
        // rewrite's arrival is seen.
        val text = await({ activity.field(1).text.toString() }) { it != "Coffee with Ann" }
        assertTrue(text.isNotBlank() && text != "Coffee with Ann")
        activity.type(2, "Lunch at the Green Garden terrace")
        activity.click("Save")
        // single fails unless exactly one saved place was added, and that place's name must come
        // from the note.
        val place = await({ DiaryDatabase.get(app).customPlaceDao().getAll() }) { it.isNotEmpty() }.single()
        assertEquals("Green Garden", place.name)
        assertEquals("Added \"Green Garden\" to your saved places.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rewriteWithoutTheModelShowsTheError() {
        entry(today, "Coffee with Ann", "Blue Cafe")
        val activity = start()
        activity.click("Coffee with Ann")
        activity.click("Rewrite")
        val error = "Sign in and turn on sending to rewrite this entry."
        // Without a session or sending turned on, Rewrite shows the error and leaves the text
        // field as it was.
        assertTrue(await({ activity.shown() }) { error in it }.toString(), error in activity.shown())
        assertEquals("Coffee with Ann", activity.field(1).text.toString())
    }

    @Test
    fun deleteAsksFirstAndCancelKeepsTheEntry() {
        val id = entry(today, "Coffee with Ann", "Blue Cafe")
        val activity = start()
        activity.click("Coffee with Ann")
        activity.click("Delete entry")
        assertTrue(activity.shown().toString(), "Delete this entry?" in activity.shown())
        // Cancel closes the dialog, and the row must still exist.
        activity.click("Cancel")
        assertTrue("Delete this entry?" !in activity.shown())
        assertTrue(runBlocking { dao.getById(id) } != null)
        // The first click opens the confirmation, and the second reaches its confirm button, which
        // carries the same label.
        activity.click("Delete entry")
        activity.click("Delete entry")
        assertEquals(null, await({ dao.getById(id) }) { it == null })
        assertTrue(activity.shown().toString(), "Your journal is empty" in activity.shown())
    }
}
