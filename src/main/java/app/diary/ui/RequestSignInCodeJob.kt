/*
 * Requests a sign-in code for an email, then calls back with null on success or a user message
 * built from the error. The class wraps the function as a suspending lambda taking a
 * CoroutineScope it does not use.
 */
package app.diary.ui

import com.cyreren.app.ai.AitoErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import language.Language

suspend fun requestSignInCodeJob(
    viewModel: DiaryViewModel,
    email: String,
    onResult: (String?) -> Unit,
) {
    // first() reads the current language setting once, and the flag is true only when it resolves
    // to Language.PL.
    val polish = Language.resolve(viewModel.settings.appLanguage.first()) == Language.PL
    val result = viewModel.settings.requestSignInCode(email)
    val error = result.exceptionOrNull()
    onResult(if (error != null) AitoErrors.userMessage(error, polish) else null)
}

/** [requestSignInCodeJob] as the job the sign-in form launches. */
class RequestSignInCodeJob(
    private val viewModel: DiaryViewModel,
    private val email: String,
    private val onResult: (String?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requestSignInCodeJob(viewModel, email, onResult)
}
