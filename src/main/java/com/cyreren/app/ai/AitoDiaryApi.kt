/*
 * A Retrofit interface in which every method is a suspend POST to a v1 path relative to the
 * client's base URL. Each returns the raw Response, so HTTP error statuses come back as values,
 * and callers must check success and the body themselves.
 */
package com.cyreren.app.ai

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Calls to the diary gateway: sign-in, sign-out, place lookup and text completion.
 */
interface AitoDiaryApi {

    /**
     * These three calls send no Authorization header; requestCode answers with an OkResponse, and
     * the two verify calls with a SessionResponse.
     */
    @POST("v1/auth/request")
    suspend fun requestCode(@Body body: AuthEmailBody): Response<OkResponse>

    @POST("v1/auth/verify")
    suspend fun verifyCode(@Body body: VerifyCodeBody): Response<SessionResponse>

    @POST("v1/auth/magic")
    suspend fun verifyMagic(@Body body: MagicBody): Response<SessionResponse>

    /**
     * From here on, callers pass the complete Authorization header value as the bearer argument.
     */
    @POST("v1/auth/logout")
    suspend fun logout(@Header("Authorization") bearer: String): Response<OkResponse>

    @POST("v1/places/search")
    suspend fun search(@Header("Authorization") bearer: String, @Body body: PlaceSearchBody): Response<PlacesResponse>

    @POST("v1/places/nearby")
    suspend fun nearby(@Header("Authorization") bearer: String, @Body body: NearbyBody): Response<PlacesResponse>

    @POST("v1/ai/complete")
    suspend fun complete(@Header("Authorization") bearer: String, @Body body: AiCompleteBody): Response<AiTextResponse>
}
