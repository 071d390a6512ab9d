package x1;

import app.diary.ui.DayReveal;
import app.diary.ui.SwipeGestureCollector;

import java.time.LocalDate;

import runtime.Ui;
import runtime.UiNode;

/** The day pager of the diary screen and the entry blocks of its page. */
public final class DayPageComposables {
    /**
     * Shows content for the selected day; a swipe, seen by SwipeGestureCollector, picks the next day (to the left) or the
     * previous one (to the right) through selectDate.
     */
    public static void dayPager(LocalDate selected, kotlin.jvm.functions.Function1 selectDate, P.Modifier modifier, L.ComposableLambdaImpl content, D.Composer composer, int changed) {
        composer.startReplaceableGroup(-1196291504);
        Ui.node(composer, UiNode.POINTER, modifier, L.ComposableLambdas.composableLambda(composer, -1196291503, (kotlin.jvm.functions.Function2) (c, f) -> {
            content.invoke(selected, new DayReveal(), c, 0);
            return kotlin.Unit.INSTANCE;
        }), node -> {
            node.pointerKey = selected;
            node.pointerInput = (scope, continuation) -> new SwipeGestureCollector(direction -> {
                selectDate.invoke(selected.plusDays(direction));
                return kotlin.Unit.INSTANCE;
            }).collect(scope, continuation);
            return kotlin.Unit.INSTANCE;
        });
        composer.endRestartGroup();
    }

    /** An entry's text in the style and colour given; the reveal animation is not drawn here. */
    public static void entryText(String text, s0.TextStyle style, long color, app.diary.ui.TextAnimation animation, long accentColor, P.Modifier modifier, D.Composer composer,
                         int changed, int defaults) {
        B.Text.text(text, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528);
    }

    /** An entry block of the day page under the page's primary action: draws content; the action is not attached here. */
    public static void entryBlock(app.diary.ui.ActionConfig action, P.Modifier modifier, L.ComposableLambdaImpl content, D.Composer composer, int changed) {
        Ui.content(content, composer);
    }
}
