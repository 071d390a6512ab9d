/* Stand-in for kotlin.Unit under the name `x2.l_2.a` (the value composable bodies return; nothing reads it). */
package x2;

public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() { }
}
