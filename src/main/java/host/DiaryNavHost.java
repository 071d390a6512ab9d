package host;

import app.diary.ui.ButtonLabelContent;
import app.i18n.AppStrings;
import app.i18n.UiStrings;
import app.navigation.NavigationAction;

import bindings.PlaceEditorLambda;

import dialogs.DialogComposables;

import runtime.ComposableAction;
import runtime.Composer;
import runtime.Ui;
import runtime.UiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The privacy consent screen: what is sent where, then keep writing on the phone or allow sending. */
public final class DiaryNavHost {
    public static void show(NavigationAction back, ComposableAction keepLocal, PlaceEditorLambda allowSending, Composer composer, int changed) {
        D.s_2 c = (D.s_2) composer;
        c.a0(-2044412907);
        AppStrings strings = (AppStrings) c.consume(UiStrings.store);
        L.a_2 topBar = L.f_2.b(c, 1466280287, (Function2) (cc, ch) -> {
            B.v_2.b(DialogComposables.label(strings.backgroundTitle, c), null, DialogComposables.backIcon(back, strings, c), null, null, null, c, 390, 122);
            return Unit.INSTANCE;
        });
        L.a_2 body = L.f_2.b(c, 1534062133, (Function2) (cc, ch) -> {
            Ui.node(c, UiNode.COLUMN, null, (Function2) (c2, ch2) -> {
                DialogComposables.text(strings.infoTitle, c);
                for (String note : new String[]{strings.backgroundNote1, strings.backgroundNote2, strings.backgroundNote3, strings.backgroundNote4, strings.backgroundNote5}) {
                    DialogComposables.text(note, c);
                }
                DialogComposables.button(keepLocal, true, L.f_2.b(c, 655476292, new ButtonLabelContent(strings, 5)), c);
                DialogComposables.button(allowSending, true, L.f_2.b(c, 1022819458, new ButtonLabelContent(strings, 6)), c);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        Ui.scaffold(c, null, topBar, null, body, null);
        c.t(false);
    }
}
