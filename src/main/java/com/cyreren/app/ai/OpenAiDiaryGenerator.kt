/*
 * Builds chat prompts that ask a language model for a one- or two-sentence diary entry about a
 * stay (VisitFacts) or a trip (JourneyFacts), in Polish or English, and returns the model's reply
 * text. Each public method assembles a message list and passes it through complete, which calls
 * LanguageModel.complete on Dispatchers.IO. A visit list has a language-specific system prompt,
 * two fixed user/assistant example pairs, an optional note example and the fact summary. A journey
 * list has only a system prompt and one summary. The retry methods rebuild the same list and
 * append the rejected reply plus a corrective user turn, so the instance keeps no state between
 * calls beyond the injected model.
 */
package com.cyreren.app.ai

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.DistanceFormat
import language.Language

/**
 * Turns [VisitFacts]/[JourneyFacts] into a short first-person diary sentence, in Polish or
 * English. The system prompt is written in the target language.
 */
class OpenAiDiaryGenerator(
    private val model: LanguageModel,
) : DiaryTextGenerator {

    /**
     * Returns the model's reply unchanged. Nothing here checks the language or whether the note
     * was honoured; that is left to whoever calls generateAgain afterwards.
     */
    override suspend fun generate(facts: VisitFacts, language: Language): String =
        complete(visitMessages(facts, language))

    /**
     * Same path as generate but for a trip, and the message list has no few-shot pairs. The
     * journey prompt and a single fact summary are all the model sees.
     */
    suspend fun generateJourney(facts: JourneyFacts, language: Language): String =
        complete(journeyMessages(facts, language))

    /**
     * Reads a note that names a place and returns the answer that [PlaceNameFromNote] accepts.
     */
    suspend fun placeNameFromNote(note: String): String? = withContext(Dispatchers.IO) {
        // Only the PlaceNameFromNote system prompt and the raw note are sent. No language,
        // timeline or facts take part, so the answer depends on the note alone.
        val messages = listOf(
            ChatMessage("system", PlaceNameFromNote.SYSTEM_PROMPT),
            ChatMessage("user", note),
        )
        // complete switches to Dispatchers.IO again. Because this block already runs on that
        // dispatcher, the nested withContext keeps the same thread pool instead of hopping.
        val reply = complete(messages)
        // The original note is passed alongside the reply, so accept can judge the reply against
        // it. Whatever accept returns, including null, is the result.
        PlaceNameFromNote.accept(reply, note)
    }

    /**
     * Asks again after [previous] broke a rule. The failed reply is sent back as an assistant turn,
     * followed by the correction.
     */
    suspend fun generateAgain(facts: VisitFacts, language: Language, previous: String, extra: String? = null): String =
        complete(visitMessages(facts, language) + correction(previous, language, extra))

    /**
     * Mirrors generateAgain. The first two messages are exactly what generateJourney sent, so the
     * model sees its own rejected sentence as the latest assistant turn, followed by the
     * correction.
     */
    suspend fun generateJourneyAgain(facts: JourneyFacts, language: Language, previous: String, extra: String? = null): String =
        complete(journeyMessages(facts, language) + correction(previous, language, extra))

    /** Runs the model off the main thread. */
    private suspend fun complete(messages: List<ChatMessage>): String =
        withContext(Dispatchers.IO) { model.complete(messages) }

    /**
     * Produces exactly two messages: the previous reply verbatim as an assistant turn, then a user
     * turn in the target language. A non-null extra is appended after one space. For example,
     * extra "Name the mill." ends the English text with "…\"from home to home\". Name the mill." A
     * null extra adds nothing.
     */
    private fun correction(previous: String, language: Language, extra: String? = null): List<ChatMessage> = listOf(
        ChatMessage("assistant", previous),
        ChatMessage(
            "user",
            if (language == Language.PL) {
                "Zdanie jest w z\u0142ym j\u0119zyku albo pomija notatk\u0119. Napisz je od nowa po polsku, " +
                    "w rodzaju m\u0119skim. Nie pisz po angielsku, nawet gdy wcze\u015bniejszy wpis " +
                    "albo notatka s\u0105 po angielsku. Nie wklejaj notatki. Zostaw nazwy w\u0142asne. " +
                    "Je\u015bli wyjazd i przyjazd s\u0105 tym samym miejscem, to p\u0119tla: nie pisz " +
                    "\u201ez domu do domu\u201d." + (extra?.let { " $it" } ?: "")
            } else {
                "That sentence is in the wrong language or it ignored the note. Write it again in " +
                    "English. Do not write in Polish, even if an earlier entry or the note is in " +
                    "Polish. Do not paste the note. Keep proper names. If the start and the end are " +
                    "the same place, it is a loop: do not write \"from home to home\"." +
                    (extra?.let { " $it" } ?: "")
            },
        ),
    )

    // ---- Visit: system prompts ----------------------------------------------------------------

    companion object {
        // The system prompts live in the companion object, so every instance shares the same four
        // strings. trimIndent strips the source indentation, so the model receives flush-left
        // lines. The English visit prompt is chosen for every language other than Language.PL,
        // because visitMessages tests language != PL.
        private val VISIT_SYSTEM_PROMPT_EN = """
        You write a short, authentic personal diary from location facts. Write only in English. First person, past or completed ("I was", "back at"). No corporate tone, no quotation marks, no date stamp. One or two short sentences. Do not switch to Polish because an earlier line is in Polish.

        Rules:
        - Never invent why I was somewhere from the business name alone. "Burleigh Travel" is not booking a holiday. A short stop is a stop nearby, nothing more.
        - An unsaved place is the town, then the street, and a nearby building only as "near". Never write the country (United Kingdom, Great Britain, England, Wielka Brytania) in place of the town. Never write that I was inside the landmark or that I used its service. Do not guess a car park, a shop, or any other venue that is not in the facts, except a place or an activity the user note for this entry names. Do not replace the town with a county or region such as Worcestershire.
        - Do not mention a saved place unless its name is the place, the origin, the destination, or it is named in the user note for this entry. A car park in another town does not belong in this entry.
        - Do not copy an older day's sentence. Vary the shape. Two notes in a row must not both be "I was at/on … in …, near …". Follow the shape given in the facts.
        - This entry is only about the stay at this place. The trip afterwards has its own entry, so do not write about leaving, "on the way home", "then home", or where I went next, unless the facts name a next place.
        - After this stop I go on to one place only: the next place named in the facts. Say home only when that next place is home. If it is any other name, use that name and do not call it home. If no next place is given, the note ends at this stop.
        - A user note is what happened on this visit. If it names a place, that is where I was, and the map address may stay as on or near. If it names an activity, say it. Those words have to be in the sentence. A generic short stop on the street is wrong when a note is present. Write in English and keep proper names. The note outweighs the business name and the map address. When the note has several cases, write only the case that fits.
        - Check the earlier notes before you write. If one of them names this place, I was already here today, even when that card's title is different. Follow the case that fits this hour and what already happened. Do not repeat that earlier errand.
        - A note may list two errands that cannot both happen, such as dropping someone off and picking them up. If the earlier notes already cover one of them, write the other. If nothing earlier names this place, the first visit after leaving home is the outbound errand and a later visit to the same place is the other one. Never write both.
        - When the facts include a pattern from earlier visits, keep the same meaning and write a new sentence. Do not copy the earlier wording. A note from a different time of day is not the pattern. If today's timeline already recorded that errand here, do not repeat it as a new one.
        - Only a place I saved myself may imply a simple activity, and only when the name is that activity (a hairdresser, a cafe). A company name gets no guessed errand.
        - Do not put weather in every line. Mention it only when the facts include unusual weather (rain, snow, storm, fog, frost, heat). Never write "cloudy" as filler.
        - If the timeline shows I was already at this place today, describe the rest of that stretch. Do not repeat the same sentence, and do not say I just arrived or just checked in.
        - The clock is already on the card. Do not recite the schedule.
        - Do not start two notes in a row with "I".
        """.trimIndent()

        // The Polish twin, kept in step with the English prompt rule for rule.
        private val VISIT_SYSTEM_PROMPT_PL = """
        Piszesz zwięzły, prawdziwy pamiętnik z faktów o lokalizacji. Pisz wyłącznie po polsku. Pierwsza osoba, rodzaj męski, czas przeszły lub dokonany („byłem”, „wróciłem”). Bez patosu i bez języka korporacyjnego. Bez cudzysłowów i bez daty na początku. Jedno albo dwa krótkie zdania. Zaimek „ja” zwykle pomijaj. Nie przechodź na angielski, gdy wcześniejszy wpis jest po angielsku.

        Zasady:
        - Nigdy nie zmyślaj celu wizyty z samej nazwy firmy. „Burleigh Travel” to nie rezerwacja wycieczki. Krótki postój to postój w okolicy, nic więcej.
        - Niezapisane miejsce to miejscowość, potem ulica, a budynek obok tylko „w okolicy” albo „koło”. Nie pisz kraju (Wielka Brytania, United Kingdom, Anglia) zamiast miejscowości. Nie pisz, że byłem w środku ani że korzystałem z usługi obiektu. Nie zgaduj parkingu, sklepu ani innego lokalu, którego nie ma w faktach, chyba że notatka do tego wpisu nazywa to miejsce albo tę czynność. Nie zamieniaj miasta na hrabstwo ani województwo.
        - Nie wspominaj zapisanego miejsca, jeśli jego nazwy nie ma w tych faktach jako miejsce, wyjazd, przyjazd albo w notatce do tego wpisu. Parking w innym mieście nie należy do tego wpisu.
        - Nie kopiuj zdania z innego dnia. Zmieniaj kształt. Dwa kolejne wpisy nie mogą oba brzmieć „byłem na … w …, w okolicy …”. Trzymaj się kształtu podanego w faktach.
        - Ten wpis jest tylko o pobycie w tym miejscu. Droga potem ma osobny wpis, więc nie pisz o wyjeździe, „w drodze do domu”, „potem do domu” ani o tym, dokąd pojechałem, chyba że fakty podają następne miejsce.
        - Po tym postoju jadę tylko do miejsca podanego w faktach jako następne. Dom pisz tylko wtedy, gdy tym miejscem jest dom. Gdy to inna nazwa, użyj tej nazwy i nie nazywaj jej domem. Gdy następnego miejsca nie ma, wpis kończy się na tym postoju.
        - Notatka użytkownika mówi, co się wydarzyło. Jeśli nazywa miejsce, tam byłem, a adres z mapy może zostać jako „na” albo „w okolicy”. Jeśli nazywa czynność, napisz ją. Te słowa mają być w zdaniu. Ogólny postój na ulicy jest zły, gdy notatka jest podana. Pisz po polsku i zostaw nazwy własne. Notatka waży więcej niż nazwa firmy i adres z mapy. Gdy notatka ma kilka przypadków, napisz tylko ten, który pasuje.
        - Zanim napiszesz, sprawdź wcześniejsze notatki. Jeśli któraś nazywa to miejsce, już tu dzisiaj byłem, nawet gdy tamten kafelek ma inny tytuł. Wybierz przypadek, który pasuje do tej godziny i do tego, co już się zdarzyło. Nie powtarzaj tamtej sprawy.
        - Notatka może wymieniać dwie sprawy, które nie mogą zdarzyć się naraz, na przykład zawiezienie i odbiór. Jeśli wcześniejsze notatki już opisują jedną z nich, napisz drugą. Gdy nic wcześniejszego nie nazywa tego miejsca, pierwszy wyjazd z domu to zawiezienie, a późniejszy powrót w to samo miejsce to druga sprawa. Nigdy nie pisz obu.
        - Gdy fakty podają wzorzec z wcześniejszych wizyt, zachowaj sens i napisz nowe zdanie. Nie kopiuj dawnego brzmienia. Wpis z innej pory dnia nie jest wzorcem. Jeśli dzisiejsza oś czasu już ma tę sprawę, nie powtarzaj jej jako nowej.
        - Tylko miejsce zapisane przeze mnie może sugerować prostą czynność, i tylko gdy nazwa jest tą czynnością (fryzjer, kawiarnia). Sama nazwa firmy nie daje domysłu.
        - Nie wstawiaj pogody do każdego wpisu. Wspomnij ją tylko wtedy, gdy fakty podają nietypową pogodę (deszcz, śnieg, burza, mgła, mróz, upał). Nie pisz „pochmurno” jako wypełniacza.
        - Jeśli oś czasu pokazuje, że już dziś tu byłem, opisz ciąg dalszy tego pobytu. Nie powtarzaj tego samego zdania i nie pisz, że dopiero przyjechałem.
        - Godziny są już na kafelku. Nie recytuj harmonogramu.
        - Dwa kolejne wpisy nie mogą zaczynać się od „Ja”.
        """.trimIndent()

        // ---- Journey: system prompts ----------------------------------------------------------

        private val JOURNEY_SYSTEM_PROMPT_EN = """
        You are a personal journal generator. Write only in English, in the first person ("I").
        Write 1 brief, natural diary note (max 15 words) about a trip with no long stop.
        No quotation marks — just the note. Do not write in Polish, even if an earlier entry is in Polish.

        Rules:
        - One sentence about the trip. Name where I left from and where I arrived, when those are given. Never call it a run or a jog. Do not rename an address into a car park, a shop, or home unless that word is already in the facts.
        - A trip that starts and ends in the same place is a loop, such as a walk out and back. Do not write "from home to home".
        - When the facts give the farthest point of the outing, that is where I went. Name the street and the town. A loop from home is "out to <street>, <town> and back", not "from home to home". Do not copy the sentence of an earlier trip that went somewhere else.
        - A note is what this outing was. Write that meaning in English and keep proper names. If the note is in Polish, translate it. Do not copy the language of an earlier entry. If the start and the end are the same, the trip is out and back: do not write "from home to home". A place named only in the note is the errand on that outing, not a second drive. Read the earlier notes. A note may contain more than one case: use the case that fits this hour and what already happened. If an earlier note shows this destination was already the point of a trip today, write the later case. Do not import a town from a case that does not fit. Say home only when the destination in the facts is home.
        - Do not invent why I travelled. Do not turn the line into a GPS log such as "on the move, left the hotel".
        - The card already shows the clock and the distance. Use miles or kilometres exactly as the facts specify. Mention numbers only when the pace was slow for the distance.
        - Mention weather only when the facts include it, and only if it matters. Do not write "cloudy" as filler.
        - Avoid repetitive openings like "I drove" or "I am at". Use fragments, observations, or casual remarks.
        - Never start two consecutive entries with the word "I". Mix full sentences with diary fragments.
        - Vary the tone between brief notes, casual commentary, and simple logs. Use a completely different sentence structure from the previous entries.
        """.trimIndent()

        // The Polish journey prompt is chosen only when language == Language.PL. journeyMessages
        // falls back to the English prompt for any other value.
        private val JOURNEY_SYSTEM_PROMPT_PL = """
        Piszesz osobisty pamiętnik wyłącznie po polsku, w pierwszej osobie liczby pojedynczej, w rodzaju męskim.
        Jeden krótki, naturalny wpis — maksymalnie 15 słów — o trasie bez dłuższego postoju.
        Bez cudzysłowów, sama treść. Nie pisz po angielsku, nawet gdy wcześniejszy wpis jest po angielsku.

        Zasady:
        - Jedno zdanie o trasie. Jeśli podano skąd i dokąd, nazwij oba miejsca. Nie nazywaj tego biegiem. Nie zamieniaj adresu na parking, sklep ani dom, jeśli tego słowa nie ma w faktach.
        - Trasa, która zaczyna się i kończy w tym samym miejscu, jest pętlą, na przykład spacerem tam i z powrotem. Nie pisz „z domu do domu”.
        - Gdy fakty podają najdalszy punkt wyprawy, tam pojechałem albo poszedłem. Nazwij ulicę i miasto. Pętla z domu to „na <ulicę>, <miasto> i z powrotem”, nie „z domu do domu”. Nie kopiuj zdania z wcześniejszej trasy, która zawiodła gdzie indziej.
        - Notatka mówi, czym była wyprawa. Napisz ten sens po polsku i zostaw nazwy własne. Gdy notatka jest po angielsku, przetłumacz ją. Nie kopiuj języka wcześniejszego wpisu. Gdy wyjazd i przyjazd są te same, to wyjście i powrót: nie pisz „z domu do domu”. Miejsce podane tylko w notatce jest sprawą po drodze, nie drugim przejazdem. Przeczytaj wcześniejsze notatki. Notatka może mieć kilka przypadków: użyj tego, który pasuje do tej godziny i do tego, co już się zdarzyło. Jeśli wcześniejsza notatka pokazuje, że ten cel był już dzisiaj celem trasy, napisz późniejszy przypadek. Nie przenoś miasta z przypadku, który nie pasuje. Dom pisz tylko wtedy, gdy celem z faktów jest dom.
        - Nie wymyślaj, po co jechałem. Nie rób z tego logu GPS w stylu „w trasie, wyjechałem z hotelu”.
        - Kafelek już pokazuje godziny i dystans. Mile albo kilometry — dokładnie tak, jak w faktach. Liczby podawaj tylko przy tempie wolnym jak na dystans.
        - Pogodę wspomnij tylko wtedy, gdy fakty ją podają, i tylko jeśli ma znaczenie. Nie pisz „pochmurno” jako wypełniacza.
        - Unikaj powtarzalnych początków w stylu „Pojechałem” albo „Jestem w”. Używaj fragmentów, obserwacji albo luźnych uwag.
        - Dwa kolejne wpisy nie mogą zaczynać się od „Ja” ani od tego samego czasownika. Mieszaj pełne zdania z urywkami.
        - Zmieniaj ton między krótką notatką, luźnym komentarzem i suchym zapisem. Konstrukcja ma być inna niż w poprzednich wpisach.
        """.trimIndent()
    }

    // ---- Visit: message building --------------------------------------------------------------

    private fun visitMessages(facts: VisitFacts, language: Language): List<ChatMessage> {
        // The summary is built once and placed as the last message. withNoteExample depends on it
        // being last when it inserts its example.
        val factsSummary = visitFactsSummary(facts, language)
        // Any language other than Language.PL takes the English branch, including values beyond
        // the two handled here.
        if (language != Language.PL) {
            // The order is system prompt, then two example pairs, then the real request. The first
            // pair is a short stop at a place known only by its map name, answered without a
            // guessed errand. The second is a later stay at a place already on the timeline,
            // answered as a continuation rather than an arrival.
            val messages = listOf(
                ChatMessage("system", VISIT_SYSTEM_PROMPT_EN),
                ChatMessage(
                    "user",
                    "Earlier today (time and place, not sentences to copy):\n" +
                        "- 05:51–08:00 Premier Inn\n\n" +
                        "Do not contradict this timeline. If this place is already on it, continue the day. Do not write that I just arrived or just checked in.\n\n" +
                        "Place: Burleigh Travel. This is only a name from the map, not an activity. " +
                        "When: Thursday midday. Duration: 14 minutes. Weather: do not mention it.",
                ),
                ChatMessage("assistant", "A short stop near Burleigh Travel."),
                ChatMessage(
                    "user",
                    "Earlier today (time and place, not sentences to copy):\n" +
                        "- 05:51–08:00 Premier Inn\n" +
                        "- 12:49–14:22 IPC Training Centre\n\n" +
                        "Do not contradict this timeline. If this place is already on it, continue the day. Do not write that I just arrived or just checked in.\n\n" +
                        "Place: IPC Training Centre. When: Thursday afternoon. Duration: 122 minutes. Weather: do not mention it.",
                ),
                ChatMessage("assistant", "Back at IPC for the rest of the afternoon."),
                ChatMessage("user", factsSummary),
            )
            // This may insert two more messages before the final one. The summary still ends the
            // list.
            return withNoteExample(messages, facts, language)
        }
        // The Polish branch has the same five-plus-one layout as the English branch. Only the text
        // differs, so the same example positions hold for both languages.
        val messages = listOf(
            // Few-shot examples first: a short stop, then a later return to a place already on the
            // timeline; then the real request.
            ChatMessage("system", VISIT_SYSTEM_PROMPT_PL),
            ChatMessage(
                "user",
                "Wcześniej dzisiaj (godzina i miejsce, nie zdania do kopiowania):\n" +
                    "- 05:51–08:00 Premier Inn\n\n" +
                    "Nie zaprzeczaj tej osi czasu. Jeśli to samo miejsce już na niej jest, pisz o ciągu dalszym dnia, nie o przyjeździe.\n\n" +
                    "Miejsce: Burleigh Travel. To tylko nazwa z mapy, nie czynność. " +
                    "Kiedy: czwartek, południe. Czas trwania: 14 minut. Pogoda: nie wspominaj.",
            ),
            ChatMessage("assistant", "Krótki postój przy Burleigh Travel."),
            ChatMessage(
                "user",
                "Wcześniej dzisiaj (godzina i miejsce, nie zdania do kopiowania):\n" +
                    "- 05:51–08:00 Premier Inn\n" +
                    "- 12:49–14:22 IPC Training Centre\n\n" +
                    "Nie zaprzeczaj tej osi czasu. Jeśli to samo miejsce już na niej jest, pisz o ciągu dalszym " +
                    "dnia, nie o przyjeździe.\n\n" +
                    "Miejsce: IPC Training Centre. Kiedy: czwartek, popołudnie. Czas trwania: 122 minuty. Pogoda: nie wspominaj.",
            ),
            ChatMessage("assistant", "Popołudnie dalej w IPC."),
            ChatMessage("user", factsSummary),
        )
        // The same note-example step as the English branch. It receives Language.PL, so it chooses
        // the Polish example pair.
        return withNoteExample(messages, facts, language)
    }

    /**
     * When the note is enforceable, puts a worked note example just before the real request.
     */
    private fun withNoteExample(messages: List<ChatMessage>, facts: VisitFacts, language: Language): List<ChatMessage> {
        // takeIf turns a note that NoteHonored.enforceable rejects into null. That way only notes
        // which the closing shape also treats as enforceable get a worked example.
        val note = facts.userNote?.takeIf { NoteHonored.enforceable(it) }
        // The isEmpty guard matters because dropLast and last below would fail on an empty list.
        // visitMessages always passes a non-empty list.
        if (note == null || note.isBlank() || messages.isEmpty()) {
            return messages
        }
        // Each example pairs a map address with a note naming a place and an activity. The
        // assistant answer shows both kept and the address reduced to "on".
        val example = if (language == Language.PL) {
            listOf(
                ChatMessage(
                    "user",
                    "Miejsce: High Street, Evesham. To tylko nazwa z mapy, nie czynność.\n" +
                        "Co się wydarzyło: stary młyn, odbiór chleba.\n" +
                        "Miejsce i czynność z instrukcji mają być we wpisie. Adres z mapy może zostać jako „na”.",
                ),
                ChatMessage("assistant", "Odbiór chleba przy starym młynie, na High Street."),
            )
        } else {
            listOf(
                ChatMessage(
                    "user",
                    "Place: High Street, Evesham. This is only a name from the map, not an activity.\n" +
                        "What happened: the old mill, picking up bread.\n" +
                        "The place and the activity from that instruction have to be in the entry. The map address may stay as on or near.",
                ),
                ChatMessage("assistant", "Picked up bread at the old mill, on High Street."),
            )
        }
        // dropLast(1) removes the real request, the example pair goes in, and the request is
        // appended again, so it stays last. With six messages in, this gives 5 + 2 + 1 = 8 out,
        // and the fact summary sits at index 7.
        return messages.dropLast(1) + example + messages.last()
    }

    /**
     * Section order in the summary is: language line, earlier notes, instructions, note, earlier
     * entries, place, landmark, category, guidance, arrival context, time of day, weather,
     * duration, next place, closing shape. Sections for empty lists are empty strings, so they
     * simply vanish from the text.
     */
    private fun visitFactsSummary(facts: VisitFacts, language: Language): String {
        // DiaryMoment.describe turns the arrival time into the day-part phrase used after "When:".
        // DiaryMoment.hour of the same time feeds the instruction header and arrivalContext, so
        // all three agree.
        val dayPart = DiaryMoment.describe(facts.arrivalTimeMillis, language)
        if (language != Language.PL) {
            return buildString {
                append(languageLine(language))
                append(earlierNotesBlock(facts.earlierNotes, language))
                // The arrival hour is written into the instruction header. This lets the model
                // choose among cases in a note by the time the stay began.
                append(instructionBlock(facts.instructions, DiaryMoment.hour(facts.arrivalTimeMillis), language))
                // A null or blank note adds no section here. placeGuidance and closingShape also
                // check the note, so all three switch together.
                if (!facts.userNote.isNullOrBlank()) {
                    append("What happened. The place and the activity named here have to appear in the entry. The map address may stay as on or near. If the note already says where it happened, do not add the place label a second time. Write in English and keep proper names: ")
                    append(facts.userNote)
                    append("\n\n")
                }
                append(previousBlock(facts.recentEntries, language))
                append("\n\nPlace: ")
                // isHome overrides placeName. A home stay is always labelled with the literal
                // word, whatever name the facts carry.
                append(
                    if (facts.isHome) {
                        "home"
                    } else {
                        facts.placeName
                    },
                )
                append(". ")
                // The landmark sentence appears only when the value is non-blank. addressGuidance
                // applies the same test when it names the landmark.
                if (!facts.nearbyLandmark.isNullOrBlank()) {
                    append("Nearby landmark (say near it only — it is not the visit): ")
                    append(facts.nearbyLandmark)
                    append(". ")
                }
                append("Category: ")
                // A null category is written as "none" rather than being left out. The model
                // therefore always sees a Category field.
                append(facts.category ?: "none")
                append(". ")
                // Both placeGuidance and arrivalContext return text without surrounding spaces.
                // The explicit " " and the " When: " prefix keep the sentences apart.
                append(placeGuidance(facts, language))
                append(" ")
                append(arrivalContext(facts, language))
                append(" When: ")
                append(dayPart)
                append(". ")
                // weatherLine always returns a complete sentence. When no summary is given, that
                // sentence is an explicit instruction not to mention weather, rather than an
                // absent field.
                append(weatherLine(facts.weatherSummary, language))
                append(" Duration: ")
                // The minute count is appended as a plain number. For example, 14 gives "Duration:
                // 14 minutes (the clock time…)".
                append(facts.durationMinutes)
                append(" minutes (the clock time is already on the card). ")
                // Every string from nextPlaceRule ends with a space. That is what separates it
                // from the closing shape appended directly after it.
                append(nextPlaceRule(facts, language))
                append(closingShape(facts, language))
            }
        }
        // The Polish summary follows the English one section for section. "dom" replaces the home
        // name and "brak" stands in for a missing category. The word after the duration is always
        // "minut", whatever the number.
        return buildString {
            append(languageLine(language))
            append(earlierNotesBlock(facts.earlierNotes, language))
            append(instructionBlock(facts.instructions, DiaryMoment.hour(facts.arrivalTimeMillis), language))
            if (!facts.userNote.isNullOrBlank()) {
                append("Co się wydarzyło. Miejsce i czynność z tej notatki mają być we wpisie. ")
                append("Adres z mapy może zostać jako „na” albo „w okolicy”. ")
                append("Jeśli notatka już mówi, gdzie to było, nie dopisuj nazwy miejsca drugi raz. ")
                append("Pisz po polsku i zostaw nazwy własne: ")
                append(facts.userNote)
                append("\n\n")
            }
            append(previousBlock(facts.recentEntries, language))
            append("\n\nMiejsce: ")
            append(
                if (facts.isHome) {
                    "dom"
                } else {
                    facts.placeName
                },
            )
            append(". ")
            if (!facts.nearbyLandmark.isNullOrBlank()) {
                append("Obiekt w pobliżu (tylko „w okolicy”, to nie jest wizyta): ")
                append(facts.nearbyLandmark)
                append(". ")
            }
            append("Kategoria: ")
            append(facts.category ?: "brak")
            append(". ")
            append(placeGuidance(facts, language))
            append(" ")
            append(arrivalContext(facts, language))
            append(" Kiedy: ")
            append(dayPart)
            append(". ")
            append(weatherLine(facts.weatherSummary, language))
            append(" Czas trwania: ")
            append(facts.durationMinutes)
            append(" minut (godziny są już na kafelku). ")
            append(nextPlaceRule(facts, language))
            append(closingShape(facts, language))
        }
    }

    /**
     * An empty list returns "" so the section is left out entirely. Otherwise the result is the
     * header, one "- " line per note, and a blank line. For example, ["school run"] gives the
     * header followed by "- school run\n\n".
     */
    private fun earlierNotesBlock(notes: List<String>, language: Language): String {
        if (notes.isEmpty()) {
            return ""
        }
        val header = if (language == Language.PL) {
            "Wcześniejsze notatki. Sprawdź je, zanim napiszesz. Ustal, czy w tym miejscu już dzisiaj byłem. " +
                "Notatka może znaczyć, że wcześniejsza trasa była właśnie tu, nawet gdy kafelek ma inny tytuł. " +
                "Jeśli już tu byłem, to jest późniejsza wizyta: wybierz z instrukcji przypadek, który pasuje " +
                "do tej godziny i do tego, co już się zdarzyło. Nie powtarzaj sprawy, którą wcześniejsza " +
                "notatka już opisała. Nie wklejaj notatki.\n"
        } else {
            "Earlier notes. Check them before you write. Decide whether I was already at this place today. " +
                "A note can mean an earlier trip was this place even when that card's title is different. " +
                "If I was already here, this is the later visit: follow the case in the instruction that fits " +
                "this hour and what already happened. Do not repeat the errand an earlier note already covered. " +
                "Do not paste a note.\n"
        }
        // Notes are listed in the order given. joinToString adds no trailing newline, so the final
        // "\n\n" supplies the gap before the next section.
        return header + notes.joinToString("\n") { "- $it" } + "\n\n"
    }

    /**
     * This is the same bulleted layout as earlierNotesBlock, but the header embeds the start hour.
     * For example, hour 15 produces "The start hour is 15.", which the header tells the model to
     * use when picking a case.
     */
    private fun instructionBlock(instructions: List<String>, hour: Int, language: Language): String {
        if (instructions.isEmpty()) {
            return ""
        }
        val header = if (language == Language.PL) {
            "Instrukcje użytkownika. To nie jest tekst wpisu. Zrozum, co znaczą, i napisz własny wpis. " +
                "Godzina rozpoczęcia to " + hour + ". Notatka może mieć kilka przypadków. Użyj przypadku, " +
                "który pasuje do tej godziny i do wcześniejszych notatek. Jeśli jeden przypadek pasuje do " +
                "wcześniejszego wpisu z dzisiaj, ta wizyta jest innym przypadkiem z notatki. Nie pomijaj " +
                "reszty notatki tylko dlatego, że inny przypadek mówi o innej godzinie. Instrukcja może być " +
                "po polsku albo po angielsku. Wpis pisz po polsku. Nie cytuj instrukcji.\n"
        } else {
            "Instructions from the user. They are not the diary text. Understand what they mean and write " +
                "your own entry. The start hour is " + hour + ". A note may contain more than one case. Use " +
                "the case that fits this hour and the earlier notes. If one case already matches an earlier " +
                "entry today, this visit is a different case in the note. Do not ignore the rest of the note " +
                "just because another case is about a different hour. The instruction may be in Polish or " +
                "English. Write the diary in English. Do not quote the instruction.\n"
        }
        // An empty instruction list has already returned "", so a header is never shown without
        // items under it.
        return header + instructions.joinToString("\n") { "- $it" } + "\n\n"
    }

    /**
     * Only null selects the "do not mention" sentence. A non-null summary, even an empty one,
     * takes the first branch and is inserted verbatim between the colon and the period.
     */
    private fun weatherLine(weatherSummary: String?, language: Language): String =
        if (language == Language.PL) {
            weatherSummary?.let { "Pogoda (nietypowa, wspomnij tylko jeśli naprawdę ma znaczenie): $it." }
                ?: "Pogoda: nie wspominaj. Nie dopisuj chmur, nieba ani temperatury."
        } else {
            weatherSummary?.let { "Weather (unusual — mention it only if it actually matters): $it." }
                ?: "Weather: do not mention it. Do not add clouds, sky, or a temperature."
        }

    /**
     * Unlike the two blocks above, this one always returns text. With no entries it states that
     * this is the first entry today. It has no leading newline, and the callers add "\n\n" after
     * it.
     */
    private fun previousBlock(previous: List<String>, language: Language): String {
        if (language != Language.PL) {
            val lines = if (previous.isEmpty()) {
                "(none — this is the first entry today)"
            } else {
                previous.joinToString("\n") { "- $it" }
            }
            return "Earlier today, in order. This already happened — do not contradict these " +
                "entries, and do not repeat the same errand as if it were new:\n$lines\n\n" +
                "Do not contradict this timeline. If this place is already on it, continue the day. " +
                "Do not write that I just arrived or just checked in. The earlier notes above say " +
                "whether a previous trip was this place, even under another title. Read them before " +
                "you choose the errand. Do not start with \"I\" if the previous entry did. Do not switch to " +
                "the language of an earlier entry."
        }
        val lines = if (previous.isEmpty()) {
            "(brak — to pierwszy wpis dzisiaj)"
        } else {
            previous.joinToString("\n") { "- $it" }
        }
        return "Wcześniej dzisiaj, po kolei. To już się zdarzyło — nie zaprzeczaj tym wpisom " +
            "i nie powtarzaj tej samej sprawy, jakby była nowa:\n$lines\n\n" +
            "Nie zaprzeczaj tej osi czasu. Jeśli to samo miejsce już na niej jest, pisz o ciągu " +
            "dalszym dnia, nie o przyjeździe. Wcześniejsze notatki powyżej mówią, czy poprzednia " +
            "trasa była tym miejscem, nawet pod innym tytułem. Przeczytaj je, zanim " +
            "wybierzesz sprawę. Nie zaczynaj od „Ja”, jeśli poprzedni wpis tak się zaczyna. Nie zmieniaj " +
            "języka na język wcześniejszego wpisu."
    }

    /**
     * Five fixed shape hints per language are used only when the note is not enforceable. The
     * choice depends on the arrival time alone, so it does not vary with the place or the note.
     */
    private fun shapeHint(arrivalTimeMillis: Long, language: Language): String {
        if (language != Language.PL) {
            val shapes = listOf(
                "Shape for this entry: the town first, then the street. Do not start with \"I was\".",
                "Shape for this entry: a short fragment, no \"I was at\" or \"I was on\".",
                "Shape for this entry: the nearby landmark first, then the street and the town.",
                "Shape for this entry: one sentence about the street. A second only if the facts name a next place.",
                "Shape for this entry: the time of day, then where. A different opening from the previous entry.",
            )
            // Long.hashCode folds the high and low 32 bits together with xor, and floorMod keeps
            // the index in 0..4 even when the hash is negative. For example, an arrival of 1000 ms
            // hashes to 1000 and picks shape 0, and 1003 picks shape 3.
            val index =
                Math.floorMod(
                    arrivalTimeMillis.hashCode(),
                    shapes.size,
                )
            // The index is always within range because floorMod by shapes.size never reaches the
            // list size.
            return shapes[index]
        }
        // The Polish list keeps the same order as the English one. The same arrival time therefore
        // selects the corresponding shape in either language.
        val shapes = listOf(
            "Kształt tego wpisu: najpierw miejscowość, potem ulica. Nie zaczynaj od „Byłem”.",
            "Kształt tego wpisu: krótki fragment, bez „byłem w”.",
            "Kształt tego wpisu: najpierw to, co obok, potem ulica i miejscowość.",
            "Kształt tego wpisu: jedno zdanie o ulicy. Drugie tylko gdy fakty podają następne miejsce.",
            "Kształt tego wpisu: pora dnia, potem gdzie. Inny początek niż poprzedni wpis.",
        )
        // Deterministic on the arrival time, so a retry for the same stop does not flip shape.
        val index =
            Math.floorMod(
                arrivalTimeMillis.hashCode(),
                shapes.size,
            )
        // This returns the Polish hint at the same index the English branch would compute.
        return shapes[index]
    }

    /**
     * The closing shape: the note's place and activity when the note is enforceable, otherwise a
     * shape hint picked from the arrival time.
     */
    private fun closingShape(facts: VisitFacts, language: Language): String {
        // This is the same predicate withNoteExample uses, so a visit that gets the worked note
        // example also gets the note-based closing shape, and vice versa. A null or unaccepted
        // note falls through to the time-based hint.
        if (NoteHonored.enforceable(facts.userNote)) {
            if (language != Language.PL) {
                return "Shape: the place and the activity from the note, with the map address only as " +
                    "on or near. A generic stop on the street is wrong."
            }
            return "Kształt: miejsce i czynność z notatki, a adres z mapy tylko jako „na” albo " +
                "„w okolicy”. Ogólny postój na ulicy jest zły."
        }
        // Without an enforceable note the entry's structure comes from shapeHint, which varies
        // only with the arrival time.
        return shapeHint(facts.arrivalTimeMillis, language)
    }

    /**
     * Says what the one place after this stop is: home, another named place, or none.
     */
    private fun nextPlaceRule(facts: VisitFacts, language: Language): String {
        // nextPlaceIsHome is checked first, so it wins even when nextPlaceName holds some other
        // name.
        if (facts.nextPlaceIsHome) {
            return if (language != Language.PL) {
                "Then: home. That is the only place after this stop. Do not name another destination. "
            } else {
                "Następnie: dom. To jedyne miejsce po tym postoju. Nie wymieniaj innego celu. "
            }
        }
        // Copying the property into a local lets the null-and-blank check smart-cast it before it
        // is interpolated.
        val next = facts.nextPlaceName
        // A blank name is treated the same as a missing one and falls through to the "no next
        // place" text.
        if (!next.isNullOrBlank()) {
            return if (language != Language.PL) {
                "Then: $next. That is the only place after this stop. Use that name. Do not call it home. "
            } else {
                "Następnie: $next. To jedyne miejsce po tym postoju. Użyj tej nazwy. Nie nazywaj tego domu. "
            }
        }
        // The no-next-place wording forbids any mention of leaving. This matches the system prompt
        // rule that the onward trip has its own entry.
        return if (language != Language.PL) {
            "No next place. This entry is only about the stay. The trip from here has its own entry, so do not write about leaving, the way home, or any other destination. "
        } else {
            "Następnego miejsca brak. Wpis jest tylko o tym pobycie. Droga stąd ma osobny wpis, więc nie pisz o wyjeździe, drodze do domu ani o innym celu. "
        }
    }

    /**
     * Priority order: a non-blank note wins, plus purposeRule; then learnedRule or purposeRule;
     * then a place saved by the user; then an unknown place as an address; otherwise a map-named
     * place with a warning against inferring the service. With a note present, learnedRule is not
     * used here.
     */
    private fun placeGuidance(facts: VisitFacts, language: Language): String {
        if (language != Language.PL) {
            if (!facts.userNote.isNullOrBlank()) {
                return buildString {
                    append("This note is what happened. If it names a place, that is where I was, and the map address may stay as on or near. If it names an activity, say it. Those have to appear in the sentence. A generic short stop is wrong. Write in English and keep proper names. If it has more than one case, read the earlier notes and write only the case that fits. Do not quote an older entry. After this stop, go only where the facts name the next place. Say home only when that place is home.")
                    // purposeRule is appended after one space only when it is non-blank. A note
                    // without a purpose rule ends at the sentence about home.
                    val purpose = facts.purposeRule
                    if (!purpose.isNullOrBlank()) {
                        append(" ")
                        append(purpose)
                    }
                }
            }
            // The early return uses learned guidance only when at least one of the two rules has
            // text. Otherwise it continues to the saved-place check.
            learnedGuidance(facts)?.let { return it }
            // A saved place without a note may suggest one activity only when its name is itself a
            // kind of place. A company name suggests nothing.
            if (facts.savedByUser) {
                // No note for this stop; only the name the user saved may suggest an activity.
                return "Saved by name only, with no note. If the name itself is a kind of place " +
                    "(hairdresser, cafe), one concrete remark is enough. If it is a company, do not " +
                    "guess the errand. After this stop, go only where the facts name the next place. " +
                    "Say home only when that place is home."
            }
            // placeIsKnown false means the name is an address, which goes to addressGuidance. True
            // means a map business name that must not be read as an errand.
            return if (!facts.placeIsKnown) addressGuidance(facts, language) else
                "The name comes from the map and is not proof of what I did. Do not infer the service " +
                    "from the business (a travel agency is not booking a holiday). Say that I was there. " +
                    "If the timeline already shows this place today, continue that stretch. Do not say " +
                    "I just arrived or just checked in. Do not say I went home unless the facts say so."
        }
        // The Polish branch keeps the same priority order and the same purposeRule suffix as the
        // English branch above.
        if (!facts.userNote.isNullOrBlank()) {
            return buildString {
                append("Ta notatka mówi, co się wydarzyło. ")
                append("Jeśli nazywa miejsce, tam byłem, a adres z mapy może zostać jako „na” albo „w okolicy”. ")
                append("Jeśli nazywa czynność, napisz ją. To ma być w zdaniu. ")
                append("Ogólny postój na ulicy jest zły. ")
                append("Pisz po polsku i zostaw nazwy własne. ")
                append("Gdy ma kilka przypadków, czytaj wcześniejsze notatki i napisz tylko ten, który pasuje. ")
                append("Nie cytuj starszego wpisu. ")
                append("Po postoju jedź tylko tam, gdzie fakty podają następne miejsce. ")
                append("Dom tylko wtedy, gdy to dom.")
                val purpose = facts.purposeRule
                if (!purpose.isNullOrBlank()) {
                    append(" ")
                    append(purpose)
                }
            }
        }
        // As in English, learned guidance comes before the saved-place and address checks when
        // there is no note.
        learnedGuidance(facts)?.let { return it }
        // This is the Polish text for a saved place without a note, with the same limit on
        // suggesting an activity from the name.
        if (facts.savedByUser) {
            return "Miejsce zapisane z nazwy, bez notatki. " +
                "Jeśli nazwa sama mówi, co to za miejsce (fryzjer, kawiarnia), jedna konkretna uwaga " +
                "jest na miejscu. Jeśli to firma, nie zgaduj sprawy. " +
                "Po postoju jedź tylko tam, gdzie fakty podają następne miejsce. " +
                "Dom tylko wtedy, gdy to dom."
        }
        return if (!facts.placeIsKnown) addressGuidance(facts, language) else
            "Nazwa pochodzi z mapy i nie jest dowodem, co tam robiłem. " +
                "Nie wnioskuj usługi z firmy (biuro podróży to nie rezerwacja wycieczki). " +
                "Napisz, że tam byłem. " +
                "Jeśli oś czasu pokazuje to miejsce wcześniej dzisiaj, pisz o ciągu dalszym, nie o przyjeździe. " +
                "Nie pisz, że pojechałem do domu, jeśli fakty tego nie podają."
    }

    /** Guidance for an unknown place: the name is an address, and a nearby landmark is only "near". */
    private fun addressGuidance(facts: VisitFacts, language: Language): String {
        // A blank landmark is treated as absent. The result is one of four fixed texts, chosen by
        // language and by whether a landmark is named.
        val landmark = facts.nearbyLandmark?.takeIf { it.isNotBlank() }
        // With a landmark, the text interpolates it and restricts it to "near". Without one, it
        // only forbids renaming the address to a county, business, car park or shop.
        return if (language == Language.PL) {
            if (landmark != null) {
                "Miejsce nieznane. Nazwa to adres: ulica i miasto, nie hrabstwo i nie firma. Worcestershire " +
                    "albo województwo nie jest miejscem. W pobliżu jest $landmark — napisz tylko „w okolicy” " +
                    "albo „koło”. Nie pisz, że byłem w środku, ani nie używaj usługi tego obiektu. Nie " +
                    "zamieniaj adresu na parking ani sklep, jeśli tego nie ma w faktach. Po postoju jedź tylko " +
                    "tam, gdzie fakty podają następne miejsce. Dom tylko wtedy, gdy to dom."
            } else {
                "Miejsce nieznane. Nazwa to adres: ulica i miasto. Nie zamieniaj miasta na hrabstwo ani " +
                    "województwo. Nie zamieniaj adresu na firmę, parking ani sklep, jeśli tego nie ma w " +
                    "faktach. Po postoju jedź tylko tam, gdzie fakty podają następne miejsce. Dom tylko " +
                    "wtedy, gdy to dom."
            }
        } else {
            // These are the English counterparts of the Polish texts above. They carry the same
            // restrictions and the same rule that home is named only when the next place is home.
            if (landmark != null) {
                "Unknown place. The name is an address: street and town, not a county and not a business. " +
                    "Do not write Worcestershire or any region in place of the town. $landmark is nearby — " +
                    "say near it only. Do not say I went inside or used its service. Do not rename the " +
                    "address to a car park or a shop unless the facts already say that. After this stop, go " +
                    "only where the facts name the next place. Say home only when that place is home."
            } else {
                "Unknown place. The name is an address: street and town. Do not replace the town with a " +
                    "county or region. Do not rename it to a business, a car park, or a shop unless the " +
                    "facts already say that. After this stop, go only where the facts name the next place. " +
                    "Say home only when that place is home."
            }
        }
    }

    // ---- Journey: message building ------------------------------------------------------------

    private fun journeyMessages(facts: JourneyFacts, language: Language): List<ChatMessage> {
        // A journey request has only two messages: no few-shot pairs and no note example. Any
        // retry stacks the correction turn on top of this pair.
        val systemPrompt = if (language == Language.PL) JOURNEY_SYSTEM_PROMPT_PL else JOURNEY_SYSTEM_PROMPT_EN
        return listOf(
            ChatMessage("system", systemPrompt),
            ChatMessage("user", journeyFactsSummary(facts, language)),
        )
    }

    /**
     * The summary order is: language line, earlier notes, instructions, earlier entries, movement,
     * time, weather, duration, distance, speed, units note, pace hint, optional origin,
     * destination, loop sentence, farthest point, learned rule, and learned example.
     */
    private fun journeyFactsSummary(facts: JourneyFacts, language: Language): String {
        val dayPart = DiaryMoment.describe(facts.startTimeMillis, language)
        // The speed is computed once and used both for the pace class and the printed average. The
        // pace hint and the number shown therefore always agree.
        val speedKmh = facts.speedKmh()
        // The classifier sees the travel mode as well as the speed, so the same speed can be
        // classed differently on foot and by vehicle.
        val pace = TripPaceClassifier.classify(facts.mode, speedKmh)
        // The travel mode's first constant is on foot, the second by vehicle.
        val movement = if (language != Language.PL) {
            // The wording depends on constant order, not on names. Reordering the enum swaps the
            // words, and any third constant reaches the else branch, which throws.
            when (facts.mode.ordinal) {
                0 -> "on foot"
                1 -> "by vehicle"
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            when (facts.mode.ordinal) {
                0 -> "pieszo"
                1 -> "pojazdem"
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Same language split as the visit summary: any non-PL language gets the English summary.
        if (language != Language.PL) {
            return buildString {
                append(languageLine(language))
                append(earlierNotesBlock(facts.earlierNotes, language))
                append(instructionBlock(facts.instructions, DiaryMoment.hour(facts.startTimeMillis), language))
                append(previousBlock(facts.recentEntries, language))
                append("\n\nMovement: ")
                append(movement)
                append(". This is not a run — do not call it a run or a jog. When: ")
                append(dayPart)
                append(". Start hour: ")
                // The start hour appears twice: once inside the instruction header, when
                // instructions exist, and once here as its own field.
                append(DiaryMoment.hour(facts.startTimeMillis))
                append(". ")
                append(weatherLine(facts.weatherSummary, language))
                append(" Duration: ")
                append(facts.durationMinutes)
                append(" minutes. Distance: ")
                // DistanceFormat decides the unit and formatting. unitsNote tells the model which
                // unit was used, so it does not convert miles and kilometres itself.
                append(DistanceFormat.formatDistance(facts.distanceMeters))
                append(". Average speed: ")
                append(DistanceFormat.formatSpeed(speedKmh))
                append(". ")
                append(DistanceFormat.unitsNote(language))
                append(" ")
                // The hint comes from the pace class computed above. The system prompt allows
                // numbers only when the pace was slow.
                append(TripPaceClassifier.hint(pace, language))
                // Origin and destination are each optional. A null value leaves out its sentence
                // rather than writing a placeholder.
                facts.originPlaceName?.let {
                    append(" Departed from: ")
                    append(it)
                    append(".")
                }
                facts.destinationPlaceName?.let {
                    append(" Arrived at: ")
                    append(it)
                    append(".")
                }
                // The loop sentence is added only when both ends are present and match ignoring
                // case. For example, origin "Home" and destination "home" count as a loop, while a
                // null destination never does.
                if (facts.originPlaceName != null && facts.destinationPlaceName != null &&
                    facts.originPlaceName.equals(facts.destinationPlaceName, ignoreCase = true)
                ) {
                    append(" This is a loop: out and back to the same place, not \"from home to home\".")
                }
                // The farthest point is added only when non-blank. It is framed as the subject of
                // the entry, but ranked below the user's note.
                facts.viaPlaceName?.takeIf { it.isNotBlank() }?.let {
                    append(" Farthest point of the outing, where I turned back or where I went: ")
                    append(it)
                    append(". That is the point of the entry: say that I went out to there (street and town), not just \"from home to home\". Do not invent what I did there. The user's note outweighs this point.")
                }
                // The learned rule is inserted verbatim after one space, with no framing text.
                facts.learnedRule?.takeIf { it.isNotBlank() }?.let {
                    append(" ")
                    append(it)
                }
                // The learned example is presented to the model as the note for this outing, with
                // the instruction to write it in English, and it comes last in the summary.
                facts.learnedExample?.takeIf { it.isNotBlank() }?.let {
                    append(" What this outing was. Write one sentence in English, even if the note or an earlier entry is in Polish. Keep proper names. A place in the note is the errand along the way, not a second trip. When the start and the end are the same, say that I went out and came back. Do not write \"from home to home\". Note: ")
                    append(it)
                    append(".")
                }
            }
        }
        // The Polish journey summary mirrors the English one section for section, with the same
        // optional parts and the same conditions on each.
        return buildString {
            append(languageLine(language))
            append(earlierNotesBlock(facts.earlierNotes, language))
            append(instructionBlock(facts.instructions, DiaryMoment.hour(facts.startTimeMillis), language))
            append(previousBlock(facts.recentEntries, language))
            append("\n\nPrzemieszczanie: ")
            append(movement)
            append(". To nie jest bieg — nie używaj słowa „bieg”. Kiedy: ")
            append(dayPart)
            append(". Godzina rozpoczęcia: ")
            append(DiaryMoment.hour(facts.startTimeMillis))
            append(". ")
            append(weatherLine(facts.weatherSummary, language))
            append(" Czas: ")
            append(facts.durationMinutes)
            append(" minut. Dystans: ")
            append(DistanceFormat.formatDistance(facts.distanceMeters))
            append(". Średnia prędkość: ")
            append(DistanceFormat.formatSpeed(speedKmh))
            append(". ")
            append(DistanceFormat.unitsNote(language))
            append(" ")
            append(TripPaceClassifier.hint(pace, language))
            facts.originPlaceName?.let {
                append(" Wyjazd z: ")
                append(it)
                append(".")
            }
            facts.destinationPlaceName?.let {
                append(" Przyjazd do: ")
                append(it)
                append(".")
            }
            // This is the same case-insensitive loop test as in English, so both languages flag a
            // loop for the same facts.
            if (facts.originPlaceName != null && facts.destinationPlaceName != null &&
                facts.originPlaceName.equals(facts.destinationPlaceName, ignoreCase = true)
            ) {
                append(" To pętla: wyjście i powrót w to samo miejsce, nie „z domu do domu”.")
            }
            // This is the Polish farthest-point sentence, with the same non-blank condition and
            // the same rule that the note outweighs this point.
            facts.viaPlaceName?.takeIf { it.isNotBlank() }?.let {
                append(" Najdalszy punkt wyprawy, tam zawróciłem albo tam byłem: ")
                append(it)
                append(". To jest sedno wpisu: napisz, że pojechałem albo poszedłem tam (ulica i miasto), nie samo „z domu do domu”. Nie zmyślaj, co tam robiłem. Notatka użytkownika waży więcej niż ten punkt.")
            }
            facts.learnedRule?.takeIf { it.isNotBlank() }?.let {
                append(" ")
                append(it)
            }
            // The learned example is labelled as the note here too, and the model is told to write
            // the sentence in Polish whatever language the example is in.
            facts.learnedExample?.takeIf { it.isNotBlank() }?.let {
                append(" Co to była za wyprawa. Napisz jedno zdanie po polsku, nawet gdy notatka albo wcześniejszy wpis są po angielsku. Zostaw nazwy własne. Miejsce z notatki to sprawa po drodze, nie drugi przejazd. Gdy wyjazd i przyjazd są te same, napisz że wyszedłem i wróciłem. Nie pisz „z domu do domu”. Notatka: ")
                append(it)
                append(".")
            }
        }
    }

    /**
     * The arrival facts in plain language, to be used to shape the closing rather than recited.
     */
    private fun arrivalContext(facts: VisitFacts, language: Language): String {
        // A null origin becomes the word for unknown, so the field is always present in the visit
        // summary.
        val origin = facts.originPlaceName ?: if (language != Language.PL) "unknown" else "nieznane"
        val here = if (language != Language.PL) {
            if (facts.visitedHereEarlierToday) "yes" else "no"
        } else {
            if (facts.visitedHereEarlierToday) "tak" else "nie"
        }
        // For example, origin null, visitedHereEarlierToday true and hour 14 give "Arrived from:
        // unknown. Already been to this place today: yes. Start hour: 14."
        val hour = DiaryMoment.hour(facts.arrivalTimeMillis)
        return if (language != Language.PL) {
            "Arrived from: $origin. Already been to this place today: $here. Start hour: $hour."
        } else {
            "Wyjazd z: $origin. To miejsce było już dzisiaj: $here. Godzina rozpoczęcia: $hour."
        }
    }

    /** Pins the output language of the entry. */
    private fun languageLine(language: Language): String = if (language == Language.PL) {
        "Język wpisu: polski. Całe zdanie po polsku, rodzaj męski. Nie przechodź na angielski, " +
            "nawet gdy wcześniejszy wpis albo notatka są po angielsku. Zostaw nazwy własne.\n\n"
    } else {
        "Output language: English. The whole sentence must be English. Do not write in Polish, " +
            "even when an earlier entry or the note is in Polish. Keep proper names.\n\n"
    }

    /** The learned rule and the purpose rule joined; null when both are blank. */
    private fun learnedGuidance(facts: VisitFacts): String? {
        // Null or blank rules are dropped before joining, and the learned rule always comes before
        // the purpose rule.
        val parts = listOfNotNull(
            facts.learnedRule?.takeIf { it.isNotBlank() },
            facts.purposeRule?.takeIf { it.isNotBlank() },
        )
        // Two rules are joined by one space; for example, "A" and "B" give "A B". One blank and
        // one set gives just that one. Both blank give an empty join, which becomes null, and
        // placeGuidance then moves on to its next case.
        return parts.joinToString(" ").takeIf { it.isNotBlank() }
    }
}
