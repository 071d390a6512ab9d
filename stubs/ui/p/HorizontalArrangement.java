/* Stand-in for Arrangement.Horizontal. */
package p;

public interface HorizontalArrangement {}
