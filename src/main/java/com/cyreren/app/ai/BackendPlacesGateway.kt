/*
 * Implements PlacesGateway through the backend API for nearby and text place searches, sending the
 * stored token with a "Bearer " prefix on every call. A failed response makes each method throw
 * the error that AitoErrors.parse builds from it. A missing body gives an empty list.
 */
package com.cyreren.app.ai

import com.cyreren.app.places.GatewayPlace
import com.cyreren.app.places.PlaceSearchResult
import com.cyreren.app.places.PlacesGateway

/** Place lookups served by the backend API, authorized with the user's bearer token. */
class BackendPlacesGateway(
    private val api: AitoDiaryApi,
    private val token: String
) : PlacesGateway {

    override suspend fun searchNearby(
        latitude: Double,
        longitude: Double,
        radiusMeters: Double,
        language: String?
    ): List<GatewayPlace> {
        // A null language falls back to "en" before the body is built.
        val response = api.nearby("Bearer $token", NearbyBody(latitude, longitude, radiusMeters, language ?: "en"))
        if (!response.isSuccessful) throw AitoErrors.parse(response)
        return response.body()?.places.orEmpty().map { AitoPlaceMapper.toGateway(it) }
    }

    override suspend fun searchText(query: String, language: String?): List<PlaceSearchResult> {
        val response = api.search("Bearer $token", PlaceSearchBody(query, language ?: "en"))
        if (!response.isSuccessful) throw AitoErrors.parse(response)
        return response.body()?.places.orEmpty().map {
            // A result with a blank name takes the query text instead, so a blank-named hit for
            // the query "bakery" is listed as "bakery".
            PlaceSearchResult(
                it.name.ifBlank { query },
                it.formattedAddress,
                it.latitude,
                it.longitude
            )
        }
    }
}
