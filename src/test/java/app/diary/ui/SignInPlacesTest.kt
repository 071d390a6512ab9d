/*
 * Drives MainActivity under Robolectric through sign-in, the tracking consent and permission
 * chain, and the saved-places screens, with the BackendStub from TestBackend answering network
 * calls on localhost. Each test starts from setUp, which resets the stored settings and the places
 * table and then builds a fresh activity, so no test depends on another's order. The helpers find
 * views by walking the whole window tree, act on them, and pump the main looper. await polls a
 * read until a condition holds, because database, settings and backend work finishes off the main
 * thread. FixedLocation replaces the fused location client for the one test that saves the current
 * position.
 */
package app.diary.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.i18n.UiStrings
import com.cyreren.app.MainActivity
import com.cyreren.app.TestBackend
import com.cyreren.app.data.CustomPlaceEntity
import com.cyreren.app.data.DiaryDatabase
import com.cyreren.app.data.SettingsRepository
import com.cyreren.app.location.LocationTrackingService
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import keystore.SoftwareAndroidKeyStore
import kotlinx.coroutines.flow.first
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.lang.reflect.Proxy

/** Sign-in, privacy consent with the permission flow, and saved places, run from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SignInPlacesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created on first use, which is inside setUp after the keystore has been installed.
     */
    private val settings by lazy { SettingsRepository(app) }
    /**
     * Place rows are read and written directly through the DAO, both to reset them and to check
     * what the screens saved.
     */
    private val places by lazy { DiaryDatabase.get(app).customPlaceDao() }
    private val s = UiStrings.english
    /**
     * Set by setUp to a freshly built activity before each test.
     */
    private lateinit var activity: MainActivity

    /** A settings write runs its change on the main thread: let it finish before the next test resets the looper. */
    @After
    fun finishPendingWork() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * Order matters here. The keystore is installed and TestBackend.stub is touched, which starts
     * the server and sets backend.url, before any app code runs. The activity is built last so it
     * reads the reset settings.
     */
    @Before
    fun setUp() {
        SoftwareAndroidKeyStore.install()
        TestBackend.stub
        // Clears the WorkManager instance left by an earlier test so initialize can run again in
        // the same process.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().build())
        runBlocking {
            // Every preference a test changes is put back here, including the language, so that
            // the English strings in s match the screen.
            places.deleteAll(); settings.signOut(); settings.acknowledgePrivacy(false)
            settings.setCloudServicesEnabled(false); settings.setTrackingEnabled(false); settings.setAppLanguage("en")
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /**
     * Depth-first list of a view and all its descendants, parent before children, hidden views
     * included.
     */
    private fun views(v: View = activity.window.decorView): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private fun texts() = views().filterIsInstance<TextView>().map { it.text.toString() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun click(text: String) {
        // Matches the first view in tree order whose text or content description equals the label;
        // the error lists every text on screen to show what was there instead.
        views().firstOrNull { (it is TextView && it.text.toString() == text) || it.contentDescription == text }
            ?.performClick() ?: throw AssertionError("no \"$text\" in ${texts()}")
        idle()
    }
    private fun type(hint: String, text: String) {
        // Picks the field by hint, because a field has no text to match before anything is typed.
        views().filterIsInstance<EditText>().first { it.hint == hint }.setText(text); idle()
    }
    /**
     * Polls read up to 200 times, pumping the looper and sleeping 20 ms between tries, so roughly
     * four seconds plus idling. On timeout it returns the last read rather than failing, so the
     * caller's assertion reports the value. A check that something stays absent must sit through
     * the whole wait.
     */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(200) { val v = read(); if (done(v)) return v; idle(); Thread.sleep(20) }
        return read()
    }

    /** Turns tracking on in settings, agrees to the privacy note, and gives the permission request that follows. */
    private fun turnTrackingOn(): ShadowActivity.PermissionsRequest {
        click(s.settingsDescription)
        // The tracking switch is the first Switch on the settings screen.
        views().filterIsInstance<Switch>().first().performClick(); idle()
        click(s.labelE)
        // This is the request made after the consent, which the caller answers with answer.
        return shadowOf(activity).lastRequestedPermission
    }

    /** Answers a permission request the way the system does, which also ends that request. */
    private fun answer(request: ShadowActivity.PermissionsRequest, granted: Boolean) {
        // The permissions are granted in the shadow application before the result is delivered, so
        // a later permission check by the app agrees with the result it received.
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Results use 0 for granted and -1 for denied, the values of
        // PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED; two requested permissions
        // refused give [-1, -1].
        val data = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { if (granted) 0 else -1 })
        // Calls Activity's own hidden dispatch method by reflection, so the result reaches the
        // activity's registered permission callback as it would on a device.
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, data))
        idle()
    }

    private fun openSignIn(email: String) {
        click(s.settingsDescription); click(s.labelP)
        type(s.emailLabel, email); click(s.sendCodeLabel)
        // The text read is not used. The wait ends once an EditText hinted s.resetLabel appears,
        // which means the code step is on screen.
        await({ texts() }) { s.resetLabel in views().filterIsInstance<EditText>().map { it.hint } }
    }

    @Test
    fun signInByCodeClosesTheScreen() {
        openSignIn("ann@example.com")
        // The code is taken from the last mail the backend logged.
        type(s.resetLabel, TestBackend.mailed("code")); click(s.labelV)
        assertTrue(await({ runBlocking { SettingsRepository(app).signedIn.first() } }) { it })
        // Once signed in, the sign-in screen closes, so its send-code button must vanish from the
        // tree.
        assertTrue(s.sendCodeLabel !in await({ texts() }) { s.sendCodeLabel !in it })
    }

    @Test
    fun aWrongCodeShowsTheAppsMessage() {
        openSignIn("bob@example.com")
        // Chooses a six-digit code that cannot equal the mailed one: if the mailed code is 000000
        // the test types 111111, and otherwise 000000.
        val wrong = if (TestBackend.mailed("code") == "000000") "111111" else "000000"
        type(s.resetLabel, wrong); click(s.labelV)
        val message = "That code is wrong or it has expired."
        assertTrue(message in await({ texts() }) { message in it })
    }

    @Test
    fun consentThenPermissionsStartTracking() {
        answer(turnTrackingOn(), true)
        // Granting foreground location must lead to a second request holding only background
        // location.
        val background = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), background.requestedPermissions.toList())
        answer(background, true)
        // peek leaves the started service in the shadow's list, so later reads still see it.
        val started = await({ shadowOf(app).peekNextStartedService() }) { it != null }
        assertEquals(LocationTrackingService::class.java.name, started?.component?.className)
        assertTrue(runBlocking { settings.trackingEnabled.first() && settings.privacyAcknowledged.first() })
        // Off again: the service is stopped.
        await({ views().filterIsInstance<Switch>().first() }) { it.isChecked }.performClick(); idle()
        // Turning the switch off must stop the same service; nextStoppedService takes the entry
        // out of the list.
        val stopped = await({ shadowOf(app).nextStoppedService }) { it != null }
        assertEquals(LocationTrackingService::class.java.name, stopped?.component?.className)
    }

    @Test
    fun refusedLocationLeavesTrackingOff() {
        // Foreground location refused: the flow ends, with no background request.
        answer(turnTrackingOn(), false)
        // After a refusal the last request is still the foreground one, which shows that no
        // background request followed.
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        // Again, once the app holds the consent, with foreground granted and background refused.
        await({ activity.viewModel.privacyAcknowledged.value }) { it }; idle()
        views().filterIsInstance<Switch>().first().performClick(); idle()
        answer(shadowOf(activity).lastRequestedPermission, true)
        val background = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), background.requestedPermissions.toList())
        answer(background, false)
        // Expects the full await to run out with no service started, since the await only ends
        // early when one appears.
        assertEquals(null, await({ shadowOf(app).peekNextStartedService() }) { it != null })
        // Tracking stays off in settings when background location is refused.
        assertEquals(false, runBlocking { settings.trackingEnabled.first() })
    }

    @Test
    fun allowSendingWithoutAnAccountAsksToSignInThenGoesOnToPermissions() {
        click(s.settingsDescription)
        // Toggles the first switch on settings, then presses s.labelF and s.labelT.
        views().filterIsInstance<Switch>().first().performClick(); idle()
        click(s.labelF); click(s.labelT)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        // Both the cloud setting and the privacy consent must be stored, along with the location
        // request.
        assertTrue(runBlocking { settings.cloudServicesEnabled.first() && settings.privacyAcknowledged.first() })
    }

    /**
     * FixedLocation replaces LocationServices.getFusedLocationProviderClient. The gms location
     * package must be instrumented for Robolectric to apply a shadow to a class from it.
     */
    @Test
    @Config(shadows = [FixedLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun addCurrentLocationAndASearchHitThenDeleteOne() {
        // Signs in through the repository instead of the screens, so that the places search has a
        // session.
        runBlocking {
            settings.setCloudServicesEnabled(true); settings.requestSignInCode("cat@example.com")
            settings.verifySignInCode("cat@example.com", TestBackend.mailed("code"))
        }
        click(s.settingsDescription); click(s.placesManageLabel)
        // With no name typed, the button carries "..." in its label, and pressing it must only
        // raise the empty-input toast.
        click(String.format(s.addCurrentLocationFormat, "..."))
        assertEquals(s.emptyInputMessage, ShadowToast.getTextOfLatestToast())
        // After a name is typed the label carries that name; the saved place takes its position
        // from FixedLocation.
        type(s.actionLabel, "Work"); click(String.format(s.addCurrentLocationFormat, "Work"))
        await({ runBlocking { places.getAll() } }) { it.isNotEmpty() }
        type(s.confirmLabel, "Park Jordana"); click(s.searchButtonLabel)
        // Search hits arrive as buttons whose text starts with the place name; the first such
        // button is picked once any shows.
        val hit = await({ views().filterIsInstance<Button>().map { it.text.toString() } }) { b -> b.any { it.startsWith("Park Jordana") } }.first { it.startsWith("Park Jordana") }
        click(hit)
        val names = await({ runBlocking { places.getAll() } }) { it.size == 2 }.map { it.name }
        assertEquals(2, names.size)
        click(String.format(s.deletePlaceFormat, "Work"))
        // Deleting Work must leave exactly the other saved name, the one the search hit added.
        assertEquals(names - "Work", await({ runBlocking { places.getAll() } }) { it.size == 1 }.map { it.name })
    }

    @Test
    fun editASavedPlacesNameAndNote() {
        runBlocking { places.insert(CustomPlaceEntity(name = "Gym", latitude = 52.0, longitude = 21.0)) }
        click(s.settingsDescription); click(s.placesManageLabel); click(s.editDescription)
        // The editor is over the screen, after the add field with the same label.
        val name = views().filterIsInstance<EditText>().last { it.hint == s.actionLabel }
        assertEquals("Gym", name.text.toString())
        name.setText(" Fitness club ")
        // The note field is found by a hint that starts with s.placeActivityLabel.
        views().filterIsInstance<EditText>().first { it.hint.startsWith(s.placeActivityLabel) }.setText("Boxing on Tuesdays")
        idle(); click(s.labelC)
        assertEquals(s.placeUpdatedMessage, ShadowToast.getTextOfLatestToast())
        // single also checks that editing updated the row instead of adding a second one.
        val place = await({ runBlocking { places.getAll() }.single() }) { it.note != null }
        // The leading and trailing spaces typed into the name must be gone in the stored row.
        assertEquals("Fitness club" to "Boxing on Tuesdays", place.name to place.note)
    }
}

/** The fused provider's last fix: one point in Warsaw. */
@Implements(LocationServices::class)
class FixedLocation {
    companion object {
        /**
         * getLastLocation returns a Task already completed with a location at 52.23, 21.01 from
         * provider "fused". Every other call on the proxy client returns null.
         */
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FixedLocation::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, m, _ ->
                if (m.name == "getLastLocation") Tasks.forResult(Location("fused").apply { latitude = 52.23; longitude = 21.01 }) else null
            } as FusedLocationProviderClient
    }
}
