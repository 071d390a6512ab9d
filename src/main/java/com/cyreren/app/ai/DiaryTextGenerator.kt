package com.cyreren.app.ai

import language.Language

/**
 * Writes diary text for a visit from its facts, in the given language.
 */
interface DiaryTextGenerator {

    /**
     * This is a suspend call, and the text arrives when it returns.
     */
    suspend fun generate(facts: VisitFacts, language: Language): String
}
