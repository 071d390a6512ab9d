/* Stand-in for Kotlin's Regex under the name `U2.i_2`. */
package U2;

public final class i_2 {
    public final java.util.regex.Pattern a;

    public i_2(String pattern) { this.a = java.util.regex.Pattern.compile(pattern); }
}
