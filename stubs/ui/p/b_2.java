/* Stand-in for Arrangement.Vertical under the name `p.b_2`. */
package p;

public interface b_2 {}
