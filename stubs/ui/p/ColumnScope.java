/* Stand-in for ColumnScope. */
package p;

public interface ColumnScope {}
