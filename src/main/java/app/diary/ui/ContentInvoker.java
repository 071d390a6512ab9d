/*
 * Packages the arguments of one x1.DayPageComposables.entryText call so that call can be made
 * again from a Function2 taking a composer and a change value.
 */
package app.diary.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Calls x1.DayPageComposables.entryText again with the captured arguments. The incoming change value is ignored in favour
 * of the captured flags.
 */
public final class ContentInvoker extends Lambda implements Function2 {
    public final String text;
    public final s0.TextStyle style;
    public final long color;
    public final TextAnimation animation;
    public final long accentColor;
    public final P.Modifier modifier;
    public final int changed;
    /**
     * Passed to entryText unchanged on every call.
     */
    public final int defaults;

    public ContentInvoker(String text, s0.TextStyle style, long color, TextAnimation animation, long accentColor, P.Modifier modifier, int changed, int defaults) {
        // Arity 2 matches invoke's composer and change-flag arguments.
        super(2);
        this.text = text;
        this.style = style;
        this.color = color;
        this.animation = animation;
        this.accentColor = accentColor;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        D.Composer composer = (D.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on before D.u_2.S, whatever was captured; for example a captured 6
        // becomes 7.
        int updatedChanged = D.u_2.S(changed | 1);
        long accent = this.accentColor;
        P.Modifier modifier = this.modifier;
        x1.DayPageComposables.entryText(text, style, color, animation, accent, modifier, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
