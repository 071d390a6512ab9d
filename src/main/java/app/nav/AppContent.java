/*
 * Builds the activity's root UI from three nested composable bodies chosen by tag. Any tag other
 * than 0 or 1 shows a LoadingIndicator whose content is a tag 1 instance. Tag 1 turns the stored
 * app language into a strings table and provides it as localStrings around a tag 0 instance. Tag 0
 * reads those strings, launches the sign-in toast effect, remembers a saveable NavController and
 * one coroutine scope, and hands them with collected view-model state to
 * LocationServiceStarter.start. Tag 0 has to be composed inside tag 1, because it consumes the
 * local that tag 1 provides.
 */
package app.nav;

import runtime.ComposerKt;
import runtime.Composer;
import runtime.ContextSupplier;
import runtime.MutableState;
import runtime.ProvidedLocal;
import runtime.ScopeHolder;
import runtime.ComposeEmptyKey;

import bindings.SessionBinder;

import compose.SaverDefaults;

import kotlinx.coroutines.CoroutineScope;


import android.content.Context;

import com.cyreren.app.MainActivity;

import java.util.Arrays;

import app.i18n.AppStrings;
import app.i18n.UiStrings;

import app.navigation.NavController;
import app.navigation.PendingDeparture;

import platform.StayCluster;

import navsaver.SavedStateSaver;
import navsaver.ContextProvider;

import screens.SaverSpec;

import saving.SaveableKt;

import language.AppLanguageResolver;
import language.Language;

import lambda.ComposableLambdaFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;

import location.LocationServiceStarter;

import loading.LoadingIndicatorKt;

public final class AppContent extends Lambda implements Function2 {
    public final int tag;
    public final MainActivity activity;

    public AppContent(MainActivity mainActivity, int i) {
        super(2);
        this.tag = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.tag) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.isSkipping()) {
                    // Resolves to the table that the tag 1 branch provides through provideLocals
                    // just before it composes this body.
                    AppStrings appStrings = (AppStrings) composer.consume(UiStrings.localStrings);
                    MutableState collectAsState = ComposerKt.collectAsState(mainActivity.getViewModel().magicTokenStatus, composer);
                    // The current status string is the effect's key, and ToastEffect gets the
                    // collected state itself, so it reads the value at the time it runs.
                    ComposerKt.LaunchedEffect(composer, new ToastEffect(mainActivity, appStrings, collectAsState, null), (String) collectAsState.getValue());
                    PendingDeparture[] pendingDepartures = new PendingDeparture[0];
                    composer.startReplaceableGroup(-312215566);
                    Context context = (Context) composer.consume(StayCluster.LocalContext);
                    Object[] copyOf = Arrays.copyOf(pendingDepartures, 0);
                    SavedStateSaver savedStateSaver = SavedStateSaver.INSTANCE;
                    ContextSupplier contextSupplier = new ContextSupplier(context, 25);
                    SaverSpec defaultSaver = SaverDefaults.DEFAULT;
                    // An empty input array is passed, so the remembered NavController depends on
                    // no changing input. The SaverSpec pairs SavedStateSaver with a context-bound
                    // supplier, and ContextProvider supplies the first instance.
                    NavController navController = (NavController) SaveableKt.rememberSaveable(copyOf, new SaverSpec(savedStateSaver, contextSupplier), new ContextProvider(context, 0), composer, 4);
                    composer.endGroup(false);
                    composer.startReplaceableGroup(773894976);
                    composer.startReplaceableGroup(-492369756);
                    // Keeps one coroutine scope across recompositions.
                    Object rememberedValue = composer.rememberedValue();
                    // EMPTY marks a slot with nothing stored yet, so only the first composition
                    // creates a scope and stores its ScopeHolder. Later passes cast the stored
                    // holder and reuse the same scope.
                    if (rememberedValue == ComposeEmptyKey.EMPTY) {
                        kotlinx.coroutines.CoroutineScope rememberAppScope = ComposerKt.rememberAppScope(composer);
                        ScopeHolder scopeHolder = new ScopeHolder(rememberAppScope);
                        composer.updateRememberedValue(scopeHolder);
                        rememberedValue = scopeHolder;
                    }
                    composer.endGroup(false);
                    CoroutineScope coroutineScope = ((ScopeHolder) rememberedValue).scope;
                    composer.endGroup(false);
                    // The NavController, remembered scope and collected privacy and signed-in
                    // states all go into SessionBinder. That binder is the ninth argument to
                    // LocationServiceStarter.start, after seven null slots.
                    MutableState privacyState = ComposerKt.collectAsState(mainActivity.getViewModel().privacyAcknowledged, composer);
                    LocationServiceStarter.start(navController, null, null, null, null, null, null, null, new SessionBinder(mainActivity, navController, privacyState, (kotlinx.coroutines.CoroutineScope) coroutineScope, ComposerKt.collectAsState(mainActivity.getViewModel().signedIn, composer), 4), composer, 56);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.isSkipping()) {
                    MutableState languageState = ComposerKt.collectAsState(mainActivity.getViewModel().appLanguage, composer2);
                    ProvidedLocal localStrings = UiStrings.localStrings;
                    AppLanguageResolver appLanguageResolver = Language.Companion;
                    String languageCode = (String) languageState.getValue();
                    appLanguageResolver.getClass();
                    Language selectedLanguage = AppLanguageResolver.fromTag(languageCode);
                    Intrinsics.checkNotNullParameter(selectedLanguage, "lang");
                    int ordinal = selectedLanguage.ordinal();
                    AppStrings strings;
                    // Ordinal 0 selects the English table and 1 the Polish one. Any other ordinal
                    // throws NoWhenBranchMatchedException, so a new Language constant needs a
                    // branch here.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        strings = UiStrings.polish;
                    } else {
                        strings = UiStrings.english;
                    }
                    // The tag 0 body is wrapped as a composable lambda and composed inside this
                    // provider, which is what lets it see the chosen strings.
                    ComposerKt.provideLocals(localStrings.provides(strings), ComposableLambdaFactory.composableLambda(composer2, 1209597179, new AppContent(mainActivity, 0)), composer2, 56);
                } else {
                    composer2.skipCurrentGroup();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer3.isSkipping()) {
                    LoadingIndicatorKt.LoadingIndicator(false, ComposableLambdaFactory.composableLambda(composer3, -1508787781, new AppContent(mainActivity, 1)), composer3, 48);
                } else {
                    composer3.skipCurrentGroup();
                }
                return unit;
        }
    }
}
