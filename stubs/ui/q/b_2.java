/* Stand-in for LazyItemScope under the name `q.b_2`. */
package q;

public interface b_2 {}
