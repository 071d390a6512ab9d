/*
 * A no-argument click callback whose behaviour is fixed by the constructor that built it. Variant
 * 0 reads trimmed text from heldState, then either warns about empty input or launches
 * AddCurrentPlaceCoroutine in the view model's scope with a StateUpdateLambda to receive the
 * result. Variant 1 writes false to heldState, launches ResetAllDataCoroutine and shows a toast.
 */
package app.diary.ui;

import D.State;

import android.content.Context;
import android.widget.Toast;

import app.i18n.AppStrings;

/**
 * Variant 0 submits the input held in heldState. Variant 1 sets heldState to false and
 * starts the confirmed action. Each constructor fixes its own variant.
 */
public final class AddPlaceOrResetAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Set only by the constructors to 0 or 1; invoke sends any non-zero value to the reset branch.
     */
    public final int headerDiary;

    public final Context appContext;

    public final AppStrings uiStrings;

    public final DiaryViewModel model;

    /**
     * Must hold a String for variant 0, which casts its value; variant 1 only writes false into
     * it.
     */
    public final D.MutableState heldState;

    public AddPlaceOrResetAction(Context context, AppStrings strings, DiaryViewModel viewModel, D.MutableState state) {
        super(0);
        this.headerDiary = 0;
        this.appContext = context;
        this.uiStrings = strings;
        this.model = viewModel;
        this.heldState = state;
    }

    /**
     * It takes the same parameter types as the first constructor in a different order, and that
     * order alone selects variant 1.
     */
    public AddPlaceOrResetAction(DiaryViewModel viewModel, Context context, AppStrings strings, D.MutableState state) {
        super(0);
        this.headerDiary = 1;
        this.model = viewModel;
        this.appContext = context;
        this.uiStrings = strings;
        this.heldState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.headerDiary) {
            case 0: {
                State inputState = this.heldState;
                // Trimming comes before the check, so "  Home " is submitted as "Home" and "   "
                // counts as empty.
                String input = kotlin.text.StringsKt.trim((String) inputState.getValue()).toString();
                AppStrings strings = this.uiStrings;
                Context context = this.appContext;
                if (input.length() == 0) {
                    // Duration 0 is Toast.LENGTH_SHORT, and nothing is launched for empty input.
                    Toast.makeText(context, strings.emptyInputMessage, 0).show();
                } else {
                    app.navigation.StateUpdateLambda onResult = new app.navigation.StateUpdateLambda(strings, input, context, inputState, 5);
                    DiaryViewModel viewModel = this.model;
                    coroutines.Launcher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new AddCurrentPlaceCoroutine(null, input, onResult, viewModel), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                DiaryViewModel viewModel = this.model;
                this.heldState.setValue(Boolean.FALSE);
                coroutines.Launcher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new ResetAllDataCoroutine(viewModel, null), 3);
                // Duration 1 is Toast.LENGTH_LONG; this code shows the message without reading the
                // coroutine's outcome.
                Toast.makeText(this.appContext, this.uiStrings.allDataDeletedMessage, 1).show();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
