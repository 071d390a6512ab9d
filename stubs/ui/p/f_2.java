/* Stand-in for Arrangement.spacedBy under the name `p.f_2` (spacing is not drawn here). */
package p;

public final class f_2 implements d_2 {
    public final float a;

    public f_2(float space) { this.a = space; }
}
