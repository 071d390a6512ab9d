/* Stand-in for Compose's Composer.Empty under the name `D.l_2.a`. */
package D;

public final class l_2 {
    public static final EmptySlot a = (EmptySlot) runtime.Composer.EMPTY;
}
