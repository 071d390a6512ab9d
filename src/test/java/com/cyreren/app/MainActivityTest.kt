/*
 * Starts MainActivity under Robolectric, reads what is on screen and presses views by label. The
 * language is stored as English in setUp unless a test overrides it before starting. The helpers
 * walk only visible views, so text in hidden screens is neither read nor clicked. Main-looper work
 * is pumped in bursts of 20 idles with short sleeps, so that work posted from background threads
 * reaches the UI.
 */
package com.cyreren.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.shadows.ShadowToast

/** The app's start: the diary screen, navigation to settings and back, and the sign-in deep link. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A settings write runs its change on the main thread: let it finish before the next test resets the looper. */
    @After
    fun finishPendingWork() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Before
    fun setUp() {
        SoftwareAndroidKeyStore.install()
        // Each test starts signed out, so the sign-in assertions see only their own session.
        SecretStore.get(app).clearSession()
        runBlocking { SettingsRepository(app).setAppLanguage("en") }
    }

    /**
     * An intent, when given, is the one the activity is launched with, as with a deep link.
     */
    private fun start(intent: Intent? = null): MainActivity {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        return controller.setup().get().also { idle() }
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /** Every text and content description on screen, in tree order. */
    private fun MainActivity.shown(): List<String> {
        val out = ArrayList<String>()
        // A TextView with a content description adds both strings, text first.
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }?.let(out::add)
            v.contentDescription?.toString()?.let(out::add)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return out
    }

    private fun MainActivity.click(label: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            // Depth-first search in which the first match wins.
            if ((v as? TextView)?.text?.toString() == label || v.contentDescription?.toString() == label) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Passes only when performClick reports that a click listener handled the press.
        assertTrue("no $label on screen: ${shown()}", find(window.decorView)!!.performClick())
        idle()
    }

    private fun awaitToast(): String? {
        // Up to 200 rounds of idle bursts, returning the first toast text seen, or null if none
        // appears.
        repeat(200) { ShadowToast.getTextOfLatestToast()?.let { return it }; idle() }
        return null
    }

    @Test
    fun startsOnTheDiaryAndSettingsOpensAndBackReturns() {
        val activity = start()
        assertTrue(activity.shown().toString(), "Settings" in activity.shown())
        activity.click("Settings")
        assertTrue(activity.shown().toString(), "Background tracking" in activity.shown())
        activity.click("Back")
        assertTrue("Settings" in activity.shown())
    }

    @Test
    fun startsInPolishWhenPolishIsStored() {
        // Stored before start so the first screen is built in Polish.
        runBlocking { SettingsRepository(app).setAppLanguage("pl") }
        val activity = start()
        assertTrue(activity.shown().toString(), "Ustawienia" in activity.shown())
    }

    @Test
    fun deepLinkTokenSignsInAndABadOneFails() {
        // Touching TestBackend.stub starts the backend and sets backend.url before the app's
        // client is created.
        TestBackend.stub
        runBlocking { SettingsRepository(app).requestSignInCode("ann@example.org").getOrThrow() }
        // The token comes from the mail logged after the code request above.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("aitodiary://signin?token=" + TestBackend.mailed("token")))
        start(link)
        assertEquals("Signed in.", awaitToast())
        assertEquals("ann@example.org", SecretStore.get(app).accountEmail)

        // Reset so the next awaitToast cannot return the earlier "Signed in." text.
        ShadowToast.reset()
        // A second activity opened with a token the test expects to be refused.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("aitodiary://signin?token=0000")))
        assertEquals("Could not sign in: unknown error", awaitToast())
    }
}
