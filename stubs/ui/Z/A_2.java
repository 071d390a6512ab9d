/* Stand-in for a Compose PathNode under the name `Z.A_2` (see PathNode). */
package Z;

public final class A_2 extends PathNode {
    public A_2(float dy) { super(dy); }
}
