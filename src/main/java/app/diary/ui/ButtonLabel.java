/*
 * Supplies a three-argument composable body that draws the stored label with Text.text and default
 * styling. The composer arrives as the second argument and the change bits as the third.
 */
package app.diary.ui;

import B.Text;

/**
 * Shows label as plain text. Both variant branches are the same, and the first invoke
 * argument is unused.
 */
public final class ButtonLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Picks the switch branch in invoke: 0 takes the first case, and any other value takes the
     * default.
     */
    public final int variant;

    public final String label;

    public ButtonLabel(String str, int variant) {
        super(3);
        this.variant = variant;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                D.Composer composer = (D.Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // With changed = 16 the mask 81 gives 16, so the draw is skipped if composer.G()
                // also returns true. With changed = 17 the mask gives 17, so the label is always
                // drawn.
                if ((changed & 81) == 16 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                D.Composer composer = (D.Composer) obj2;
                int changed = ((Number) obj3).intValue();
                if ((changed & 81) == 16 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
