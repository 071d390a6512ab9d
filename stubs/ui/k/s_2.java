/* Stand-in for Compose's ContentTransform under the name `k.s_2` (a enter, b exit). */
package k;

public final class s_2 {
    public final E_2 a = new E_2();
    public final F_2 b = F_2.b;
}
