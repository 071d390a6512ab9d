/* Stand-in for Compose's Modifier (`g` is then). */
package P;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class Modifier extends runtime.ModifierChain {
    public Modifier(List<? extends Function1<? super runtime.UiNode, kotlin.Unit>> parts) { super((List) parts); }

    public ui.UiModifier g(Modifier other) { return new ui.UiModifier(then(other).parts); }

    /** [modifier] followed by [part]. */
    public static ui.UiModifier with(Object modifier, Function1<runtime.UiNode, kotlin.Unit> part) { return new ui.UiModifier(of(modifier, part).parts); }
}
