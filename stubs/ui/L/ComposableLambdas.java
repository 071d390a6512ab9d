/* Stand-in for Compose's composableLambda. */
package L;

public final class ComposableLambdas {
    /**
     * Ignores the composer, so nothing is remembered, unlike Compose.
     */
    public static ComposableLambdaImpl composableLambda(D.Composer composer, int key, Object block) { return new ComposableLambdaImpl(key, block, true); }
}
