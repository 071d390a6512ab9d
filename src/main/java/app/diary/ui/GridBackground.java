/*
 * Draws horizontal lines in borderColor at a fixed step, from an offset below the top down to near
 * the bottom. It then draws one vertical line in surfaceColor at a fixed distance from the left,
 * across the full height.
 */
package app.diary.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Draws the ruled lines and the vertical margin line behind the content.
public final class GridBackground extends Lambda implements Function1 {
    public static final GridBackground INSTANCE = new GridBackground(1);

    public GridBackground(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object drawScopeObj) {
        X.DrawScope drawScope = (X.DrawScope) drawScopeObj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        float lineSpacing = drawScope.M(28);
        float lineY = drawScope.M(78);
        // If M returns its argument and the height is 200, lines fall at 78, 106, 134 and 162. The
        // next, 190, is not below 200 minus 12, so the loop stops.
        while (lineY < U.Size.height(drawScope.g()) - drawScope.M(12)) {
            X.DrawScope.b0(drawScope, DiaryEntryComposablesKt.borderColor, n3.OffsetHelpers.offset(0.0f, lineY), n3.OffsetHelpers.offset(U.Size.width(drawScope.g()), lineY), drawScope.M(1), 0, 496);
            lineY += lineSpacing;
        }
        float marginX = drawScope.M(22);
        // The margin line is drawn after the loop, so it lies on top of the ruled lines where they
        // cross.
        X.DrawScope.b0(drawScope, DiaryEntryComposablesKt.surfaceColor, n3.OffsetHelpers.offset(marginX, 0.0f), n3.OffsetHelpers.offset(marginX, U.Size.height(drawScope.g())), drawScope.M((float) 1.5), 1, 480);
        return Unit.INSTANCE;
    }
}
