/* Stand-in for LazyItemScope. */
package q;

public interface LazyItemScope {}
