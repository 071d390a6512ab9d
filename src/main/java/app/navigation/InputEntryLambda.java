/*
 * Bundles three callbacks into one Function1, chosen by the id each constructor fixes: id 0 pops a
 * back stack entry, id 1 reacts to a new text layout, and id 2 reacts to a press or drag position
 * on a text field. The five shared fields hold different types per id, so each branch casts them
 * back to what its constructor stored. For id 1 the layout is first saved into the field state.
 * Then the selection handles and toolbar are refreshed, and finally the current input session's
 * cursor tracker is given the new geometry.
 */
package app.navigation;

import collections.InputState;

import composables.TextComposables;

import controls.ClipboardHandler;

import core.Unit;

import kotlin.jvm.functions.Function1;

import geometry.DragPosition;
import geometry.TextRange;

import input.TextFieldOptions;
import input.TextInputHandle;
import input.TextInputSession;

import layout.TextLayoutResult;

import mapping.TextRangeMapper;

import metrics.EllipsisMetrics;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import selection.SelectionManager;

import services.LocationServiceStarter;

import textfield.SelectionMode;
import textfield.SelectionUpdater;
import textfield.TextFieldState;
import textfield.TextLayoutCache;

import textinput.CursorAnchorTracker;
import textinput.InputAction;
import textinput.InputMethodHandle;
import textinput.InputSession;
import textinput.OffsetMapping;
import textinput.TextFieldValue;

import textlayout.TextLayoutData;
import textlayout.TextSelectionFactory;

public final class InputEntryLambda extends Lambda implements Function1 {
    public final int id;
    /**
     * What each field holds depends on the constructor: for id 0 INSTANCE is a BooleanRef, and for
     * ids 1 and 2 it is the TextFieldState.
     */
    public final Object INSTANCE;
    public final Object method;
    public final Object calendar;
    public final boolean locale;
    public final Object maxDate;

    /**
     * Builds the back stack pop callback. It stores two flags to raise, the controller, the
     * save-state boolean and the InputState that is passed through to the pop.
     */
    public /* synthetic */ InputEntryLambda(BooleanRef booleanRef, BooleanRef booleanRef2, NavController navController, boolean z, InputState inputState) {
        super(1);
        this.id = 0;
        this.INSTANCE = booleanRef;
        this.method = booleanRef2;
        this.calendar = navController;
        this.locale = z;
        this.maxDate = inputState;
    }

    /**
     * Builds the press-and-drag callback. Here calendar holds the SelectionManager and method
     * holds the ClipboardHandler, the reverse of the id 1 layout.
     */
    public /* synthetic */ InputEntryLambda(TextFieldState textFieldState, ClipboardHandler clipboardHandler, boolean z, SelectionManager selectionManager, OffsetMapping offsetMapping) {
        super(1);
        this.id = 2;
        this.INSTANCE = textFieldState;
        this.method = clipboardHandler;
        this.locale = z;
        this.calendar = selectionManager;
        this.maxDate = offsetMapping;
    }

