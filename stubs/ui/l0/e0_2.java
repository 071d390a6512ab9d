/* Stand-in for Compose's LocalFocusManager under the name `l0.e0_2.f`. */
package l0;

public final class e0_2 {
    public static final D.g1_2 f = new D.g1_2(() -> new T.d_2(null));
}
