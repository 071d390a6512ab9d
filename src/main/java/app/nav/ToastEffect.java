/*
 * Shows a toast for the result of a magic-token sign-in, then clears the status in the view model.
 * It runs as the coroutine body that the root composable launches with the status state it
 * collected. The body never suspends.
 */
package app.nav;

import android.widget.Toast;

import app.i18n.AppStrings;

import runtime.BooleanState;
import runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.cyreren.app.MainActivity;

import java.util.Arrays;

public final class ToastEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final AppStrings strings;
    public final BooleanState signInStatus;

    public ToastEffect(MainActivity mainActivity, AppStrings appStrings, MutableState tokenStatus, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.strings = appStrings;
        this.signInStatus = tokenStatus;
    }

    /**
     * Each launch gets a new instance bound to the new continuation, sharing the same activity,
     * strings and state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MainActivity mainActivity = this.activity;
        MutableState tokenStatus = (MutableState) this.signInStatus;
        return new ToastEffect(mainActivity, this.strings, tokenStatus, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ToastEffect toastEffect = (ToastEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        toastEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any toast is shown.
        ResultKt.throwOnFailure(obj);
        BooleanState tokenStatus = this.signInStatus;
        String outcome = (String) tokenStatus.getValue();
        // Only the exact strings "ok" and "fail" produce a toast. Null or any other value shows
        // nothing.
        boolean succeeded = Intrinsics.areEqual(outcome, "ok");
        AppStrings appStrings = this.strings;
        MainActivity mainActivity = this.activity;
        if (succeeded) {
            // Duration 0 is the short toast length.
            Toast.makeText(mainActivity, appStrings.signedInMessage, 0).show();
        } else if (Intrinsics.areEqual(outcome, "fail")) {
            // Long toast. signInFailedFormat gets unknownErrorMessage as its only argument.
            Toast.makeText(mainActivity, String.format(appStrings.signInFailedFormat, Arrays.copyOf(new Object[]{appStrings.unknownErrorMessage}, 1)), 1).show();
        }
        // The status is read again and cleared only when it is non-null. After "ok" it becomes
        // null, and a later run that sees null shows no toast and writes nothing, so the reset
        // does not repeat.
        if (((String) tokenStatus.getValue()) != null) {
            mainActivity.getViewModel().magicTokenStatus.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
