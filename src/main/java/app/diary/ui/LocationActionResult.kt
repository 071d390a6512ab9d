package app.diary.ui

/** What an action on the current location reports: it was saved, or there was no current fix. */
sealed interface LocationActionResult

object LocationSaved : LocationActionResult

object CurrentLocationMissing : LocationActionResult
