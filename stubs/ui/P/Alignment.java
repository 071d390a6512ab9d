/* Stand-in for Compose's Alignment types (alignment is not drawn here). */
package P;

public class Alignment {}
