package app.diary.ui;

import D.State;

import android.content.Context;
import android.widget.Toast;

import app.i18n.AppStrings;

/**
 * Variant 0 submits the input held in headerTransport. Variant 1 sets headerTransport to false and
 * starts the confirmed action. Each constructor fixes its own variant.
 */
public final class SearchActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int headerDiary;

    public final Context headerPlace;

    public final AppStrings headerToday;

    public final DiaryViewModel headerYesterday;

    public final D.MutableState headerTransport;

    public SearchActionHandler(Context context, AppStrings strings, DiaryViewModel viewModel, D.MutableState state) {
        super(0);
        this.headerDiary = 0;
        this.headerPlace = context;
        this.headerToday = strings;
        this.headerYesterday = viewModel;
        this.headerTransport = state;
    }

    public SearchActionHandler(DiaryViewModel viewModel, Context context, AppStrings strings, D.MutableState state) {
        super(0);
        this.headerDiary = 1;
        this.headerYesterday = viewModel;
        this.headerPlace = context;
        this.headerToday = strings;
        this.headerTransport = state;
    }

    @Override
    public final Object invoke() {
        switch (this.headerDiary) {
            case 0: {
                State inputState = this.headerTransport;
                String input = kotlin.text.StringsKt.trim((String) inputState.getValue()).toString();
                AppStrings strings = this.headerToday;
                Context context = this.headerPlace;
                // Empty input only shows a short toast; no coroutine is launched.
                if (input.length() == 0) {
                    Toast.makeText(context, strings.emptyInputMessage, 0).show();
                } else {
                    app.navigation.StateUpdateLambda onResult = new app.navigation.StateUpdateLambda(strings, input, context, inputState, 5);
                    DiaryViewModel viewModel = this.headerYesterday;
                    coroutines.Launcher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new SubmitInputCoroutine(null, input, onResult, viewModel), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                DiaryViewModel viewModel = this.headerYesterday;
                // The flag is cleared and the long toast (1 is Toast.LENGTH_LONG) is shown at
                // once, without waiting for the coroutine to finish.
                this.headerTransport.setValue(Boolean.FALSE);
                coroutines.Launcher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new ConfirmedActionCoroutine(viewModel, null), 3);
                Toast.makeText(this.headerPlace, this.headerToday.allDataDeletedMessage, 1).show();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
