package app.diary.ui;

import D.f1_2;

import android.content.Context;
import android.widget.Toast;

import app.i18n.AppStrings;

/**
 * Variant 0 submits the input held in heldState. Variant 1 sets heldState to false and
 * starts the confirmed action. Each constructor fixes its own variant.
 */
public final class AddPlaceOrResetAction extends L2.j_2 implements K2.a_2 {
    public final int headerDiary;

    public final Context appContext;

    public final AppStrings uiStrings;

    public final DiaryViewModel model;

    public final D.g0_2 heldState;

    public AddPlaceOrResetAction(Context context, AppStrings strings, DiaryViewModel viewModel, D.g0_2 state) {
        super(0);
        this.headerDiary = 0;
        this.appContext = context;
        this.uiStrings = strings;
        this.model = viewModel;
        this.heldState = state;
    }

    public AddPlaceOrResetAction(DiaryViewModel viewModel, Context context, AppStrings strings, D.g0_2 state) {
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
                f1_2 inputState = this.heldState;
                String input = U2.l_2.s0((String) inputState.getValue()).toString();
                AppStrings strings = this.uiStrings;
                Context context = this.appContext;
                // Empty input only shows a short toast; no coroutine is launched.
                if (input.length() == 0) {
                    Toast.makeText(context, strings.emptyInputMessage, 0).show();
                } else {
                    app.navigation.StateUpdateLambda onResult = new app.navigation.StateUpdateLambda(strings, input, context, inputState, 5);
                    DiaryViewModel viewModel = this.model;
                    W2.A_2.s(androidx.lifecycle.M_2.j(viewModel), null, null, new AddCurrentPlaceCoroutine(null, input, onResult, viewModel), 3);
                }
                return x2.l_2.a;
            }
            default: {
                DiaryViewModel viewModel = this.model;
                // The flag is cleared and the long toast (1 is Toast.LENGTH_LONG) is shown at
                // once, without waiting for the coroutine to finish.
                this.heldState.setValue(Boolean.FALSE);
                W2.A_2.s(androidx.lifecycle.M_2.j(viewModel), null, null, new ResetAllDataCoroutine(viewModel, null), 3);
                Toast.makeText(this.appContext, this.uiStrings.confirmedMessage, 1).show();
                return x2.l_2.a;
            }
        }
    }
}
