/* Stand-in for Kotlin's sortedWith under the name `y2.l_2.q0`. */
package y2;

public final class l_2 {
    public static java.util.List q0(Iterable items, java.util.Comparator comparator) { return kotlin.collections.CollectionsKt.sortedWith(items, comparator); }
}
