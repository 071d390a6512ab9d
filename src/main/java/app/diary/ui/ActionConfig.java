package app.diary.ui;

/**
 * Pairs an enabled flag with its action; the constructor takes n.b_2 and stores it as K2.a_2.
 */
public final class ActionConfig {
    public final boolean enabled;
    public final K2.a_2 action;

    public ActionConfig(boolean enabled, n.b_2 action) {
        this.enabled = enabled;
        this.action = action;
    }
}
