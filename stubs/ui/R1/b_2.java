/* Stand-in for Kotlin's NoWhenBranchMatchedException under the name `R1.b_2`. */
package R1;

public final class b_2 extends RuntimeException { }
