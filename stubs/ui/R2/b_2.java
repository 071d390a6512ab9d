/* Stand-in for Kotlin's IntProgression under the name `R2.b_2` (k first, l last). */
package R2;

public class b_2 {
    public final int k, l;

    public b_2(int first, int last) { this.k = first; this.l = last; }
}
