package app.diary.ui;

import kotlin.jvm.functions.Function0;

/**
 * Pairs an enabled flag with its action.
 */
public final class ActionConfig {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 action;

    public ActionConfig(boolean enabled, Function0 action) {
        this.enabled = enabled;
        this.action = action;
    }
}
