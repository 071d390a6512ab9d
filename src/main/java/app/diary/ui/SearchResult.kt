package app.diary.ui

/** What an action on the current location reports: it was saved, or there was no current fix. */
sealed interface SearchResult

object DiagnosticsCleared : SearchResult

object CurrentLocationMissing : SearchResult
