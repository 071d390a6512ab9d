/* Stand-in for Kotlin's IntRange under the name `R2.d_2`. */
package R2;

public final class d_2 extends b_2 {
    public d_2(int first, int last) { super(first, last); }
}
