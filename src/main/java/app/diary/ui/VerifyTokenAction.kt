package app.diary.ui

/**
 * Verifies a magic-link token and publishes "ok" or "fail" as the token status.
 */
suspend fun verifyTokenAction(viewModel: DiaryViewModel, token: String) {
    // Only a failed result publishes "fail"; its exception is not kept.
    val result = viewModel.settings.verifyMagicToken(token)
    val message = if (result.isFailure) "fail" else "ok"
    viewModel.magicTokenStatus.value = message
}
