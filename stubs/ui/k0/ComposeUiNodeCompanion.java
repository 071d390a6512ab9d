/* Stand-in for ComposeUiNode.Companion (`g`). */
package k0;

public final class ComposeUiNodeCompanion {
    public static final ComposeUiNodeCompanion g = new ComposeUiNodeCompanion();
}
