/*
 * Click action for two settings buttons: invoke launches a coroutine in the view model's scope, so
 * the work ends if the view model is cleared. Variant 0 runs signOutAction and shows a toast when
 * that action calls back. Variant 1 runs SetHomeLocationLambda and reports through ToastCallback.
 */
package app.diary.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.i18n.AppStrings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Both constructors take the same values; the argument order picks the variant: (vm, context, strings)
 * signs out, (vm, strings, context) sets home from the current fix.
 */
public final class HomeActionLambda extends Lambda implements Function0 {
    /**
     * Either 0 or 1, fixed by which constructor ran; invoke picks its branch from it alone.
     */
    public final int variant;
    public final DiaryViewModel viewModel;
    public final Context context;
    public final AppStrings strings;

    public HomeActionLambda(DiaryViewModel viewModel, Context context, AppStrings strings) {
        super(0);
        this.variant = 0;
        this.viewModel = viewModel;
        this.context = context;
        this.strings = strings;
    }

    public HomeActionLambda(DiaryViewModel viewModel, AppStrings strings, Context context) {
        super(0);
        this.variant = 1;
        this.viewModel = viewModel;
        this.context = context;
        this.strings = strings;
    }

    @Override
    public final Object invoke() {
        if (variant == 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> SignOutActionKt.signOutAction(viewModel, () -> {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, strings.signedOutMessage, 0).show();
                        return Unit.INSTANCE;
                    }, (Continuation) cont));
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> new SetHomeLocationLambda(viewModel, new ToastCallback(strings, context)).invoke((Continuation) cont));
        }
        // Returns at once without waiting for the launched coroutine or its outcome.
        return Unit.INSTANCE;
    }
}
