package app.diary.ui

import com.cyreren.app.data.DiaryEntryEntity

/**
 * Saves the edited text and the typed note of an entry, then re-resolves the entry's place.
 */
internal class EntryTextUpdateLambda(
    private val viewModel: DiaryViewModel,
    private val entry: DiaryEntryEntity,
    private val inputText: String,
    private val editedText: String,
    private val callback: (String) -> Unit,
) {
    suspend operator fun invoke() {
        // If the entry no longer exists, nothing is saved and the callback is never called.
        val current = viewModel.diaryDao.getById(entry.id) ?: return
        val trimmedInput = inputText.trim()
        // An entry stays unedited while the saved text equals its current text.
        val markedEdited = current.editedByUser
            || editedText != current.text.trim()
        // Once editedByUser is true it stays true.
        viewModel.diaryDao.update(
            current.copy(
                text = editedText,
                userNote = trimmedInput.ifBlank { null },
                editedByUser = markedEdited
            )
        )
        // Resolution gets the row as read before this update, with the trimmed input.
        viewModel.resolveEntryPlace(current, trimmedInput, callback)
    }
}
