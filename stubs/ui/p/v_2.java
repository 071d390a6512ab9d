/* Stand-in for ColumnScope under the name `p.v_2`. */
package p;

public interface v_2 {}
