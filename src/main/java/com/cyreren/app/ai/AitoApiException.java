package com.cyreren.app.ai;

/**
 * A failed gateway call: the error code and what the server said.
 */
public final class AitoApiException extends Exception {

    /**
     * The code is matched against fixed strings in AitoErrors.userMessage.
     */
    private final String code;

    public AitoApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
