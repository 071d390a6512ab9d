/*
 * Calls the Places API directly with a fixed API key and converts its responses into the app's own
 * result types. The HTTP client and Retrofit service are built once, on the first search, with
 * eight-second connect and read timeouts, and both searches then share them.
 */
package com.cyreren.app.places

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class DirectGooglePlacesGateway(
    private val apiKey: String,
) : PlacesGateway {
    /**
     * Lazy, so constructing the gateway does no network setup.
     */
    private val placesApi: GooglePlacesApi by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(8, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(GooglePlacesApi.BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GooglePlacesApi::class.java)
    }

    override suspend fun searchNearby(
        latitude: Double,
        longitude: Double,
        radiusMeters: Double,
        language: String?,
    ): List<GatewayPlace> {
        // The radius goes into a circular location restriction centred on the given point.
        val request = SearchNearbyRequest(
            locationRestriction = LocationRestriction(
                Circle(
                    center = PlaceLatLng(latitude, longitude),
                    radius = radiusMeters,
                ),
            ),
            languageCode = language,
        )
        // Results lacking a location, or lacking a non-blank display name, are dropped rather than
        // given placeholder values.
        return placesApi.searchNearby(
            apiKey = apiKey,
            request = request,
        ).places.mapNotNull { place ->
            val location = place.location ?: return@mapNotNull null
            val name = place.displayName?.text?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            GatewayPlace(
                name = name,
                formattedAddress = place.formattedAddress,
                types = place.types,
                latitude = location.latitude,
                longitude = location.longitude,
            )
        }
    }

    override suspend fun searchText(
        query: String,
        languageCode: String?,
    ): List<PlaceSearchResult> {
        val request = SearchTextRequest(
            textQuery = query,
            languageCode = languageCode,
        )
        // Here only a missing location drops a result; a blank or missing name falls back to the
        // query text.
        return placesApi.searchText(
            apiKey = apiKey,
            request = request,
        ).places.mapNotNull { place ->
            val location = place.location ?: return@mapNotNull null
            PlaceSearchResult(
                name = place.displayName?.text?.takeIf { it.isNotBlank() } ?: query,
                address = place.formattedAddress,
                latitude = location.latitude,
                longitude = location.longitude,
            )
        }
    }
}
