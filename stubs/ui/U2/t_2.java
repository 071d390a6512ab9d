/* Stand-in for Kotlin's CharSequence.isBlank() under the name `U2.t_2.O`. */
package U2;

public final class t_2 {
    public static boolean O(String text) { return kotlin.text.StringsKt.isBlank(text); }
}
