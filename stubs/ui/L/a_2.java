/* Stand-in for Compose's ComposableLambdaImpl under the name `L.a_2` (see runtime.ComposableLambda). */
package L;

public class a_2 extends runtime.ComposableLambda {
    public a_2(int key, Object block, boolean tracked) { super(key, block); }
}
