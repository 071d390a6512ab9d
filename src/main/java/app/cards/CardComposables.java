package app.cards;

/** Cards of the diary screen. */
public final class CardComposables {
    /** The ChevronRight icon, built once by IconComposables. */
    public static Z.ImageVector cachedChevronRight;

    /** A card with the text in the given style; the action is handed on to x1.DayPageComposables.entryBlock. */
    public static void ActionCard(String text, s0.TextStyle style, long color, app.diary.ui.ActionConfig action, long epochDay, P.Modifier modifier,
                                  D.Composer composer, int changed, int defaults) {
        x1.DayPageComposables.entryBlock(action, modifier, L.ComposableLambdas.composableLambda(composer, 1460223451, (kotlin.jvm.functions.Function2) (c, f) -> {
            B.Text.text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, (D.Composer) c, 0, 0, 65530);
            return kotlin.Unit.INSTANCE;
        }), composer, 0);
    }
}
