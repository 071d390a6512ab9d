/*
 * Draws the day header: the String from the enclosing crossfade is shown as text in typography h
 * and the color scheme's a color, with padding values 36, 18, 20 and 8. One shared instance is
 * created with arity 3, and DiarySingletons wraps it.
 */
package app.diary.ui;

import B.Text;
import B.Typography;
import B.LocalTypography;

public final class HeaderTextLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final HeaderTextLambda instance = new HeaderTextLambda(3);

    public HeaderTextLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        D.Composer composer = (D.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        if ((intValue & 14) == 0) {
            intValue |= composer.g(str) ? 4 : 2;
        }
        if ((intValue & 91) == 18 && composer.G()) {
            composer.skipToGroupEnd();
        } else {
            s0.TextStyle textStyle = ((Typography) composer.consume(LocalTypography.INSTANCE)).h;
            long color = ((B.ColorScheme) composer.consume(B.LocalColorScheme.INSTANCE)).a;
            P.Modifier modifier = androidx.compose.foundation.layout.PaddingModifiers.padding(P.ModifierCompanion.INSTANCE, 36, 18, 20, 8);
            // checkNotNull throws a NullPointerException when a null header string arrives, before
            // any text is drawn.
            kotlin.jvm.internal.Intrinsics.checkNotNull(str);
            Text.text(str, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528);
        }
        return kotlin.Unit.INSTANCE;
    }
}
