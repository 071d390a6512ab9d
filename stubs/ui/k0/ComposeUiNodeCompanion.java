/* Stand-in for ComposeUiNode.Companion. */
package k0;

/**
 * Holds no constructor or setters, unlike Compose's ComposeUiNode.Companion.
 */
public final class ComposeUiNodeCompanion {
    public static final ComposeUiNodeCompanion INSTANCE = new ComposeUiNodeCompanion();
}
