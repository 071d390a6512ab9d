/* Stand-in for Compose's ContentTransform (a enter, b exit). */
package k;

public final class ContentTransform {
    public final EnterTransition a = new EnterTransition();
    public final ExitTransition b = ExitTransition.b;
}
