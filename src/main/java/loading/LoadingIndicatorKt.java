package loading;

import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.Ui;
import runtime.UiNode;

/**
 * Wraps the app's content: a progress indicator while loading, otherwise the content itself.
 */
public final class LoadingIndicatorKt {
    public static void LoadingIndicator(boolean loading, Function2 content, Composer composer, int changed) {
        composer.startReplaceableGroup(-1727290148);
        if (loading) {
            Ui.node(composer, UiNode.PROGRESS, null);
        } else {
            content.invoke(composer, Integer.valueOf((changed >> 3) & 14));
        }
        composer.endGroup(false);
    }
}
