package com.cyreren.app.ai;

import java.util.List;

import kotlin.coroutines.Continuation;

/** Given a conversation, returns the model's next turn. */
public interface LanguageModel {
    /**
     * Suspends until the model's reply text is ready.
     */
    Object complete(List<ChatMessage> messages, Continuation<? super String> continuation);
}
