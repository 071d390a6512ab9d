/* Stand-in for ComposeUiNode.Companion under the name `k0.j_2.g`. */
package k0;

public final class j_2 {
    public static final j_2 g = new j_2();
}
