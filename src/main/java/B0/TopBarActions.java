package B0;

import app.diary.ui.IconComposables;
import app.i18n.AppStrings;

/** Top-bar actions, called with the row scope. Id 2: the diary screen's settings icon button. */
public final class TopBarActions extends L2.j_2 implements K2.f_2 {
    public final int id;
    public final K2.a_2 navigation;
    public final AppStrings strings;

    public TopBarActions(int id, K2.a_2 navigation, AppStrings strings) {
        super(3);
        this.id = id;
        this.navigation = navigation;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        D.s_2 composer = (D.s_2) composerArg;
        if ((((Number) changed).intValue() & 81) == 16 && composer.G()) {
            composer.U();
        } else {
            B.V_2.e(this.navigation, null, false, null, null, L.f_2.b(composer, -1962468587, new IconComposables(this.strings, 8)), composer, 196608);
        }
        return x2.l_2.a;
    }
}
