/*
 * Gathers seven one-argument callbacks into a single Function1. The callback is selected by id and
 * reads four untyped fields whose meaning changes per branch. The branches finish a navigation
 * step, settle an animation target, step every animated item on a frame, stop a scroll animation
 * whose step departs from a decay, and react to diary, place and search results with state updates
 * or a toast. The last branch opens an input method session for an editable text field and records
 * it on the handle and the field state. Each branch casts the fields to the types its creator
 * stored, so a mismatched id and field set fails with a ClassCastException.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import animation.AnimatedItem;
import animation.AnimationClock;
import animation.AnimationScope;
import animation.AnimationState;
import animation.AnimationUtils;
import animation.AnimationValue;

import app.diary.ui.CurrentLocationMissing;
import app.diary.ui.LocationSaved;
import app.diary.ui.DiaryEntryComposablesKt;
import app.diary.ui.LocationActionResult;
import app.i18n.AppStrings;

import callbacks.CallbackHelper;

import collections.EmptyArgs;

import com.cyreren.app.data.DiaryEntryEntity;

import controls.TextFieldRecomposer;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import scroll.FloatDecayer;
import scroll.ScrollState;

import state.BooleanState;
import state.DiaryEntryResult;
import state.MutableState;
import state.StateSnapshot;

import textfield.EmptyResult;
import textfield.TextFieldState;

import textinput.ImeOptions;
import textinput.InputAction;
import textinput.InputMethodHandle;
import textinput.InputRequest;
import textinput.InputSession;
import textinput.TextFieldValue;

import vectors.ItemList;

public final class StateUpdateLambda extends Lambda implements Function1 {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public StateUpdateLambda(Object first, Object second, Object third, Object fourth, int id) {
        super(1);
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes id 1 and puts the BooleanRef in first, so the animation branch can raise it once the
     * target changes.
     */
    public /* synthetic */ StateUpdateLambda(AnimationState animationState, AnimationValue animationValue, Function1 function1, BooleanRef booleanRef) {
        super(1);
        this.id = 1;
        this.second = animationState;
        this.third = animationValue;
        this.fourth = function1;
        this.first = booleanRef;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        long longValue;
        boolean allFinished;
        switch (this.id) {
            case 0:
                NavBackStackEntry entry = (NavBackStackEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                ((BooleanRef) this.first).element = true;
                ((NavController) this.second).navigateInternal((NavDestination) this.third, (Bundle) this.fourth, entry, EmptyArgs.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                AnimationScope animationScope = (AnimationScope) obj;
                AnimationState animationState = (AnimationState) this.second;
                AnimationUtils.bindState(animationScope, animationState.animatedValue);
                StateSnapshot stateSnapshot = animationScope.valueState;
                // The state computes a target from the scope's current value, and only a target
                // that differs from that value counts as a change.
                Object computeTarget = animationState.computeTarget(stateSnapshot.getValue());
                // When the target differs, both value holders take it, the optional listener runs,
                // the scope is marked not running and completed, and the flag is raised. When it
                // matches, only the listener runs.
                if (!Intrinsics.areEqual(computeTarget, stateSnapshot.getValue())) {
                    animationState.animatedValue.valueState.setValue(computeTarget);
                    ((AnimationValue) this.third).valueState.setValue(computeTarget);
                    Function1 function1 = (Function1) this.fourth;
                    if (function1 != null) {
                        function1.invoke(animationState);
                    }
                    animationScope.running.setValue(Boolean.FALSE);
                    animationScope.onComplete.invoke();
                    ((BooleanRef) this.first).element = true;
                } else {
                    Function1 function12 = (Function1) this.fourth;
                    if (function12 != null) {
                        function12.invoke(animationState);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                long frameTime = ((Number) obj).longValue();
                // longValue is the time to animate to: the value held in the first state when that
                // state is present, and otherwise the frame time itself.
                BooleanState booleanState = (BooleanState) ((MutableState) this.first).getValue();
                if (booleanState != null) {
                    longValue = ((Number) booleanState.getValue()).longValue();
                } else {
                    longValue = frameTime;
                }
                AnimationClock animationClock = (AnimationClock) this.second;
                long startTime = animationClock.lastFrameTime;
                ItemList itemList = animationClock.items;
                CoroutineScope coroutineScope = (CoroutineScope) this.fourth;
                FloatRef floatRef = (FloatRef) this.third;
                // A new clock start or a changed duration scale restarts every item.
                if (startTime == Long.MIN_VALUE || floatRef.element != AnimationUtils.currentFrame(coroutineScope.getCoroutineContext())) {
                    animationClock.lastFrameTime = frameTime;
                    int count = itemList.size;
                    if (count > 0) {
                        Object[] objArr = itemList.elements;
                        int index = 0;
                        do {
                            ((AnimatedItem) objArr[index]).pendingReset = true;
                            index++;
                        } while (index < count);
                    }
                    floatRef.element = AnimationUtils.currentFrame(coroutineScope.getCoroutineContext());
                }
                // A scale of zero snaps every item to its spec's initial value and marks it
                // pending reset, without touching the clock's running flag.
                float durationScale = floatRef.element;
                if (durationScale == 0.0f) {
                    int count2 = itemList.size;
                    if (count2 > 0) {
                        Object[] objArr2 = itemList.elements;
                        int index2 = 0;
                        do {
                            AnimatedItem animatedItem = (AnimatedItem) objArr2[index2];
                            animatedItem.valueState.setValue(animatedItem.spec.initialValue);
                            animatedItem.pendingReset = true;
                            index2++;
                        } while (index2 < count2);
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, 1,000 units since
                    // lastFrameTime give playTime 500 at scale 2.0 and 2,000 at scale 0.5.
                    long playTime = (long) ((longValue - animationClock.lastFrameTime) / durationScale);
                    int count3 = itemList.size;
                    if (count3 > 0) {
                        Object[] objArr3 = itemList.elements;
                        allFinished = true;
                        int index3 = 0;
                        do {
                            AnimatedItem animatedItem2 = (AnimatedItem) objArr3[index3];
                            if (!animatedItem2.finished) {
                                animatedItem2.status.running.setValue(Boolean.FALSE);
                                // An item pending reset takes the current playTime as its start,
                                // so its own time begins at 0. With playTime 500 and startOffset
                                // 500, valueAt(0) is used this frame, and valueAt(200) is used
                                // once playTime reaches 700.
                                if (animatedItem2.pendingReset) {
                                    animatedItem2.pendingReset = false;
                                    animatedItem2.startOffset = playTime;
                                }
                                long itemTime = playTime - animatedItem2.startOffset;
                                animatedItem2.valueState.setValue(animatedItem2.spec.valueAt(itemTime));
                                // Finished items are skipped but still counted, and allFinished
                                // stays true only if every item is finished after this frame.
                                animatedItem2.finished = animatedItem2.spec.isFinishedAt(itemTime);
                            }
                            if (!animatedItem2.finished) {
                                allFinished = false;
                            }
                            index3++;
                        } while (index3 < count3);
                    } else {
                        // An empty item list counts as all finished, so the clock reports not
                        // running.
                        allFinished = true;
                    }
                    animationClock.isRunning.setValue(Boolean.valueOf(!allFinished));
                }
                return Unit.INSTANCE;
            case 3:
                AnimationScope animationScope2 = (AnimationScope) obj;
                float floatValue = ((Number) animationScope2.valueState.getValue()).floatValue();
                FloatRef floatRef2 = (FloatRef) this.first;
                // valueDelta is the move since the last step. After it is computed, first tracks
                // the new value and third holds the target converted to a float.
                float valueDelta = floatValue - floatRef2.element;
                float decay = ((FloatDecayer) this.second).decay(valueDelta);
                floatRef2.element = ((Number) animationScope2.valueState.getValue()).floatValue();
                ((FloatRef) this.third).element = ((Number) animationScope2.spec.converter.invoke(animationScope2.target)).floatValue();
                // If the decayer's result differs from the raw move by more than 0.5, the
                // animation is stopped. A move of 6 with a decayed 5 gives a difference of 1 and
                // stops it, while a decayed 5.8 gives 0.2 and it runs on.
                if (Math.abs(valueDelta - decay) > 0.5f) {
                    animationScope2.running.setValue(Boolean.FALSE);
                    animationScope2.onComplete.invoke();
                }
                ((ScrollState) this.fourth).getClass();
                return Unit.INSTANCE;
            case 4:
                DiaryEntryEntity entry2 = (DiaryEntryEntity) obj;
                Intrinsics.checkNotNullParameter(entry2, "entry");
                ZoneId zone = (ZoneId) this.first;
                Intrinsics.checkNotNullExpressionValue(zone, "$zone");
                ((MutableState) this.third).setValue(DiaryEntryComposablesKt.toLocalDate2(entry2, zone));
                ((MutableState) this.fourth).setValue("");
                TextFieldRecomposer.scheduleRecompose((TextFieldRecomposer) this.second);
                return Unit.INSTANCE;
            case 5:
                LocationActionResult result = (LocationActionResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                // Only LocationSaved and CurrentLocationMissing are handled. Any other result
                // throws before a toast is shown.
                boolean saved = result instanceof LocationSaved;
                AppStrings appStrings = (AppStrings) this.first;
                String format;
                if (saved) {
                    // The saved message is the placeSavedFormat pattern filled with the string
                    // held in second.
                    format = String.format(appStrings.placeSavedFormat, Arrays.copyOf(new Object[]{(String) this.second}, 1));
                } else if (result instanceof CurrentLocationMissing) {
                    format = appStrings.currentLocationMissingMessage;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // Toast length 0 is Toast.LENGTH_SHORT. Only after a save is the fourth state
                // cleared.
                Toast.makeText((Context) this.third, format, 0).show();
                if (saved) {
                    ((MutableState) this.fourth).setValue("");
                }
                return Unit.INSTANCE;
            case 6:
                List results = (List) obj;
                Intrinsics.checkNotNullParameter(results, "results");
                ((MutableState) this.second).setValue(Boolean.FALSE);
                ((MutableState) this.third).setValue(results);
                MutableState mutableState = (MutableState) this.fourth;
                String noPlacesFoundMessage = null;
                if (results.isEmpty()) {
                    noPlacesFoundMessage = ((AppStrings) this.first).noPlacesFoundMessage;
                }
                mutableState.setValue(noPlacesFoundMessage);
                return Unit.INSTANCE;
            default:
                DiaryEntryResult entryResult = (DiaryEntryResult) obj;
                InputMethodHandle inputMethodHandle = (InputMethodHandle) this.first;
                if (inputMethodHandle != null) {
                    TextFieldState textFieldState = (TextFieldState) this.second;
                    // Input starts only with a non-null handle and an editable field. Otherwise
                    // nothing changes, and an EmptyResult is still returned.
                    if (textFieldState.isEditable()) {
                        // The callbacks are built before the session exists, so they get an empty
                        // ObjectRef that is filled with the session right after the session is
                        // created.
                        ObjectRef objectRef = new ObjectRef();
                        CallbackHelper callbackHelper = new CallbackHelper(textFieldState.valueState, textFieldState.onValueChange, objectRef, 22);
                        InputRequest inputRequest = inputMethodHandle.request;
                        inputRequest.active = true;
                        inputRequest.value = (TextFieldValue) this.third;
                        inputRequest.imeOptions = (ImeOptions) this.fourth;
                        inputRequest.callbacks = callbackHelper;
                        inputRequest.keyboardOptions = textFieldState.keyboardOptions;
                        // The request is fully set (active flag, value, IME options, callbacks and
                        // keyboard options) before StartInput is sent.
                        inputRequest.send(InputAction.StartInput);
                        InputSession inputSession = new InputSession(inputMethodHandle, inputRequest);
                        // The new session becomes the handle's current one, which the layout and
                        // keyboard callbacks compare against, and it is also stored on the field
                        // state.
                        inputMethodHandle.sessionRef.set(inputSession);
                        objectRef.element = inputSession;
                        textFieldState.session = inputSession;
                    }
                }
                return new EmptyResult();
        }
    }
}
