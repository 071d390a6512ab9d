/*
 * Exercises SettingsRepository, DiaryTextWriter and PlaceResolver against the BackendStub that
 * TestBackend starts on localhost. Most tests sign in by requesting a code and verifying the one
 * the backend logged in its mail. They then use the language model or places gateway the
 * repository hands out. startSignedOut clears the stored session first, so every test begins
 * signed out.
 */
package com.cyreren.app.data

import com.cyreren.app.ai.AitoApiException
import com.cyreren.app.ai.AitoErrors
import com.cyreren.app.ai.DiaryTextWriter
import com.cyreren.app.ai.VisitFacts
import com.cyreren.app.places.PlaceResolver
import keystore.SoftwareAndroidKeyStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import language.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.cyreren.app.TestBackend

/** Sign-in, places and writing through the app's own code against the backend stand-in on localhost. */
@RunWith(RobolectricTestRunner::class)
class BackendGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    private val email = "ann@example.org"

    @Before
    fun startSignedOut() {
        SoftwareAndroidKeyStore.install()
        SecretStore.get(context).clearSession()
    }

    /**
     * Reading TestBackend here starts the backend and sets its URL properties when the test
     * instance is created, before startSignedOut runs.
     */
    private val stub = TestBackend.stub

    private fun mailed(part: String): String = TestBackend.mailed(part)

    /**
     * Cloud services are enabled before the sign-in, and any failed step throws through
     * getOrThrow.
     */
    private suspend fun signedIn(): SettingsRepository = SettingsRepository(context).also {
        it.setCloudServicesEnabled(true)
        it.requestSignInCode(email).getOrThrow()
        it.verifySignInCode(email, mailed("code")).getOrThrow()
    }

    @Test
    fun signInByCodeStoresTheSessionAndTurnsOnTheGateways() = runBlocking {
        val settings = SettingsRepository(context)
        settings.setCloudServicesEnabled(true)
        // Enabling cloud services alone gives no language model until the account is signed in.
        assertNull(settings.languageModel())
        // The address is sent with surrounding spaces, yet the mailed code verifies against the
        // plain address.
        settings.requestSignInCode(" $email ").getOrThrow()
        settings.verifySignInCode(email, mailed("code")).getOrThrow()
        assertEquals(email, settings.accountEmail.first())
        assertNotNull(settings.languageModel())
        assertNotNull(settings.placesGateway())
    }

    @Test
    fun aWrongCodeGivesTheMessageForInvalidCode() = runBlocking {
        val settings = SettingsRepository(context)
        settings.requestSignInCode(email).getOrThrow()
        val error = settings.verifySignInCode(email, "12345").exceptionOrNull()!!
        // A five-digit code is refused; with true as the second argument, the expected message is
        // the Polish one.
        assertEquals("Kod jest zły albo już wygasł.", AitoErrors.userMessage(error, true))
    }

    @Test
    fun anIssuedMagicTokenSignsIn() = runBlocking {
        val settings = SettingsRepository(context)
        settings.requestSignInCode(email).getOrThrow()
        settings.verifyMagicToken(mailed("token")).getOrThrow()
        assertEquals(email, settings.accountEmail.first())
    }

    @Test
    fun signOutEndsTheSessionHereAndOnTheServer() = runBlocking {
        val settings = signedIn()
        // The gateway is taken before signing out, so its next call shows that the server rejects
        // the old session with code "unauthorized".
        val gateway = settings.placesGateway()!!
        settings.signOut()
        assertFalse(settings.signedIn.first())
        assertNull(settings.languageModel())
        val error = runCatching { gateway.searchText("bakery", "en") }.exceptionOrNull()
        assertEquals("unauthorized", (error as AitoApiException).code)
    }

    @Test
    fun aVisitEntryIsWrittenByTheServersModel() = runBlocking {
        val at = 1_765_000_000_000L
        val facts = VisitFacts(placeName = "High Street 5, Evesham", category = null, isHome = false,
            arrivalTimeMillis = at, departureTimeMillis = at + 25 * 60_000, durationMinutes = 25,
            nextPlaceName = null, nextPlaceIsHome = false)
        val written = DiaryTextWriter.write(facts, signedIn().languageModel(), Language.EN)
        // usedAi true means the text came from the server's model and not from the template.
        assertTrue(written.usedAi)
        assertTrue(written.text, written.text.contains("25 min on High Street 5, Evesham"))
    }

    @Test
    fun placeSearchAndNearbyLandmarkComeFromTheShippedPlaces() = runBlocking {
        val gateway = signedIn().placesGateway()
        val resolver = PlaceResolver(context)
        // A lower-case query with the town name must find the shipped place by name.
        assertEquals("Old Mill Bakery", resolver.search("old mill evesham", gateway, Language.EN).first().name)
        // Coordinates near that place must report it as the nearby landmark.
        val here = resolver.resolve(52.0926, -1.9471, gateway, Language.EN)
        assertEquals("Old Mill Bakery", here.nearbyLandmark)
    }
}
