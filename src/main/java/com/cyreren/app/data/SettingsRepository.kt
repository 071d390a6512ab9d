package com.cyreren.app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.cyreren.app.ai.AitoClients
import com.cyreren.app.ai.AitoErrors
import com.cyreren.app.ai.AuthEmailBody
import com.cyreren.app.ai.BackendLanguageModel
import com.cyreren.app.ai.BackendPlacesGateway
import com.cyreren.app.ai.LanguageModel
import com.cyreren.app.ai.MagicBody
import com.cyreren.app.ai.VerifyCodeBody
import com.cyreren.app.places.PlacesGateway
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The one settings store of the process, in files/datastore/settings.preferences_pb. */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

class SettingsRepository(private val context: Context) {

    val trackingEnabled: Flow<Boolean> = context.dataStore.data.map { it[Keys.TRACKING_ENABLED] ?: false }

    /**
     * Must be initialised before savedKeys and accountState, because their initialisers read from
     * it during construction.
     */
    private val secretStore = SecretStore.get(context)
    data class SavedKeys(val openAi: String, val places: String)
    private val savedKeys =
        MutableStateFlow(readKeys())
    val openAiApiKey: Flow<String> = savedKeys.map { it.openAi }
    val placesApiKey: Flow<String> = savedKeys.map { it.places }

    private fun readKeys(): SavedKeys = SavedKeys(secretStore.openAiKey, secretStore.placesKey)

    suspend fun setTrackingEnabled(enabled: Boolean) {
        context.dataStore.edit { it[Keys.TRACKING_ENABLED] = enabled }
    }

    suspend fun setOpenAiApiKey(key: String) {
        secretStore.openAiKey = key.trim()
        // The flow is refreshed from the store rather than from the argument, so it shows exactly
        // what was persisted (the trimmed key).
        savedKeys.value = readKeys()
    }

    suspend fun setPlacesApiKey(key: String) {
        secretStore.placesKey = key.trim()
        savedKeys.value = readKeys()
    }

    /** Removes the AI and Places keys from the secret store. */
    suspend fun clearApiKeys() {
        secretStore.clearApiKeys()
        savedKeys.value = readKeys()
    }

    /**
     * One-time move: if keys were stored in DataStore, copy them into the secret store
     * and remove the DataStore entries.
     */
     suspend fun migrateLegacyApiKeys() {
        // The mutex lives in the companion object, so it serialises migration across every
        // SettingsRepository instance, not just this one.
        migrateMutex.withLock {
            val p = context.dataStore.data.first()
            val legacyOpenAi = p[Keys.OPENAI_API_KEY]
            val legacyPlaces = p[Keys.PLACES_API_KEY]
            // A legacy value is copied only when the secret store has none, so a key already in
            // the secret store always wins.
            if (!legacyOpenAi.isNullOrBlank() && secretStore.openAiKey.isBlank()) {
                secretStore.openAiKey = legacyOpenAi
            }
            if (!legacyPlaces.isNullOrBlank() && secretStore.placesKey.isBlank()) {
                secretStore.placesKey = legacyPlaces
            }
            // The DataStore entries are removed whenever either legacy key is present, even if it
            // was not copied because the secret store already held a key.
            if (!legacyOpenAi.isNullOrBlank() || !legacyPlaces.isNullOrBlank()) {
                context.dataStore.edit { it.remove(Keys.OPENAI_API_KEY); it.remove(Keys.PLACES_API_KEY) }
            }
            savedKeys.value = readKeys()
        }
    }

    // --- Cloud services (opt-in) ---
    val cloudServicesEnabled: Flow<Boolean> = context.dataStore.data.map { it[Keys.CLOUD_OPT_IN] ?: false }
    /** True once the user has acknowledged the privacy notice. */
    val privacyAcknowledged: Flow<Boolean> = context.dataStore.data.map { it[Keys.PRIVACY_ACK] ?: false }

    suspend fun setCloudServicesEnabled(enabled: Boolean) {
        context.dataStore.edit { it[Keys.CLOUD_OPT_IN] = enabled }
    }

