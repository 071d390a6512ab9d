/* Stand-in for kotlin.collections.EmptyList under the name `y2.t_2` (`k` is the instance). */
package y2;

public final class t_2 extends java.util.AbstractList<Object> implements java.util.RandomAccess {
    public static final t_2 k = new t_2();

    private t_2() { }

    @Override public Object get(int index) { throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + "."); }

    @Override public int size() { return 0; }
}
