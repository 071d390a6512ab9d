/* Stand-in for Compose's KeyboardOptions under the name `v.S_2` (not drawn here). */
package v;

public final class S_2 {
    public S_2(int capitalization, int keyboardType, int imeAction, int mask) { }
}
