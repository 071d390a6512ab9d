/*
 * Click handler that starts either a sign-in code request or a code check on the view model. Both
 * paths set loading to true, clear the error and read the inputs from state. Each then launches a
 * job in the view model's scope with a result object built from the same states.
 */
package app.diary.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInCodeAction extends Lambda implements Function0 {
    /**
     * 0 selects the code request; every other value selects the code check.
     */
    public final int variant;
    public final DiaryViewModel viewModel;
    public final D.MutableState loadingState;
    public final D.MutableState errorState;
    public final D.MutableState emailState;
    public final D.MutableState codeState;

    public SignInCodeAction(DiaryViewModel viewModel, D.MutableState loadingState, D.MutableState errorState, D.MutableState emailState, D.MutableState codeState, int variant) {
        super(0);
        this.variant = variant;
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.emailState = emailState;
        this.codeState = codeState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    Boolean loading = Boolean.TRUE;
                    D.MutableState loadingState = this.loadingState;
                    // Loading is raised and the error cleared before the job is launched, so the
                    // previous error does not stay visible while the job runs.
                    loadingState.setValue(loading);
                    D.MutableState errorState = this.errorState;
                    errorState.setValue(null);
                    String email = (String) emailState.getValue();
                    // The request's result object is given the loading, code and error states
                    // along with 19, and is handed to the job.
                    M.CodeRequestResult onResult = new M.CodeRequestResult(loadingState, codeState, errorState, 19);
                    DiaryViewModel model = viewModel;
                    model.getClass();
                    // Throws if emailState holds null, before any job is launched.
                    Intrinsics.checkNotNullParameter(email, "email");
                    // launch returns at once; the job runs in the view model's scope, so it is
                    // tied to the model's lifetime rather than to this handler.
                    coroutines.Launcher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), null, null, new RequestSignInCodeJob(model, email, onResult, null), 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean loading = Boolean.TRUE;
                    D.MutableState loadingState = this.loadingState;
                    loadingState.setValue(loading);
                    D.MutableState errorState = this.errorState;
                    errorState.setValue(null);
                    String email = (String) emailState.getValue();
                    // Email and code are read when the action runs, so edits made afterwards do
                    // not reach the launched job.
                    String code = (String) codeState.getValue();
                    r.CodeCheckResult onResult = new r.CodeCheckResult(2, loadingState, errorState);
                    DiaryViewModel model = viewModel;
                    model.getClass();
                    Intrinsics.checkNotNullParameter(email, "email");
                    // Throws if codeState holds null, after the email check.
                    Intrinsics.checkNotNullParameter(code, "code");
                    coroutines.Launcher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), null, null, new VerifySignInCodeJob(model, email, code, onResult, null), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
