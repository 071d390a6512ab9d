package com.cyreren.app.ai;

import language.Language;

import kotlin.coroutines.Continuation;

/**
 * Writes diary text for a visit from its facts, in the given language.
 */
public interface DiaryTextGenerator {

    /**
     * This is a suspend call, and the text arrives through the continuation.
     */
    Object generate(VisitFacts visitFacts, Language language, Continuation<? super String> continuation);
}
