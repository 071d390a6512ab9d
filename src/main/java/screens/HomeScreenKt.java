/*
 * Composable helpers for the settings screen that draw through Texts and Widgets, using the
 * screen's typography and colours. trackingStatus keeps a remembered clock value, refreshed by a
 * ClockTicker launched as an effect, and hands it to AccountCard with the tracking status. lastFix
 * turns a clock value and the fix time into the shown text. The button helpers wrap their captions
 * with label, and languagePicker goes through every Language value to draw one button each.
 */
package screens;

import actions.PrivacyAction;

import androidx.compose.runtime.StateValue;

import app.diary.ui.AccountCard;
import app.diary.ui.ClockTicker;
import app.diary.ui.ViewModelLambda;
import app.i18n.AppStrings;

import kotlin.jvm.functions.Function0;

import com.cyreren.app.MainActivity;

import composable.ComposableBlocks;

import kotlin.jvm.functions.Function1;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import language.Language;

import material.Texts;
import material.Widgets;

import runtime.ComposeScope;
import runtime.ComposerKt;
import runtime.StateCell;
import runtime.Ui;
import runtime.UiNode;

/** The settings screen's pieces: section titles, the tracking card, battery, language and action rows. */
public final class HomeScreenKt {
    /**
     * Draws the title in the bodyMedium style, leaving all other text options at their defaults.
     */
    public static void sectionTitle(String title, ComposeScope composer, int changed) {
        Texts.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                Widgets.typography(composer).bodyMedium, composer, 0, 0, 65534);
    }

    /** The tracking card: its switch, and while on the last fix, kept current by a 15 s clock. */
    public static void trackingStatus(AppStrings strings, boolean active, Long since, String detail,
            Function1 onToggle, ComposeScope composer, int changed) {
        composer.startGroup(-1174566127);
        // Starts at the time of first composition. ClockTicker receives this cell wrapped in a
        // StateValue.
        StateCell now = composer.remember(() -> new StateCell(System.currentTimeMillis()));
        // Keyed on Unit, so the effect starts when this group enters composition and is not
        // restarted on recomposition.
        ComposerKt.LaunchedEffect(composer, (Function2) (scope, cont) ->
                new ClockTicker(new StateValue<Long>(now)).invoke((Continuation) cont), Unit.INSTANCE);
        // AccountCard is handed the clock cell itself, not its value, along with the switch state
        // and the toggle callback.
        Ui.node(composer, UiNode.COLUMN, null, new AccountCard(active, strings, since, detail, onToggle, now));
        composer.endGroup();
    }

    /** The last fix as "minutes ago", or that there is none yet; then the service's last error. */
    public static void lastFix(AppStrings strings, Long since, String detail, long now, D.Composer composer, int changed) {
        String text;
        if (since == null) {
            text = strings.noLocationYetMessage;
        } else {
            // Integer division rounds down: 150 000 ms gives 2 minutes, and anything under 60 000
            // ms gives 0, which shows justNowLabel. A fix time later than now also gives a value
            // under 1, so it reads as just now.
            long minutes = (now - since) / 60_000L;
            String ago = minutes < 1 ? strings.justNowLabel : strings.minutesAgoText.invoke(minutes);
            // The ago phrase fills lastLocationFormat.
            text = String.format(strings.lastLocationFormat, ago);
        }
        Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                Widgets.typography(composer).bodySmall, composer, 0, 0, 65534);
        // The error line appears only when detail is present, drawn in the scheme's error colour.
        if (detail != null) {
            Texts.text(detail, null, Widgets.colors(composer).error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, Widgets.typography(composer).bodySmall, composer, 0, 0, 65530);
        }
    }

    /** Battery optimisation: why it matters and a button to the system's list (PrivacyAction 4, of the screen's activity). */
    public static void permissionStatus(AppStrings strings, ComposeScope composer, int changed) {
        sectionTitle(strings.batteryTitle, composer, 0);
        Texts.text(strings.batteryDescription, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                Widgets.typography(composer).bodySmall, composer, 0, 0, 65534);
        // The composer's context is cast to MainActivity, so this only works when that activity
        // hosts the screen. Any other context throws ClassCastException.
        Widgets.outlinedButton(new PrivacyAction((MainActivity) composer.context(), 4), null, false, null, null, null, null,
                null, null, label(composer, strings.batteryButtonLabel), composer, 0, 510);
    }

    /** One button per language, named in that language; the selected one is filled. */
    public static void languagePicker(AppStrings strings, String selected, ViewModelLambda onSelect, ComposeScope composer,
            int changed) {
        composer.startGroup(693286680);
        Ui.node(composer, UiNode.ROW, null, (Function2) (c, ch) -> {
            for (Language language : Language.values()) {
                String code = language.getCode();
                // The Locale is built from the stored code, and each name is shown in its own
                // language. For example, "pl" gives "polski", whatever the current language is.
                Locale locale = new Locale(code);
                // The callback receives the code, such as "en", not the Language.
                kotlin.jvm.functions.Function0 select = () -> onSelect.invoke(code);
                // Matching is by code, so selected must be a stored code. A tag such as "pl-PL"
                // matches no button, and every button is then outlined.
                if (code.equals(selected)) {
                    Widgets.button(select, null, false, null, null, null, null, null, null,
                            label(composer, locale.getDisplayLanguage(locale)), composer, 0, 510);
                } else {
                    Widgets.outlinedButton(select, null, false, null, null, null, null, null, null,
                            label(composer, locale.getDisplayLanguage(locale)), composer, 0, 510);
                }
            }
            return Unit.INSTANCE;
        });
        composer.endGroup();
    }

    /** A text beside a button. */
    public static void actionRow(String text, String buttonLabel, Function0 onClick, ComposeScope composer, int changed) {
        // fillWeight gives the text the row's remaining width, which pushes the button to the end.
        Ui.node(composer, UiNode.ROW, null, (Function2) (c, ch) -> {
            Texts.text(text, arrange.RowScopes.fillWeight(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, Widgets.typography(composer).bodyMedium, composer, 0, 0, 65532);
            Widgets.outlinedButton(onClick, null, false, null, null, null, null, null, null, label(composer, buttonLabel),
                    composer, 0, 510);
            return Unit.INSTANCE;
        });
    }

    private static Object label(ComposeScope composer, String text) {
        // The group key comes from the text's hashCode, so the same text always gets the same key.
        return ComposableBlocks.create(composer, text.hashCode(), (Function2) (c, ch) -> {
            Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070);
            return Unit.INSTANCE;
        });
    }
}
