/* Stand-in for Compose's LocalFocusManager (`f`). */
package l0;

public final class LocalFocusManager {
    public static final D.StaticCompositionLocal f = new D.StaticCompositionLocal(() -> new T.FocusManager(null));
}