    suspend fun acknowledgePrivacy(acknowledged: Boolean) {
        context.dataStore.edit { it[Keys.PRIVACY_ACK] = acknowledged }
    }

    /**
     * Returns the AI gateway ([BackendLanguageModel]) only when cloud services are enabled AND the
     * user is signed in; calls are authenticated by the session token. Returns null otherwise.
     */
     suspend fun languageModel(): LanguageModel? {
        // The opt-in is checked before the token. A fresh gateway is built on each call with the
        // token current at that moment.
        if (!cloudServicesEnabled.first()) return null
        val token = secretStore.sessionToken
        if (token.isBlank()) return null
        return BackendLanguageModel(AitoClients.api, token)
    }

    /**
     * Returns the Places gateway ([BackendPlacesGateway]) only when cloud services are enabled AND the
     * user is signed in. Calls are authenticated by the session token; null otherwise.
     */
     suspend fun placesGateway(): PlacesGateway? {
        if (!cloudServicesEnabled.first()) return null
        val token = secretStore.sessionToken
        if (token.isBlank()) return null
        return BackendPlacesGateway(AitoClients.api, token)
    }

    /** True if the user has opted in to cloud services. */
    suspend fun cloudServicesAllowed(): Boolean = cloudServicesEnabled.first()

    // --- tuning (minimum stay defaults to 10 minutes — see DEFAULT_MIN_VISIT_MINUTES) ---
    val minVisitMinutes: Flow<Int> =
        context.dataStore.data.map { it[Keys.MIN_VISIT_MINUTES] ?: DEFAULT_MIN_VISIT_MINUTES }
    /** Location interval in minutes. See [DEFAULT_LOCATION_INTERVAL_MINUTES]. */
    val locationIntervalMinutes: Flow<Int> =
        context.dataStore.data.map { it[Keys.LOCATION_INTERVAL_MINUTES] ?: DEFAULT_LOCATION_INTERVAL_MINUTES }

    suspend fun setMinVisitMinutes(minutes: Int) {
        context.dataStore.edit { it[Keys.MIN_VISIT_MINUTES] = minutes }
    }

    suspend fun setLocationIntervalMinutes(minutes: Int) {
        context.dataStore.edit { it[Keys.LOCATION_INTERVAL_MINUTES] = minutes }
    }

    /** Writes the default minimum stay and location interval into DataStore. */
     suspend fun applyRecommendedTuning() {
        // Both defaults are written in one edit, so observers never see only one of them changed.
        context.dataStore.edit { p ->
            p[Keys.MIN_VISIT_MINUTES] = DEFAULT_MIN_VISIT_MINUTES
            p[Keys.LOCATION_INTERVAL_MINUTES] = DEFAULT_LOCATION_INTERVAL_MINUTES
        }
    }

    // --- home detection ---
    val homeLocation: Flow<HomeLocation?> = context.dataStore.data.map { p ->
        val lat = p[Keys.HOME_LAT]
        val lng = p[Keys.HOME_LNG]
        // Null unless both coordinates are stored. A missing HOME_AUTO reads as a manual home.
        if (lat != null && lng != null) HomeLocation(lat, lng, p[Keys.HOME_AUTO] ?: false) else null
    }

    suspend fun setHomeLocation(lat: Double, lng: Double, auto: Boolean) {
        context.dataStore.edit {
            it[Keys.HOME_LAT] = lat
            it[Keys.HOME_LNG] = lng
            it[Keys.HOME_AUTO] = auto
        }
    }

    suspend fun setHomeLocationManually(lat: Double, lng: Double) = setHomeLocation(lat, lng, auto = false)

    /** Clears the saved home (and all auto-detection state) so auto-detection can start fresh. */
    suspend fun clearHomeLocation() {
        // The night candidate is removed too, so auto-detection starts a new streak instead of
        // resuming an old one.
        context.dataStore.edit {
            it.remove(Keys.HOME_LAT); it.remove(Keys.HOME_LNG); it.remove(Keys.HOME_AUTO)
            it.remove(Keys.NIGHT_CANDIDATE_LAT); it.remove(Keys.NIGHT_CANDIDATE_LNG)
            it.remove(Keys.NIGHT_CANDIDATE_COUNT); it.remove(Keys.NIGHT_CANDIDATE_LAST_DAY)
        }
    }

