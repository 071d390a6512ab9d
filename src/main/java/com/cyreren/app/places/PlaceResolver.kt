package com.cyreren.app.places

import android.content.Context
import android.location.Geocoder
import retrofit2.HttpException
import com.cyreren.app.ai.AitoApiException
import com.cyreren.app.ai.AitoErrors
import language.Language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Turns coordinates into a human label with Android's built-in Geocoder. When a
 * [PlacesGateway] is given, the gateway place closest to the fix (within 80 m)
 * is used as an address hint and attached as the landmark name.
 *
 * `lastError` records why the gateway path failed so the caller can surface it.
 */
class PlaceResolver(private val context: Context) {
    /** How the most recent gateway request failed, if it did. `null` again once a
     * gateway request returns a result. */
    var lastError: String? = null
        private set

    /**
     * Picks a short, plain-language reason from a thrown exception. Retrofit
     * raises [HttpException] for non-2xx responses; its `.code()` and error body
     * are used. Network failures surface as well-known `java.net` exception types.
     */
    private fun describeError(t: Throwable, lang: Language): String = when (t) {
        // The gateway's own errors carry a code that AitoErrors puts into words.
        is AitoApiException -> AitoErrors.userMessage(t, lang == Language.PL)
        is HttpException -> buildString {
            append("HTTP ")
            append(t.code())
            // Reading the error body can fail; it is then treated as absent and the HTTP message
            // is used. The body is cut to 200 characters.
            val body = runCatching { t.response()?.errorBody()?.string() }.getOrNull()
                ?.take(200)
            if (!body.isNullOrBlank()) append(": $body") else append(": ${t.message()}")
        }
        is UnknownHostException ->
            if (lang == Language.PL) "Brak połączenia z internetem" else "No internet connection"
        is SocketTimeoutException ->
            if (lang == Language.PL) "Przekroczono czas oczekiwania na odpowiedź serwera"
            else "Timed out waiting for a response from the server"
        else -> t.message ?: t.javaClass.simpleName
    }

    /** Geocoder locale for the given user language: PL → pl-PL, anything else → UK. */
    private fun geocoderLocale(lang: Language): Locale =
        if (lang == Language.PL) Locale("pl", "PL") else Locale.UK

    private suspend fun nearestLandmark(
        latitude: Double,
        longitude: Double,
        gateway: PlacesGateway,
        language: Language
    ): NearbyLandmark? = withContext(Dispatchers.Default) {
        // The gateway takes a two-letter language code; every language other than PL maps to "en".
        val langCode = if (language == Language.PL) "pl" else "en"
        // The 80 m radius is rechecked against the computed distance before a place is accepted.
        val places = gateway.searchNearby(latitude, longitude, radiusMeters = 80.0, language = langCode)
        places
            .filter { place ->
                val typesWeWant = place.types.filterNot { it in IGNORED_TYPES }
                // Keep a place with no types at all, or with at least one type outside
                // IGNORED_TYPES. A place tagged only "establishment" is dropped.
                place.types.isEmpty() || typesWeWant.isNotEmpty()
            }
            .filter { it.name.isNotBlank() }
            .map { place ->
                // Haversine distance in metres on a sphere of radius 6 371 km
                val lat1 = Math.toRadians(latitude)
                val lat2 = Math.toRadians(place.latitude)
                val dLat = Math.toRadians(place.latitude - latitude)
                val dLon = Math.toRadians(place.longitude - longitude)
                val sinLat = sin(dLat / 2)
                val sinLon = sin(dLon / 2)
                val a = sinLon * sinLon * (cos(lat2) * cos(lat1)) + sinLat * sinLat
                // Haversine: 2·atan2(√a, √(1−a)) is the central angle, times the Earth radius in
                // metres. Example: a place 0.0009° of latitude north is about 100 m away, so it
                // fails the 80 m check below.
                val distance = atan2(sqrt(a), sqrt(1 - a)) * 2 * 6.371E6
                NearbyLandmark(place.name, place.formattedAddress) to distance
            }
            .minByOrNull { it.second }
            ?.takeIf { (_, dist) -> dist <= 80.0 }
            ?.first
    }

    private suspend fun resolveViaGeocoder(
        latitude: Double,
        longitude: Double,
        language: Language,
        addressHint: String? = null,
        namedForPlaces: List<String> = emptyList()
    ): ResolvedPlace = withContext(Dispatchers.Default) {
        val primary = lookup(latitude, longitude, geocoderLocale(language), addressHint, namedForPlaces)
        // Accept the primary only when it has more than one part and does not
        // mention a country.
        if (primary != null && primary.name.contains(',') && !AddressLabel.mentionsCountry(primary.name)) {
            return@withContext primary
        }

        // Otherwise look up with the other locale and keep whichever label
        // AddressLabel.prefer picks.
        val other = if (language == Language.PL) Locale.UK else Locale("pl", "PL")
        val backstop = lookup(latitude, longitude, other, addressHint, namedForPlaces)
        val best = AddressLabel.prefer(primary?.name, backstop?.name)
        // The backstop wins only when its name equals the preferred label. If both names are null,
        // the unknown-place label is returned.
        val chosen = when (best) {
            null -> null
            backstop?.name -> backstop
            else -> primary
        }

        chosen
            ?: ResolvedPlace(unknownPlaceName(language), null)
    }

