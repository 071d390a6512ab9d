/* Stand-in for Compose's Alignment types under the name `P.c_2` (alignment is not drawn here). */
package P;

public class c_2 {}
