/* Stand-in for Arrangement.Vertical. */
package p;

public interface VerticalArrangement {}
