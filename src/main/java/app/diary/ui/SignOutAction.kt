package app.diary.ui

/** Signs out, then runs [onComplete]. */
suspend fun signOutAction(viewModel: DiaryViewModel, onComplete: () -> Unit) {
    viewModel.settings.signOut()
    // Runs only after signOut returns; if signOut throws, it is skipped.
    onComplete()
}
