/*
 * Runs DiaryTextWriter against scripted models and against no model at all, in English and Polish.
 * With no model, the entry must equal TemplateDiaryGenerator's text and have usedAi false. With a
 * model, the tests check how a reply is corrected, asked again with a hint, or dropped for the
 * template. ScriptedModel records every message list it receives, so the tests can count re-asks
 * and read the last prompt.
 */
package com.cyreren.app.ai

import app.location.tracking.TravelMode
import kotlinx.coroutines.runBlocking
import language.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDateTime
import java.time.ZoneId

class DiaryTextWriterTest {

    /** A model that answers from a script, the last answer over and over, and keeps what it was asked. */
    private class ScriptedModel(vararg val replies: String) : LanguageModel {
        val asked = mutableListOf<List<ChatMessage>>()
        override suspend fun complete(messages: List<ChatMessage>): String {
            asked += messages
            // Replies go in order and the last one repeats: with two replies, the third call reads
            // index minOf(3, 2) - 1 = 1.
            return replies[minOf(asked.size, replies.size) - 1]
        }
    }

    // Tuesday 3 March 2026, 10:00.
    private val tuesday = LocalDateTime.of(2026, 3, 3, 10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    /**
     * The next place is home, so the visit text may end with the way home.
     */
    private val bakery = VisitFacts(
        placeName = "Rose Bakery", category = "bakery", isHome = false, arrivalTimeMillis = tuesday,
        departureTimeMillis = tuesday + 30 * 60_000L, durationMinutes = 30, nextPlaceName = "Home",
        nextPlaceIsHome = true, placeIsKnown = true, savedByUser = true,
    )

    @Test
    fun withoutModelAVisitGetsTheTemplateInEitherLanguage() = runBlocking {
        for (lang in listOf(Language.EN, Language.PL)) {
            val entry = DiaryTextWriter.write(bakery, null, lang)
            assertEquals(TemplateDiaryGenerator().generate(bakery, lang), entry.text)
            assertFalse(entry.usedAi)
            // The template text must itself pass the language check for the language asked for.
            assertTrue(entry.text, DiaryLanguage.matches(entry.text, lang))
        }
    }

    @Test
    fun withoutModelAJourneyGetsTheTemplateInEitherLanguage() = runBlocking {
        val walk = JourneyFacts(
            TravelMode.WALK, tuesday, tuesday + 40 * 60_000L, 40, 3200.0,
            originPlaceName = "Home", destinationPlaceName = "Market Square, Evesham",
        )
        for (lang in listOf(Language.EN, Language.PL)) {
            val entry = DiaryTextWriter.writeJourney(walk, null, lang)
            assertEquals(TemplateDiaryGenerator().generateJourney(walk, lang), entry.text)
            assertFalse(entry.usedAi)
        }
    }

    @Test
    fun aJourneyWrittenAsEndingAtHomeEndsAtItsDestination() = runBlocking {
        val walk = JourneyFacts(
            TravelMode.WALK, tuesday, tuesday + 40 * 60_000L, 40, 3200.0,
            originPlaceName = "Rose Bakery", destinationPlaceName = "Old Mill",
        )
        // A sentence ending "then home.." and one ending "heading home." must both be rewritten to
        // end at Old Mill, since the destination is not marked as home.
        for (reply in listOf("Walked along the river, then home..", "Walked along the river heading home.")) {
            assertEquals("Walked along the river, to Old Mill.", DiaryTextWriter.writeJourney(walk, ScriptedModel(reply), Language.EN).text)
        }
    }

    @Test
    fun aWrongWeekdayIsAskedAgainWithItsHint() = runBlocking {
        // The first reply names Monday although the arrival is on a Tuesday; the second omits the
        // weekday.
        val model = ScriptedModel("Bread and coffee at Rose Bakery on a Monday.", "Bread and coffee at Rose Bakery.")
        val entry = DiaryTextWriter.write(bakery, model, Language.EN)
        // The app closes the sentence with the way home itself.
        assertEquals("Bread and coffee at Rose Bakery, then home.", entry.text)
        assertTrue(entry.usedAi)
        // One re-ask follows the weekday problem, and none follows the clean reply.
        assertEquals(2, model.asked.size)
        // The re-ask ends with the English hint of the WEEKDAY problem.
        assertTrue(model.asked[1].last().content.endsWith(DiaryTextChecks.Problem.WEEKDAY.hintEn))
    }

    @Test
    fun aModelStuckInTheWrongLanguageGivesWayToTheTemplate() = runBlocking {
        // A single Polish reply, repeated on every ask while English is wanted.
        val model = ScriptedModel("Rano byłem w piekarni.")
        val entry = DiaryTextWriter.write(bakery, model, Language.EN)
        assertEquals(TemplateDiaryGenerator().generate(bakery, Language.EN), entry.text)
        assertFalse(entry.usedAi)
        // The first answer and two re-asks, each telling the model the language was wrong.
        assertEquals(3, model.asked.size)
        assertTrue(model.asked[2].last().content.startsWith("That sentence is in the wrong language"))
    }
}
