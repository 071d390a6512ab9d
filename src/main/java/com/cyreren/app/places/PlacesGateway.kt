package com.cyreren.app.places

/** Place lookups by coordinates or by text; [language] is a two-letter code such as "en" or "pl". */
interface PlacesGateway {
    suspend fun searchNearby(latitude: Double, longitude: Double, radiusMeters: Double, language: String?): List<GatewayPlace>

    suspend fun searchText(query: String, language: String?): List<PlaceSearchResult>
}
