/* Stand-in for the composition locals map a layout node gets, under the name `D.s0_2` (locals are read from the composer). */
package D;

public final class s0_2 extends core.LocalMap {
    public static final s0_2 INSTANCE = new s0_2();
}
