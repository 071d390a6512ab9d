/* Stand-in for Compose's Modifier.layout under the name `androidx.compose.ui.layout.a_2.b` (the modifier as it is). */
package androidx.compose.ui.layout;

public final class a_2 {
    public static P.l_2 b(P.l_2 modifier, Object measure) { return modifier; }
}
