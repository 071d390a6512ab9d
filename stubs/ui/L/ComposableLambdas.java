/* Stand-in for Compose's composableLambda (`b`). */
package L;

public final class ComposableLambdas {
    public static ComposableLambdaImpl b(D.Composer composer, int key, Object block) { return new ComposableLambdaImpl(key, block, true); }
}
