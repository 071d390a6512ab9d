/*
 * Draws text that fades in glyph by glyph inside a drawWithContent block. Once the progress value
 * reaches 420, the content is drawn as is. Below that, each character's lag behind progress, taken
 * from revealOffsets, picks one of six opacity steps, and that glyph's bounds go into the matching
 * path. The laid-out text is then drawn once for each step, clipped to that step's path, at alpha
 * step/6. Nothing is drawn until layoutResultState holds a layout.
 */
package app.diary.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StaggeredTextDrawer extends Lambda implements Function1 {
    /**
     * Its d() value must be a Number; it is read once per draw, so every step uses the same
     * progress.
     */
    public final l.c_2 progress;
    public final String text;
    public final D.MutableState layoutResultState;
    /**
     * Indexed by character position; it needs an entry for every character that reaches the step
     * calculation.
     */
    public final int[] revealOffsets;
    public final long color;

    public StaggeredTextDrawer(l.c_2 progress, String text, D.MutableState layoutResultState, int[] revealOffsets, long color) {
        this.progress = progress;
        this.text = text;
        this.layoutResultState = layoutResultState;
        this.revealOffsets = revealOffsets;
        this.color = color;
        super(1);
    }

    @Override
    public final Object invoke(Object scopeArg) {
        k0.E_2 scope = (k0.E_2) scopeArg;
        Intrinsics.checkNotNullParameter(scope, "$this$drawWithContent");
        float floatValue = ((Number) this.progress.d()).floatValue();
        // Past this point every character is fully revealed, so draw normally.
        if (floatValue >= 420.0F) {
            scope.a();
        } else {
            s0.v_2 layoutResult = (s0.v_2) this.layoutResultState.getValue();
            // While the state is null nothing is drawn at all, not even the plain content.
            if (layoutResult != null) {
                // One path per opacity step; step 0 is never drawn.
                V.z[] paths = new V.z[7];
                int charIndex = 0;
                // Seven slots let steps 1 to 6 index the array directly.
                for (int i = 0; i < 7; i++) {
                    paths[i] = V.ColorFactory.g();
                }
                int glyphIndex = 0;
                s0.u_2 layoutInput;
                while (true) {
                    String source = text;
                    int length = source.length();
                    layoutInput = layoutResult.a_3;
                    if (charIndex >= length) {
                        break;
                    }
                    char charAt = source.charAt(charIndex);
                    int nextGlyphIndex = glyphIndex + 1;
                    // charIndex and glyphIndex advance together and stay equal. Characters for
                    // which a.a_2.D is true add to no path, and so do positions at or past the
                    // length of the laid-out text.
                    if (!a.a_2.D(charAt) && glyphIndex < layoutInput.a.a.length()) {
                        // The glyph's lag behind progress is divided by 120, passed twice through
                        // G1.f_2.M with bounds 0 and 1, scaled by 6 and converted by N2.Helpers.I.
                        // The result indexes paths, so it must fall between 0 and 6; a fraction of
                        // 0.5 scales to 3.0.
                        int step = N2.Helpers.I(G1.f_2.M(G1.f_2.M((floatValue - revealOffsets[glyphIndex]) / 120, 0.0F, 1.0F), 0.0F, 1.0F) * 6);
                        if (step > 0) {
                            V.z path = paths[step];
                            U.d_2 bounds = layoutResult.b(glyphIndex);
                            ((V.g_2) path).a(bounds);
                        }
                    }
                    charIndex++;
                    glyphIndex = nextGlyphIndex;
                }
                // Draw the text once per step, clipped to that step's glyphs, at the step's alpha.
                for (int step = 1; step < 7; step++) {
                    V.z path = paths[step];
                    X.b_2 canvasScope = scope.k;
                    G1.e_2 outerContext = canvasScope.l;
                    // Sizes read before each pass are written back at its end, so every pass
                    // starts from the same context state.
                    long outerSize = outerContext.l();
                    outerContext.j().e();
                    ((G1.e_2) ((A0.g_2) outerContext.l).l).j().o(path, 1);
                    // Step 1 draws at alpha 1/6 and step 6 at 1.0; each glyph is in at most one
                    // path, so it is drawn at most once.
                    float alpha = (float) step / 6;
                    long origin = U.c_2.b;
                    s0.SpanStyle spanStyle = layoutInput.b.a;
                    V.D_2 shadow = spanStyle.n;
                    G1.e_2 innerContext = canvasScope.l;
                    long innerSize = innerContext.l();
                    innerContext.j().e();
                    float originX = U.c_2.d(origin);
                    float originY = U.c_2.e(origin);
                    A0.g_2 transform = (A0.g_2) innerContext.l;
                    ((G1.e_2) transform.l).j().r(originX, originY);
                    if (layoutResult.d() && !x1.A_2.u(layoutInput.f, 3)) {
                        // The high 32 bits and low 32 bits give the two clip extents; for example
                        // 0x0000012C000000C8 yields 300 and 200.
                        long size = layoutResult.c;
                        ((G1.e_2) transform.l).j().q(0.0F, 0.0F, (int) (size >> 32), (int) (0xffffffffL & size), 1);
                    }
                    s0.TextStyle style = layoutInput.b;
                    V.m_2 brush = style.a.a.e();
                    D0.j_2 decoration = spanStyle.m;
                    X.e_2 drawStyle = spanStyle.p;
                    long drawColor = this.color;
                    // The brush is used only when no explicit color was captured. Otherwise the
                    // captured color, or the style's own color when it is unspecified, is combined
                    // with alpha through n3.OffsetHelpers.z.
                    if (brush != null && drawColor == V.Colors.Unspecified) {
                        V.o_2 canvas = canvasScope.l.j();
                        if (Float.isNaN(alpha)) {
                            alpha = style.a.a.c();
                        }
                        layoutResult.b.b(canvas, brush, alpha, shadow, decoration, drawStyle, 3);
                    } else {
                        V.o_2 canvas = canvasScope.l.j();
                        if (drawColor == V.Colors.Unspecified) {
                            drawColor = style.b();
                        }
                        long tinted = n3.OffsetHelpers.z(alpha, drawColor);
                        layoutResult.b.a(canvas, tinted, shadow, decoration, drawStyle, 3);
                    }
                    // The inner context is closed before the outer one, the reverse of the order
                    // in which they were opened.
                    innerContext.j().a();
                    innerContext.q(innerSize);
                    outerContext.j().a();
                    outerContext.q(outerSize);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
