/* Stand-in for the function type the sign-in screen's "done" callback is cast to under the name `B.K0_2` (a Function1 taking thenTrack). */
package B;

public interface K0_2 extends K2.c_2 {}
