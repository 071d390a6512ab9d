/* Stand-in for Arrangement.HorizontalOrVertical under the name `p.d_2`. */
package p;

public interface d_2 extends b_2, c_2 {}
