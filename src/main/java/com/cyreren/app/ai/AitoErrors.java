/*
 * Builds AitoApiException values from failed Retrofit responses, and maps any Throwable to a short
 * sentence for the user in one of two languages. parse reads the error body once and tries to read
 * it as a JSON ApiErrorBody. When fields are missing it falls back to the HTTP status. userMessage
 * checks the exception's code first, then network exception types, then the throwable's own
 * message. The fallback code "http_<status>" from parse is none of userMessage's known codes, so
 * such errors reach the user through their message text.
 */
package com.cyreren.app.ai;

import com.google.gson.Gson;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Turns gateway failures into exceptions that read, and failures of any kind into a short
 * message for the user in Polish or English.
 */
public final class AitoErrors {

    public static final AitoErrors INSTANCE = new AitoErrors();
    /**
     * Shared by every parse call; Gson instances are thread-safe and keep no per-call state.
     */
    private static final Gson gson = new Gson();

    private AitoErrors() {
    }

    /**
     * Reading and parsing are each wrapped so that any failure turns into null instead of
     * escaping, so parse returns an exception object and does not throw. An OkHttp body can be
     * read only once, so this consumes the response's error body.
     */
    public static AitoApiException parse(Response<?> response) {
        Object rawBody;
        Object parsed;
        try {
            ResponseBody body = response.errorBody();
            // A missing error body and one whose read throws both end as null at the cast below,
            // and then as the empty string.
            rawBody = body != null ? body.string() : null;
        } catch (Throwable failure) {
            rawBody = ResultKt.createFailure(failure);
        }
        if (rawBody instanceof Result.Failure) {
            rawBody = null;
        }
        String text = (String) rawBody;
        if (text == null) {
            text = "";
        }
        try {
            // Gson returns null for empty text, and text that is not JSON for ApiErrorBody fails
            // and is caught, so in both cases apiErrorBody ends null.
            parsed = gson.fromJson(text, ApiErrorBody.class);
        } catch (Throwable failure) {
            parsed = ResultKt.createFailure(failure);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        ApiErrorBody apiErrorBody = (ApiErrorBody) parsed;
        okhttp3.Response rawResponse = response.raw();
        // A blank or absent error field gives "http_" plus the status, so a 503 with no usable
        // body yields the code "http_503".
        String code = apiErrorBody != null ? apiErrorBody.getError() : null;
        if (code == null || StringsKt.isBlank(code)) {
            code = null;
        }
        if (code == null) {
            code = "http_" + rawResponse.code();
        }
        String message = apiErrorBody != null ? apiErrorBody.getMessage() : null;
        if (message == null || StringsKt.isBlank(message)) {
            // With no usable message, the first 180 characters of the raw body are used. A 502
            // with an empty body falls through to "HTTP 502".
            message = StringsKt.take(text, 180);
            if (StringsKt.isBlank(message)) {
                message = "HTTP " + rawResponse.code();
            }
        }
        return new AitoApiException(code, message);
    }

    /**
     * Known codes are checked before exception types. polish chooses between the two wordings of
     * each answer.
     */
    public static String userMessage(Throwable error, boolean polish) {
        String message;
        String code = error instanceof AitoApiException ? ((AitoApiException) error).getCode() : null;
        if (code != null) {
            // The three limit codes share one wording. Any other code, including the "http_" codes
            // from parse, breaks out to the checks below.
            switch (code) {
                case "rate_limited":
                    if (polish) {
                        return "Za dużo prób na dziś. Spróbuj później.";
                    }
                    return "Too many attempts for now. Try again later.";
                case "daily_cost_cap":
                    if (polish) {
                        return "Za dużo prób na dziś. Spróbuj później.";
                    }
                    return "Too many attempts for now. Try again later.";
                case "daily_request_cap":
                    if (polish) {
                        return "Za dużo prób na dziś. Spróbuj później.";
                    }
                    return "Too many attempts for now. Try again later.";
                case "mail_unavailable":
                    if (polish) {
                        return "Nie udało się wysłać wiadomości. Spróbuj później.";
                    }
                    return "The message could not be sent. Try again later.";
                case "invalid_code":
                    if (polish) {
                        return "Kod jest zły albo już wygasł.";
                    }
                    return "That code is wrong or it has expired.";
                case "unauthorized":
                    if (polish) {
                        return "Zaloguj się jeszcze raz.";
                    }
                    return "Sign in again.";
                case "bad_email":
                    if (polish) {
                        return "Ten adres e-mail wygląda niepoprawnie.";
                    }
                    return "That email address does not look right.";
                default:
                    break;
            }
        }
        // AitoApiException is not one of these network types, so these branches serve other
        // throwables only.
        if (error instanceof UnknownHostException) {
            if (polish) {
                return "Brak połączenia z internetem.";
            }
            return "No internet connection.";
        }
        if (error instanceof SocketTimeoutException) {
            if (polish) {
                return "Serwer nie odpowiedział w porę.";
            }
            return "The server took too long to answer.";
        }
        // A null or blank message falls through to the generic sentence. Exceptions built by parse
        // never carry a blank message, so their text is shown as it is: the server message, a body
        // excerpt, or "HTTP n".
        String errorMessage = error.getMessage();
        if (errorMessage != null && !StringsKt.isBlank(errorMessage)) {
            message = errorMessage;
        } else {
            message = null;
        }
        if (message != null) {
            return message;
        }
        if (polish) {
            return "Coś poszło nie tak.";
        }
        return "Something went wrong.";
    }
}
