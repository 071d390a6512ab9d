/* Stand-in for Kotlin's CharSequence.trim() under the name `U2.l_2.s0`. */
package U2;

public final class l_2 {
    public static CharSequence s0(String text) { return kotlin.text.StringsKt.trim((CharSequence) text); }
}
