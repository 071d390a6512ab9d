package com.cyreren.app.ai;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;

import w3.o_2;

/**
 * Calls to the diary gateway: sign-in, sign-out, place lookup and text completion.
 */
public interface AitoDiaryApi {

    /**
     * Each call returns a Retrofit Response, so an HTTP error status comes back as a value, not an
     * exception. Pass failures to AitoErrors.parse.
     */
    @o_2("v1/auth/request")
    Object requestCode(@Body AuthEmailBody body,
                       Continuation<? super Response<OkResponse>> continuation);

    @o_2("v1/auth/verify")
    Object verifyCode(@Body VerifyCodeBody body,
                      Continuation<? super Response<SessionResponse>> continuation);

    @o_2("v1/auth/magic")
    Object verifyMagic(@Body MagicBody body,
                       Continuation<? super Response<SessionResponse>> continuation);

    /**
     * Authorization parameters take the whole header value. Nothing here adds a scheme prefix.
     */
    @o_2("v1/auth/logout")
    Object logout(@Header("Authorization") String authorization,
                  Continuation<? super Response<OkResponse>> continuation);

    @o_2("v1/places/search")
    Object search(@Header("Authorization") String authorization, @Body PlaceSearchBody body,
                  Continuation<? super Response<PlacesResponse>> continuation);

    @o_2("v1/places/nearby")
    Object nearby(@Header("Authorization") String authorization, @Body NearbyBody body,
                  Continuation<? super Response<PlacesResponse>> continuation);

    @o_2("v1/ai/complete")
    Object complete(@Header("Authorization") String authorization, @Body AiCompleteBody body,
                    Continuation<? super Response<AiTextResponse>> continuation);
}
