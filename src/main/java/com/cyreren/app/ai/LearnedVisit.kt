package com.cyreren.app.ai

/**
 * What was learned for a visit: an example text, how it was read, and a distilled rule.
 */
data class LearnedVisit(
    /** The example wording, if any. */
    val example: String?,
    /** How the example was read; `null` when it was not read. */
    val reading: VisitPurpose.Reading?,
    /** The distilled rule, if any. */
    val rule: String?,
)