    // --- night-time home auto-detection state ---
    suspend fun registerNightStay(lat: Double, lng: Double, dayIndex: Long) {
        // The streak state is read here and written back in the separate edit below.
        val p = context.dataStore.data.first()
        // A home that is auto-detected, or no home at all, lets detection continue. Only a home
        // set with auto = false stops it.
        if (p[Keys.HOME_LAT] != null && p[Keys.HOME_AUTO] != true) return // a manual home is set; don't override
        val candLat = p[Keys.NIGHT_CANDIDATE_LAT]
        val candLng = p[Keys.NIGHT_CANDIDATE_LNG]
        val count = p[Keys.NIGHT_CANDIDATE_COUNT] ?: 0
        val lastDay = p[Keys.NIGHT_CANDIDATE_LAST_DAY] ?: -1L

        // Great-circle distance in metres, computed as 2 * 6.371E06 * atan2(sqrt(h), sqrt(1 - h)).
        // For example, two stays 0.001° of latitude apart at the same longitude are about 111 m
        // apart and count as the same spot. At 0.002° they are about 222 m apart, which exceeds
        // the 200 m radius and restarts the streak.
        val withinCandidate = if (candLat != null && candLng != null) {
            // Haversine distance (earth radius 6371 km) between the candidate spot and this stay
            val sinHalfLat = Math.sin(Math.toRadians(lat - candLat) / 2)
            val sinHalfLng = Math.sin(Math.toRadians(lng - candLng) / 2)
            val h = sinHalfLng * sinHalfLng * (Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(candLat))) +
                sinHalfLat * sinHalfLat
            // 6.371E06 is the earth radius in metres, so the result compares directly with
            // NIGHT_CANDIDATE_RADIUS_METERS.
            Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 2 * 6.371E06 <= NIGHT_CANDIDATE_RADIUS_METERS
        } else false

