package app.cards;

/** Cards of the diary screen. */
public final class CardComposables {
    /** The ChevronRight icon, built once by IconComposables. */
    public static Z.f_2 cachedChevronRight;

    /** A card with the text in the given style; the action is handed on to x1.DayPageComposables.entryBlock. */
    public static void ActionCard(String text, s0.x_2 style, long color, app.diary.ui.ActionConfig action, long epochDay, P.l_2 modifier,
                                  D.s_2 composer, int changed, int defaults) {
        x1.DayPageComposables.entryBlock(action, modifier, L.f_2.b(composer, 1460223451, (K2.e_2) (c, f) -> {
            B.Z1_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, (D.s_2) c, 0, 0, 65530);
            return x2.l_2.a;
        }), composer, 0);
    }
}
