/* Stand-in for Compose's ComposableLambdaImpl (see runtime.ComposableLambda). */
package L;

public class ComposableLambdaImpl extends runtime.ComposableLambda {
    public ComposableLambdaImpl(int key, Object block, boolean tracked) { super(key, block); }
}
