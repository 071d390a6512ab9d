package app.diary.ui;

import D.State;

import android.content.Context;
import android.widget.Toast;

import app.i18n.AppStrings;

/**
 * Variant 0 submits the input held in headerTransport. Variant 1 sets headerTransport to false and
 * starts the confirmed action. Each constructor fixes its own variant.
 */
public final class SearchActionHandler extends L2.j_2 implements K2.a_2 {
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
                String input = U2.l_2.s0((String) inputState.getValue()).toString();
                AppStrings strings = this.headerToday;
                Context context = this.headerPlace;
                // Empty input only shows a short toast; no coroutine is launched.
                if (input.length() == 0) {
                    Toast.makeText(context, strings.emptyInputMessage, 0).show();
                } else {
                    app.navigation.StateUpdateLambda onResult = new app.navigation.StateUpdateLambda(strings, input, context, inputState, 5);
                    DiaryViewModel viewModel = this.headerYesterday;
                    W2.A_2.s(androidx.lifecycle.M_2.j(viewModel), null, null, new SubmitInputCoroutine(null, input, onResult, viewModel), 3);
                }
                return x2.l_2.a;
            }
            default: {
                DiaryViewModel viewModel = this.headerYesterday;
                // The flag is cleared and the long toast (1 is Toast.LENGTH_LONG) is shown at
                // once, without waiting for the coroutine to finish.
                this.headerTransport.setValue(Boolean.FALSE);
                W2.A_2.s(androidx.lifecycle.M_2.j(viewModel), null, null, new ConfirmedActionCoroutine(viewModel, null), 3);
                Toast.makeText(this.headerPlace, this.headerToday.confirmedMessage, 1).show();
                return x2.l_2.a;
            }
        }
    }
}
