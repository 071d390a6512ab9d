/* Stand-in for Compose's ContentTransform. */
package k;

public final class ContentTransform {
    /**
     * Both transitions are fixed here, while Compose's ContentTransform takes its enter and exit
     * as constructor arguments.
     */
    public final EnterTransition enter = new EnterTransition();
    public final ExitTransition exit = ExitTransition.None;
}
