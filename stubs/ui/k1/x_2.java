/* Stand-in for Kotlin's string concatenation helper under the name `k1.x_2.f`. */
package k1;

public final class x_2 {
    public static String f(String a, String b) { return a + b; }
}
