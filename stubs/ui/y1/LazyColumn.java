/* Stand-in for LazyColumn and the sp unit. */
package y1;

import kotlin.jvm.functions.Function1;

import runtime.Ui;

public final class LazyColumn {
    /** LazyColumn; [content] declares the items on a runtime.LazyItems. */
    public static void lazyColumn(Object modifier, Object state, Object contentPadding, boolean reverseLayout, Object verticalArrangement,
                         Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Function1 content, D.Composer composer, int changed) {
        Ui.lazyColumn(composer, modifier, content);
    }

    /** A size in sp (text sizes are not drawn here). */
    public static long sp(int value) { return value; }
}
