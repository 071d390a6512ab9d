package diary;

import android.content.Context;

import app.i18n.AppStrings;

/** Id 2: the answer of a rewrite, (text, error): the new text goes into the field, or the error is shown under it. */
public final class DiaryLambdas extends L2.j_2 implements K2.e_2 {
    public final Context context;
    public final AppStrings strings;
    public final D.g0_2 errorState;
    public final D.g0_2 busyState;
    public final D.g0_2 textState;
    public final int id;

    public DiaryLambdas(Context context, AppStrings strings, D.g0_2 errorState, D.g0_2 busyState, D.g0_2 textState, int id) {
        super(2);
        this.context = context;
        this.strings = strings;
        this.errorState = errorState;
        this.busyState = busyState;
        this.textState = textState;
        this.id = id;
    }

    @Override
    public final Object invoke(Object text, Object error) {
        this.busyState.setValue(Boolean.FALSE);
        if (text != null) {
            this.textState.setValue(text);
            this.errorState.setValue(null);
        } else {
            this.errorState.setValue(error != null ? error : this.strings.rewriteFailedMessage);
        }
        return x2.l_2.a;
    }
}
