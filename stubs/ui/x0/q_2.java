/* Stand-in for Compose's FontFamily under the name `x0.q_2` (not drawn here). */
package x0;

public class q_2 { }