    /**
     * When no Geocoder address yields a label, a label is built from the landmark's address hint
     * alone. The result is null if there is no hint either.
     */
    private fun lookup(
        latitude: Double,
        longitude: Double,
        locale: Locale,
        addressHint: String?,
        namedForPlaces: List<String>
    ): ResolvedPlace? = geocode {
        // This is the blocking overload. It runs on Dispatchers.Default via resolveViaGeocoder. A
        // null result is treated as no addresses.
        @Suppress("DEPRECATION")
        val addresses = Geocoder(context, locale).getFromLocation(latitude, longitude, 5)
            ?: emptyList()
        addresses.map { address ->
            val addressLabel = AddressLabel.fromFields(
                road = address.thoroughfare,
                fallbackRoad = address.subLocality,
                town = address.locality,
                city = address.subAdminArea,
                country = address.adminArea,
                addressLines = listOfNotNull(address.getAddressLine(0), addressHint),
                excluded = address.featureName,
                omitNames = namedForPlaces
            )
            // The raw first address line is kept alongside the label for ResolvedPlace.
            addressLabel to address.getAddressLine(0)
        }.filter { it.first != null }
            .maxByOrNull { (addressLabel, _) ->
                // Prefer a candidate whose label has a comma (more than one
                // part) over one without; ties keep the provider's order.
                if (addressLabel!!.contains(',')) 2 else 1
            }
    }?.let { (addressLabel, line) -> ResolvedPlace(addressLabel!!, null, line) }
        ?: AddressLabel.fromFields(addressLines = listOfNotNull(addressHint), omitNames = namedForPlaces)
            ?.let { ResolvedPlace(it, null, addressHint) }

    suspend fun resolve(
        latitude: Double,
        longitude: Double,
        gateway: PlacesGateway?,
        language: Language = Language.DEFAULT
    ): ResolvedPlace {
        // A gateway failure is caught so the Geocoder path still runs. lastError is cleared only
        // when a landmark is actually found; an empty result keeps the previous error.
        val landmark = gateway?.let { runCatching { nearestLandmark(latitude, longitude, it, language) }
            .onSuccess { found -> if (found != null) lastError = null }
            .onFailure { e ->
                lastError = describeError(e, language)
            }
            .getOrNull() }

        val hint = landmark?.formattedAddress
        val named = landmark?.name?.let { listOf(it) } ?: emptyList()
        val fromCoords = resolveViaGeocoder(latitude, longitude, language, addressHint = hint, namedForPlaces = named)
        // The landmark name is attached after geocoding, so the Geocoder label stays the place
        // name.
        return if (landmark != null) fromCoords.copy(nearbyLandmark = landmark.name) else fromCoords
    }

    suspend fun search(
        query: String,
        gateway: PlacesGateway?,
        language: Language = Language.DEFAULT
    ): List<PlaceSearchResult> {
        // A blank query does no lookup and leaves lastError unchanged.
        if (query.isBlank()) return emptyList()
        val fromGateway = if (gateway != null) runCatching { searchViaGateway(query, gateway, language) }
            .onSuccess { fetched -> if (fetched.isNotEmpty()) lastError = null }
            .onFailure { e -> lastError = describeError(e, language) }
            .getOrDefault(emptyList()) else emptyList()

        // The Geocoder is queried only when the gateway is absent, fails, or returns nothing.
        return fromGateway.ifEmpty { searchViaGeocoder(query, language) }
    }

    private suspend fun searchViaGateway(
        query: String,
        gateway: PlacesGateway,
        language: Language
    ): List<PlaceSearchResult> = withContext(Dispatchers.Default) {
        val langCode = if (language == Language.PL) "pl" else "en"
        gateway.searchText(query, language = langCode)
    }

    private suspend fun searchViaGeocoder(query: String, language: Language): List<PlaceSearchResult> =
        withContext(Dispatchers.Default) {
            @Suppress("DEPRECATION")
            geocode {
                Geocoder(context, geocoderLocale(language))
                    .getFromLocationName(query, 5)
                    ?.map { address ->
                        PlaceSearchResult(
                            name = address.featureName?.takeIf { it.isNotBlank() }
                                ?: address.getAddressLine(0)
                                ?: query,
                            address = address.getAddressLine(0),
                            latitude = address.latitude,
                            longitude = address.longitude
                        )
                    }
            } ?: emptyList()
        }

    private fun unknownPlaceName(language: Language) =
        if (language == Language.PL) "nieznane miejsce" else "unknown location"

    /**
     * Any Throwable from the Geocoder becomes null, so Geocoder failures never escape resolve or
     * search and never set lastError.
     */
    private inline fun <T> geocode(block: () -> T?): T? = try {
        block()
    } catch (_: Throwable) {
        null
    }

    companion object {
        /** Place types too generic to count; a place whose types are all listed
         * here is skipped. */
        private val IGNORED_TYPES = setOf("point_of_interest", "establishment", "premise")
    }
}
