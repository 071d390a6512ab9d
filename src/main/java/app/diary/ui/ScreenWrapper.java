/*
 * Lambda that redraws a screen with the view model and navigation captured at construction:
 * variant 0 calls DiaryComposables.diaryScreen, and any other variant calls G1.f_2.k. The changed
 * value passed to invoke is ignored; the stored mask ORed with 1 goes through D.u_2.S instead.
 */
package app.diary.ui;

public final class ScreenWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final DiaryViewModel viewModel;
    public final kotlin.jvm.functions.Function0 navigation;
    public final int changed;

    /**
     * navigation is stored as a Function0 but cast to k1.q_2 on both paths, so any other type fails
     * at invoke.
     */
    public ScreenWrapper(DiaryViewModel viewModel, kotlin.jvm.internal.Lambda navigation, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.viewModel = viewModel;
        // The cast runs here, so a Lambda that is not a Function0 fails at construction, before
        // the k1.q_2 cast in invoke.
        this.navigation = (kotlin.jvm.functions.Function0) navigation;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg, Object changedArg) {
        int variant = this.variant;
        D.Composer composer = (D.Composer) arg;
        ((Number) changedArg).intValue();
        switch (variant) {
            case 0: {
                int flags = D.u_2.S(this.changed | 1);
                k1.q_2 navigation = (k1.q_2) this.navigation;
                DiaryComposables.diaryScreen(this.viewModel, navigation, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int flags = D.u_2.S(this.changed | 1);
                k1.q_2 navigation = (k1.q_2) this.navigation;
                G1.f_2.k(this.viewModel, navigation, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
