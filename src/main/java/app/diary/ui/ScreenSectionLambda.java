/*
 * Renders one screen section as either a single button or an alert dialog, chosen by a section
 * number fixed at construction. Each dialog section builds a nested instance of this class for a
 * button section and passes it to the dialog as its button lambda, reusing the same strings and
 * action, so button and dialog share one click action. Labels and dialog text come from separately
 * keyed group lambdas built from the shared strings. Every branch first tests the change mask and
 * skips when composition allows it.
 */
package app.diary.ui;

import app.navigation.NavigationAction;

import app.i18n.AppStrings;

import compose.GroupLambda;
import compose.GroupLambdas;
import core.UiComposer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import material.Buttons;
import material.Dialogs;
import kotlin.Unit;

/**
 * Composable body for one screen section. Every branch returns Unit.INSTANCE. Sections 0 to 7
 * each have their own branch. Any other value, negative ones included, falls through to the
 * innermost branch, a dialog whose confirm button is section 7.
 */
public final class ScreenSectionLambda extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke; values that no test matches end in the final dialog branch.
     */
    public final int section;
    /**
     * The click action given to the button; dialog branches also cast it to NavigationAction for
     * the nested section.
     */
    public final Function0 action;
    public final AppStrings strings;

    /**
     * Stores the action as given; no NavigationAction check happens until a dialog branch
     * composes.
     */
    public ScreenSectionLambda(Function0 action, AppStrings strings, int section) {
        super(2);
        this.section = section;
        this.action = action;
        this.strings = strings;
    }

    /**
     * The action is cast to Function0 here, so passing a Lambda that is not a Function0 throws
     * ClassCastException at construction rather than on click.
     */
    public ScreenSectionLambda(AppStrings strings, Lambda action, int section) {
        super(2);
        this.section = section;
        this.strings = strings;
        this.action = (Function0) action;
    }

    // Even sections render a single button, odd sections a dialog whose confirm button is the previous section.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The actual mapping: 0 is a text button, 1 a dialog nesting section 0, 2 a dialog-style
        // button, 3 a text button, 4 a dialog nesting 3, 5 a text button, 6 a dialog nesting 5, 7
        // a text button, and any other value a dialog nesting 7.
        int i = this.section;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                if (i != 6) {
                                    if (i != 7) {
                                        UiComposer composer = (UiComposer) composerArg;
                                        // Every branch uses this test: bits 11 (0b1011) equal to 2
                                        // means nothing relevant changed, so changed 2 skips when
                                        // allowed, while changed 3 masks to 3 and recomposes.
                                        if ((((Number) changedArg).intValue() & 11) == 2 && composer.isSkipping()) {
                                            composer.skipToGroupEnd();
                                            return Unit.INSTANCE;
                                        }
                                        // Dialog branches cast this.action to NavigationAction, so
                                        // a section that shows a dialog needs an action of that
                                        // type. Button-only sections accept any Function0. The nested
                                        // lambda gets the same strings and action, so its button
                                        // fires the same action as the dialog's owner.
                                        Dialogs.alertDialog(GroupLambdas.create(composer, -1849935555, new IconComposables(this.strings, 26)), null, GroupLambdas.create(composer, -1201342785, new ScreenSectionLambda((NavigationAction) this.action, this.strings, 7)), null, null, null, composer, 390, 122);
                                        return Unit.INSTANCE;
                                    }
                                    UiComposer composer2 = (UiComposer) composerArg;
                                    if ((((Number) changedArg).intValue() & 11) == 2 && composer2.isSkipping()) {
                                        composer2.skipToGroupEnd();
                                        return Unit.INSTANCE;
                                    }
                                    GroupLambda content2 = GroupLambdas.create(composer2, 609910940, new IconComposables(this.strings, 27));
                                    // Section 7, the button nested by the default dialog, fires
                                    // the stored action.
                                    Buttons.textButton(this.action, null, false, null, null, content2, composer2, 196608);
                                    return Unit.INSTANCE;
                                }
                                UiComposer composer3 = (UiComposer) composerArg;
                                if ((((Number) changedArg).intValue() & 11) == 2 && composer3.isSkipping()) {
                                    composer3.skipToGroupEnd();
                                    return Unit.INSTANCE;
                                }
                                // Section 6 shows a dialog whose nested button is section 5, built
                                // with the same action and strings.
                                Dialogs.alertDialog(GroupLambdas.create(composer3, -1114966090, new IconComposables(this.strings, 24)), null, GroupLambdas.create(composer3, 1455158968, new ScreenSectionLambda((NavigationAction) this.action, this.strings, 5)), null, null, null, composer3, 390, 122);
                                return Unit.INSTANCE;
                            }
                            UiComposer composer4 = (UiComposer) composerArg;
                            if ((((Number) changedArg).intValue() & 11) == 2 && composer4.isSkipping()) {
                                composer4.skipToGroupEnd();
                                return Unit.INSTANCE;
                            }
                            GroupLambda content4 = GroupLambdas.create(composer4, -412895659, new IconComposables(this.strings, 25));
                            // Section 5 is the text button nested by the section 6 dialog.
                            Buttons.textButton(this.action, null, false, null, null, content4, composer4, 196608);
                            return Unit.INSTANCE;
                        }
                        UiComposer composer5 = (UiComposer) composerArg;
                        if ((((Number) changedArg).intValue() & 11) == 2 && composer5.isSkipping()) {
                            composer5.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        // Section 4 shows a dialog whose nested button is section 3.
                        Dialogs.alertDialog(GroupLambdas.create(composer5, -89493158, new IconComposables(this.strings, 18)), null, GroupLambdas.create(composer5, -875491048, new ScreenSectionLambda((NavigationAction) this.action, this.strings, 3)), null, null, null, composer5, 390, 122);
                        return Unit.INSTANCE;
                    }
                    UiComposer composer6 = (UiComposer) composerArg;
                    if ((((Number) changedArg).intValue() & 11) == 2 && composer6.isSkipping()) {
                        composer6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    GroupLambda content6 = GroupLambdas.create(composer6, -984674469, new IconComposables(this.strings, 19));
                    Buttons.textButton(this.action, null, false, null, null, content6, composer6, 196608);
                    return Unit.INSTANCE;
                }
                UiComposer composer7 = (UiComposer) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2 && composer7.isSkipping()) {
                    composer7.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                GroupLambda content7 = GroupLambdas.create(composer7, -1851658196, new ButtonLabelContent(this.strings, 10));
                // Section 2 is the only branch that uses the dialog-style button, with a
                // ButtonLabelContent label instead of an IconComposables one.
                Buttons.dialogButton(this.action, null, false, null, null, null, null, null, null, content7, composer7, 805306368, 510);
                return Unit.INSTANCE;
            }
            UiComposer composer8 = (UiComposer) composerArg;
            if ((((Number) changedArg).intValue() & 11) == 2 && composer8.isSkipping()) {
                composer8.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Section 1 shows a dialog whose nested button is section 0, sharing this instance's
            // action.
            Dialogs.alertDialog(GroupLambdas.create(composer8, 2074002395, new IconComposables(this.strings, 9)), null, GroupLambdas.create(composer8, 1288004505, new ScreenSectionLambda((NavigationAction) this.action, this.strings, 0)), null, null, null, composer8, 390, 122);
            return Unit.INSTANCE;
        }
        UiComposer composer9 = (UiComposer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer9.isSkipping()) {
            composer9.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        GroupLambda content9 = GroupLambdas.create(composer9, 1178821084, new IconComposables(this.strings, 10));
        // Section 0 is the text button nested by the section 1 dialog, labeled from
        // IconComposables 10.
        Buttons.textButton(this.action, null, false, null, null, content9, composer9, 196608);
        return Unit.INSTANCE;
    }
}
