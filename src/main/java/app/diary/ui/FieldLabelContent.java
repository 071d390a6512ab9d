package app.diary.ui;

import app.i18n.AppStrings;

/** The label of a sign-in text field: kind 28 the e-mail field, kind 29 the code field. */
public final class FieldLabelContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final AppStrings strings;
    public final int kind;

    public FieldLabelContent(AppStrings strings, int kind) {
        super(2);
        this.strings = strings;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        String label = this.kind == 28 ? this.strings.emailLabel : this.strings.resetLabel;
        B.Text.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (D.Composer) composer, 0, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }
}
