/* Stand-in for Compose's KeyboardOptions (not drawn here). */
package v;

public final class KeyboardOptions {
    public KeyboardOptions(int capitalization, int keyboardType, int imeAction, int mask) { }
}
