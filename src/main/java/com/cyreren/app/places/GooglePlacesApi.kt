/*
 * Declares two Retrofit POST calls to the Places service. Each call sends an API key header and a
 * field mask header that limits which place fields come back. Both calls decode their reply into
 * PlacesSearchResponse.
 */
package com.cyreren.app.places

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface GooglePlacesApi {

    /**
     * Unlike the default mask in searchText, this default mask also asks for each place's types.
     */
    @POST("v1/places:searchNearby")
    @Headers("Content-Type: application/json")
    suspend fun searchNearby(
        @Header("X-Goog-Api-Key") apiKey: String,
        @Header("X-Goog-FieldMask") fieldMask: String = "places.displayName,places.types,places.formattedAddress,places.location",
        @Body request: SearchNearbyRequest
    ): PlacesSearchResponse

    @POST("v1/places:searchText")
    @Headers("Content-Type: application/json")
    suspend fun searchText(
        @Header("X-Goog-Api-Key") apiKey: String,
        @Header("X-Goog-FieldMask") fieldMask: String = "places.displayName,places.formattedAddress,places.location",
        @Body request: SearchTextRequest
    ): PlacesSearchResponse

    companion object {
        const val BASE_URL = "https://places.googleapis.com/"
    }
}