        context.dataStore.edit {
            when {
                candLat == null -> {
                    it[Keys.NIGHT_CANDIDATE_LAT] = lat; it[Keys.NIGHT_CANDIDATE_LNG] = lng
                    it[Keys.NIGHT_CANDIDATE_COUNT] = 1; it[Keys.NIGHT_CANDIDATE_LAST_DAY] = dayIndex
                }
                !withinCandidate -> { // somewhere new — restart the streak here
                    it[Keys.NIGHT_CANDIDATE_LAT] = lat; it[Keys.NIGHT_CANDIDATE_LNG] = lng
                    it[Keys.NIGHT_CANDIDATE_COUNT] = 1; it[Keys.NIGHT_CANDIDATE_LAST_DAY] = dayIndex
                }
                dayIndex == lastDay -> { /* same night, already counted */ }
                // The stored candidate moves to each new stay, so the next night is measured from
                // the latest position, not the first one. Example: nights on days 5, 6 and 7 bring
                // the count to 1, 2 and then 3, and reaching NIGHT_STREAK_TO_CONFIRM on day 7
                // promotes the spot to home.
                dayIndex == lastDay + 1 -> { // consecutive night — extend the streak
                    it[Keys.NIGHT_CANDIDATE_LAT] = lat; it[Keys.NIGHT_CANDIDATE_LNG] = lng
                    it[Keys.NIGHT_CANDIDATE_COUNT] = count + 1; it[Keys.NIGHT_CANDIDATE_LAST_DAY] = dayIndex
                    // On confirmation the home is written with HOME_AUTO = true and the candidate
                    // keys are removed, so the next streak starts from an empty candidate. Because
                    // the home is auto-detected, the guard above still lets later night stays
                    // replace it.
                    if (count + 1 >= NIGHT_STREAK_TO_CONFIRM) {
                        it[Keys.HOME_LAT] = lat; it[Keys.HOME_LNG] = lng; it[Keys.HOME_AUTO] = true
                        it.remove(Keys.NIGHT_CANDIDATE_LAT); it.remove(Keys.NIGHT_CANDIDATE_LNG)
                        it.remove(Keys.NIGHT_CANDIDATE_COUNT); it.remove(Keys.NIGHT_CANDIDATE_LAST_DAY)
                    }
                }
                else -> { // gap in nights — restart from here
                    it[Keys.NIGHT_CANDIDATE_LAT] = lat; it[Keys.NIGHT_CANDIDATE_LNG] = lng
                    it[Keys.NIGHT_CANDIDATE_COUNT] = 1; it[Keys.NIGHT_CANDIDATE_LAST_DAY] = dayIndex
                }
            }
        }
    }

    // --- status ---
    val lastLocationFixMillis: Flow<Long?> = context.dataStore.data.map { it[Keys.LAST_FIX_TIME] }
    val lastServiceError: Flow<String?> = context.dataStore.data.map { it[Keys.LAST_SERVICE_ERROR] }
    val lastAiError: Flow<String?> = context.dataStore.data.map { it[Keys.LAST_AI_ERROR] }
    val lastAiErrorTimeMillis: Flow<Long> = context.dataStore.data.map { it[Keys.LAST_AI_ERROR_TIME] ?: 0L }
    val lastPlacesError: Flow<String?> = context.dataStore.data.map { it[Keys.LAST_PLACES_ERROR] }

    suspend fun recordLocationFix(timeMillis: Long) {
        context.dataStore.edit { it[Keys.LAST_FIX_TIME] = timeMillis }
    }

    suspend fun setServiceError(error: String?) {
        context.dataStore.edit { if (error == null) it.remove(Keys.LAST_SERVICE_ERROR) else it[Keys.LAST_SERVICE_ERROR] = error }
    }

    suspend fun setAiError(error: String?) {
        context.dataStore.edit { p ->
            if (error == null) {
                p.remove(Keys.LAST_AI_ERROR); p.remove(Keys.LAST_AI_ERROR_TIME)
            } else {
                // The timestamp is taken at write time, so lastAiErrorTimeMillis always pairs with
                // the current error. Clearing the error removes both values.
                p[Keys.LAST_AI_ERROR] = error
                p[Keys.LAST_AI_ERROR_TIME] = System.currentTimeMillis()
            }
        }
    }

    suspend fun setPlacesError(error: String?) {
        context.dataStore.edit { if (error == null) it.remove(Keys.LAST_PLACES_ERROR) else it[Keys.LAST_PLACES_ERROR] = error }
    }

    // --- app language ---
     /** Language tag; defaults to [DEFAULT_LANGUAGE]. */
    val appLanguage: Flow<String> = context.dataStore.data.map { it[Keys.APP_LANGUAGE] ?: DEFAULT_LANGUAGE }

    suspend fun setAppLanguage(language: String) {
        context.dataStore.edit { it[Keys.APP_LANGUAGE] = language }
    }

    // --- account (the session token gates the backend gateways) ---
    data class SavedAccount(val email: String, val token: String)
    private val accountState = MutableStateFlow(readAccount())

    /** Signed-in account email (empty when signed out). */
    val accountEmail: Flow<String> = accountState.map { it.email }

    /** True when a session token is held. */
    val signedIn: Flow<Boolean> = accountState.map { it.token.isNotBlank() }

    private fun readAccount(): SavedAccount = SavedAccount(secretStore.accountEmail, secretStore.sessionToken)

    private fun publishAccount() {
        accountState.value = readAccount()
    }

    /** Requests an emailed sign-in code. */
    suspend fun requestSignInCode(email: String): Result<Unit> = runCatching {
        val resp = AitoClients.api.requestCode(AuthEmailBody(email.trim()))
        if (resp.isSuccessful) Unit else throw AitoErrors.parse(resp)
    }

    /** Verifies the code and stores the issued session token. */
    suspend fun verifySignInCode(email: String, code: String): Result<Unit> = runCatching {
        val resp = AitoClients.api.verifyCode(VerifyCodeBody(email.trim(), code.trim()))
        if (!resp.isSuccessful) throw AitoErrors.parse(resp)
        val body = resp.body() ?: error("Empty sign-in response")
        // A successful response with a blank token counts as a failure, so an empty session is
        // never stored.
        if (body.token.isBlank()) error("Empty sign-in response")
        // If the server returns a blank email, the trimmed email the user typed is stored instead.
        secretStore.setSession(body.email.ifBlank { email.trim() }, body.token)
        publishAccount()
    }

    /** Consumes a magic-link token and stores the issued session. */
    suspend fun verifyMagicToken(token: String): Result<Unit> = runCatching {
        val resp = AitoClients.api.verifyMagic(MagicBody(token.trim()))
        if (!resp.isSuccessful) throw AitoErrors.parse(resp)
        val body = resp.body() ?: error("Empty sign-in response")
        if (body.token.isBlank()) error("Empty sign-in response")
        // Unlike the code flow, there is no typed email to fall back on here, so the server's
        // email is stored as given.
        secretStore.setSession(body.email, body.token)
        publishAccount()
    }

    /** Revokes the server-side session, then forgets it locally. */
    suspend fun signOut() {
        val token = secretStore.sessionToken
        if (token.isNotBlank()) {
            // The outcome of the server call is ignored, so the local session is cleared below
            // even when the server call throws.
            runCatching { AitoClients.api.logout("Bearer $token") } // best-effort server-side revoke
        }
        secretStore.clearSession()
        publishAccount()
    }

    /**
     * The strings are the persisted key names. Renaming one orphans the value already stored under
     * the old name.
     */
    object Keys {
        val TRACKING_ENABLED = booleanPreferencesKey("tracking_enabled")
        /**
         * In this class, these two keys are only read and removed by migrateLegacyApiKeys.
         */
        val OPENAI_API_KEY = stringPreferencesKey("openai_api_key")
        val PLACES_API_KEY = stringPreferencesKey("places_api_key")
        val CLOUD_OPT_IN = booleanPreferencesKey("cloud_services_opt_in")
        val PRIVACY_ACK = booleanPreferencesKey("privacy_acknowledged")
        val HOME_LAT = doublePreferencesKey("home_lat")
        val HOME_LNG = doublePreferencesKey("home_lng")
        val HOME_AUTO = booleanPreferencesKey("home_auto_detected")
        val MIN_VISIT_MINUTES = intPreferencesKey("min_visit_minutes")
        val LOCATION_INTERVAL_MINUTES = intPreferencesKey("location_interval_minutes")
        val NIGHT_CANDIDATE_LAT = doublePreferencesKey("night_candidate_lat")
        val NIGHT_CANDIDATE_LNG = doublePreferencesKey("night_candidate_lng")
        val NIGHT_CANDIDATE_COUNT = intPreferencesKey("night_candidate_count")
        val NIGHT_CANDIDATE_LAST_DAY = longPreferencesKey("night_candidate_last_day")
        val LAST_FIX_TIME = longPreferencesKey("last_fix_time")
        val LAST_SERVICE_ERROR = stringPreferencesKey("last_service_error")
        val LAST_AI_ERROR = stringPreferencesKey("last_ai_error")
        val LAST_AI_ERROR_TIME = longPreferencesKey("last_ai_error_time")
        val LAST_PLACES_ERROR = stringPreferencesKey("last_places_error")
        val APP_LANGUAGE = stringPreferencesKey("app_language")
        val TUNING_APPLIED = booleanPreferencesKey("recommended_tuning_applied")
    }

    companion object {
        /** Serializes legacy API-key migration so concurrent calls cannot race on DataStore/SharedPreferences. */
        private val migrateMutex = Mutex()

        const val DEFAULT_LANGUAGE = "en"

        // Night-stay home detection: candidate home must stay within this radius to count as the same night
        // spot, and N consecutive nights confirm it.
        const val NIGHT_CANDIDATE_RADIUS_METERS = 200.0
        const val NIGHT_STREAK_TO_CONFIRM = 3

        // Default minimum stay in minutes — see [applyRecommendedTuning].
        const val DEFAULT_MIN_VISIT_MINUTES = 10
        const val DEFAULT_LOCATION_INTERVAL_MINUTES = 3

        const val TUNING_REVISION = 1
    }
}
