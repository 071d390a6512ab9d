/*
 * Checks that Language.fromCode, fromTag and resolve map "pl", "pl-PL" and "en_GB" to their
 * languages, and fall back to Language.DEFAULT for an unknown code and for a null tag.
 */
package com.cyreren.app.data

import language.Language
import org.junit.Assert.assertEquals
import org.junit.Test

class LanguageTest {
    @Test
    fun codesAndTagsResolveAndAnUnknownOneGivesTheDefault() {
        assertEquals(Language.PL, Language.fromCode("pl"))
        assertEquals(Language.PL, Language.fromTag("pl-PL"))
        assertEquals(Language.EN, Language.resolve("en_GB"))
        assertEquals(Language.DEFAULT, Language.fromCode("de"))
        assertEquals(Language.DEFAULT, Language.fromTag(null))
    }
}
