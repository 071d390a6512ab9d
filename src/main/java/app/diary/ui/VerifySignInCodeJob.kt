/*
 * A suspend function object that callers launch as a coroutine body. It reads the language
 * setting, asks settings to verify the code, and reports through onResult; the scope argument goes
 * unused.
 */
package app.diary.ui

import com.cyreren.app.ai.AitoErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import language.Language

/** Checks the emailed sign-in code; [onResult] gets null once signed in, else the app's message. */
class VerifySignInCodeJob(
    private val viewModel: DiaryViewModel,
    private val email: String,
    private val code: String,
    private val onResult: (String?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // True only when the first emitted language resolves to PL.
        val polish = Language.resolve(viewModel.settings.appLanguage.first()) == Language.PL
        val error = viewModel.settings.verifySignInCode(email, code).exceptionOrNull()
        // A successful Result gives no exception, so onResult receives null.
        onResult(if (error != null) AitoErrors.userMessage(error, polish) else null)
    }
}