    /**
     * Builds the layout callback. Here method holds the SelectionManager, and calendar holds the
     * TextFieldValue whose selection drives cursor handle visibility.
     */
    public /* synthetic */ InputEntryLambda(TextFieldState textFieldState, boolean z, TextFieldOptions textFieldOptions, SelectionManager selectionManager, TextFieldValue textFieldValue, OffsetMapping offsetMapping) {
        super(1);
        this.id = 1;
        this.INSTANCE = textFieldState;
        this.locale = z;
        this.method = selectionManager;
        this.calendar = textFieldValue;
        this.maxDate = offsetMapping;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                NavBackStackEntry entry = (NavBackStackEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                BooleanRef booleanRef = (BooleanRef) this.INSTANCE;
                // Both flags are set before the pop is requested, so they already read true while
                // popEntryFromBackStack runs.
                booleanRef.element = true;
                BooleanRef booleanRef2 = (BooleanRef) this.method;
                booleanRef2.element = true;
                boolean z = this.locale;
                InputState inputState = (InputState) this.maxDate;
                ((NavController) this.calendar).popEntryFromBackStack(entry, z, inputState);
                return Unit.INSTANCE;
            case 1:
                TextLayoutResult textLayoutResult = (TextLayoutResult) obj;
                TextFieldState textFieldState = (TextFieldState) this.INSTANCE;
                // The layout is stored on the state and, when a layout cache exists, copied onto
                // it as well, before any handle or tracker work reads the cache.
                textFieldState.layout = textLayoutResult;
                TextLayoutCache cacheOrNull = textFieldState.layoutCache();
                if (cacheOrNull != null) {
                    cacheOrNull.layoutResult = textLayoutResult;
                }
                // All remaining work (handles, toolbar, selection and cursor tracking) runs only
                // when the constructor's boolean is true.
                if (this.locale) {
                    // In Selection mode the toolbar follows the expanded flag, and the start and
                    // end handles get their own visibility. The cursor handle shows only when the
                    // value's selection is empty. In Cursor mode only the cursor handle is
                    // recomputed.
                    if (((TextFieldState) this.INSTANCE).mode() == SelectionMode.Selection) {
                        if (((Boolean) ((TextFieldState) this.INSTANCE).expanded.getValue()).booleanValue()) {
                            ((SelectionManager) this.method).showToolbar();
                        } else {
                            ((SelectionManager) this.method).hideToolbar();
                        }
                        ((TextFieldState) this.INSTANCE).startHandleVisible.setValue(LocationServiceStarter.handleVisible((SelectionManager) this.method, true));
                        ((TextFieldState) this.INSTANCE).endHandleVisible.setValue(LocationServiceStarter.handleVisible((SelectionManager) this.method, false));
                        ((TextFieldState) this.INSTANCE).cursorHandleVisible.setValue(!TextSelectionFactory.hasSelection(((TextFieldValue) this.calendar).selection));
                    } else if (((TextFieldState) this.INSTANCE).mode() == SelectionMode.Cursor) {
                        ((TextFieldState) this.INSTANCE).cursorHandleVisible.setValue(LocationServiceStarter.handleVisible((SelectionManager) this.method, true));
                    }
                    SelectionUpdater.update((TextFieldState) this.INSTANCE, (TextFieldValue) this.calendar, (OffsetMapping) this.maxDate);
                    TextLayoutCache cacheOrNull2 = ((TextFieldState) this.INSTANCE).layoutCache();
                    if (cacheOrNull2 != null) {
                        TextFieldState textFieldState2 = (TextFieldState) this.INSTANCE;
                        TextFieldValue textValue = (TextFieldValue) this.calendar;
                        OffsetMapping offsetMapping = (OffsetMapping) this.maxDate;
                        InputSession session = textFieldState2.session;
                        // Geometry is sent only when a session exists, the field is editable, the
                        // cached layout is placed and a comparison layout is present. If any of
                        // these is missing, the update is skipped without notice.
                        if (session != null && textFieldState2.isEditable()) {
                            TextLayoutResult textLayoutResult2 = cacheOrNull2.layoutResult;
                            if (textLayoutResult2 != null && textLayoutResult2.isPlaced()) {
                                TextLayoutResult textLayoutResult3 = cacheOrNull2.comparisonLayout;
                                if (textLayoutResult3 != null) {
                                    TextLayoutData layoutData = cacheOrNull2.layoutData;
                                    TextRangeMapper textRangeMapper = new TextRangeMapper(textLayoutResult2, 12);
                                    // The inner range comes from the layout itself, and the outer
                                    // range is measured between the layout and its comparison
                                    // layout. Both are handed to the tracker.
                                    TextRange rangeOf = EllipsisMetrics.rangeOf(textLayoutResult2);
                                    TextRange rangeBetween = textLayoutResult2.getRangeBetween(textLayoutResult3, false);
                                    // Only the session that is still current gets the new layout.
                                    if (Intrinsics.areEqual((InputSession) session.handle.sessionRef.get(), session)) {
                                        CursorAnchorTracker tracker = session.request.cursorTracker;
                                        // All tracker fields are written under its lock, so a
                                        // reader holding the same lock never sees a value paired
                                        // with an older layout or mapping.
                                        synchronized (tracker.lock) {
                                            tracker.value = textValue;
                                            tracker.offsetMapping = offsetMapping;
                                            tracker.layoutData = layoutData;
                                            tracker.rangeMapper = textRangeMapper;
                                            tracker.innerRange = rangeOf;
                                            tracker.outerRange = rangeBetween;
                                            // An update goes out only if one was requested or
                                            // monitoring is on. Otherwise the new data just waits
                                            // in the tracker.
                                            if (tracker.pendingRequest || tracker.monitoring) {
                                                tracker.sendUpdate();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                long j = ((DragPosition) obj).offset;
                // z2 is true when the constructor's boolean is false, and only then is the
                // keyboard asked to show.
                boolean z2 = !this.locale;
                TextFieldState textFieldState3 = (TextFieldState) this.INSTANCE;
                // A read-only field only dismisses the clipboard handler and never shows the
                // keyboard, and the editable branch below then does nothing either.
                if (!textFieldState3.isEditable()) {
                    ((ClipboardHandler) this.method).dismiss();
                } else if (z2) {
                    TextInputHandle textInputHandle = textFieldState3.inputHandle;
                    if (textInputHandle != null) {
                        InputMethodHandle inputMethodHandle2 = ((TextInputSession) textInputHandle).handle;
                        // ShowKeyboard is sent only while the handle still has a current session.
                        InputSession inputSession2 = (InputSession) inputMethodHandle2.sessionRef.get();
                        if (inputSession2 != null) {
                            inputMethodHandle2.request.send(InputAction.ShowKeyboard);
                        }
                    }
                }
                if (textFieldState3.isEditable()) {
                    if (textFieldState3.mode() == SelectionMode.Selection) {
                        ((SelectionManager) this.calendar).onDrag(new DragPosition(j));
                    } else {
                        TextLayoutCache cacheOrNull3 = textFieldState3.layoutCache();
                        if (cacheOrNull3 != null) {
                            // The pointer position is turned into an offset in the displayed text
                            // and then mapped back through the OffsetMapping to the original text,
                            // so a transformed display still places the caret at the matching
                            // source position.
                            int offsetAt = cacheOrNull3.getOffsetAt(j, true);
                            int originalOffset = ((OffsetMapping) this.maxDate).toOriginal(offsetAt);
                            TextFieldValue textValue2 = (TextFieldValue) textFieldState3.valueState.value;
                            // The copied value keeps the text and gets a collapsed selection whose
                            // start and end both equal the mapped offset. It is passed to
                            // onValueChange rather than written into the state directly.
                            textFieldState3.onValueChange.invoke(TextFieldValue.copy$default(textValue2, null, TextComposables.collapsedAt(originalOffset, originalOffset), 5));
                            // Cursor mode is entered only when the text is non-empty, so an empty
                            // field keeps its current mode.
                            if (textFieldState3.textHolder.annotatedText.text.length() > 0) {
                                textFieldState3.selectionMode.setValue(SelectionMode.Cursor);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
