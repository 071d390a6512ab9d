/* Stand-in for Arrangement.Horizontal under the name `p.c_2`. */
package p;

public interface c_2 {}
