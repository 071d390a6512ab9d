/*
 * Coroutine body that, when run, hands the captured flag to callback only if gateState holds true
 * at that moment. invoke builds a fresh copy through create, which keeps the same captures, and
 * runs that copy's body directly.
 */
package app.diary.ui;

import D.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FlagGatedCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final boolean flag;
    public final State gateState;

    public FlagGatedCallback(Function1 callback, boolean flag, D.MutableState gateState, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.flag = flag;
        this.gateState = gateState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Function1 callback = this.callback;
        D.MutableState gateState = (D.MutableState) this.gateState;
        return new FlagGatedCallback(callback, flag, gateState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FlagGatedCallback job = (FlagGatedCallback) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The copy's body runs straight away and its result is dropped, so invoke returns Unit
        // whether or not the callback ran.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the gate is read.
        kotlin.ResultKt.throwOnFailure(result);
        // The held value is unboxed, so a null in gateState throws NullPointerException, while
        // false skips the callback.
        if ((Boolean) gateState.getValue()) {
            Boolean value = flag;
            callback.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
