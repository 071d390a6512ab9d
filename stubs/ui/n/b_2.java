/* Stand-in for the Kotlin function-reference type under the name `n.b_2` (a Function0). */
package n;

public interface b_2 extends K2.a_2 {
}
