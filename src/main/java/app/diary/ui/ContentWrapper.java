/*
 * Lambda that redraws LegendMarker with the colour and changed mask captured at construction, and
 * it ignores the changed value passed to invoke. The stored mask is ORed with 1 before D.u_2.S, so
 * a stored 0 becomes 1 and a stored 4 becomes 5.
 */
package app.diary.ui;

/** Recomposition entry point for {@link DiaryEntryComposablesKt#LegendMarker}. */
public final class ContentWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final long color;
    public final int changed;

    public ContentWrapper(int changed, long color) {
        super(2);
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg, Object changedArg) {
        D.Composer composer = (D.Composer) arg;
        ((Number) changedArg).intValue();
        int flags = D.u_2.S(this.changed | 1);
        DiaryEntryComposablesKt.LegendMarker(this.color, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
