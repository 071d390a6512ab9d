/* Stand-in for a Compose PathNode under the name `Z.m_2` (see PathNode). */
package Z;

public final class m_2 extends PathNode {
    public m_2(float x, float y) { super(x, y); }
}
