/*
 * Route bodies for a navigation graph: the tag picks what one lambda draws when it is called with
 * the navigation scope, back-stack entry, composer and a flags integer. Tags 0 to 2 expect
 * receiver to be a MainActivity and argument a NavController. They show the search screen, a list
 * screen, or a dialog shaped by the entry's thenTrack argument. Any other tag expects a ScreenHost
 * and a state holding a list of entries, and shows a sheet for the newest list entry equal to the
 * one given.
 */
package app.nav;

import android.os.BaseBundle;

import app.calendar.NavigationScope;
import app.diary.ui.DiaryEntryComposablesKt;
import app.navigation.NavBackStackEntry;
import app.navigation.NavController;
import app.navigation.NavigationAction;

import material.ButtonOptions;
import material.ColorScheme;

import runtime.BooleanState;
import runtime.Composer;

import lambda.ComposableLambdaFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import dialogs.DialogComposables;

import screens.ScreenHosts;

import compose.ScreenHost;

import com.cyreren.app.MainActivity;

import java.util.List;
import java.util.ListIterator;

/**
 * receiver and argument are stored untyped and cast inside invoke. A tag paired with values of the
 * wrong types fails with a ClassCastException only when the route is invoked.
 */
public final class ComposableRoutes extends Lambda implements Function4 {
    public final Object receiver;
    public final int tag;
    public final Object argument;

    public ComposableRoutes(int i, Object obj, Object obj2) {
        super(4);
        this.tag = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // obj5 stays null unless assigned. Tag 2 uses it as the fallback when the entry has no
        // arguments, and the last branch uses it to hold the search result.
        Object obj5 = null;
        Unit unit = Unit.INSTANCE;
        Object obj6 = this.receiver;
        Object obj7 = this.argument;
        switch (this.tag) {
            case 0:
                NavigationScope navigationScope = (NavigationScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(navigationScope, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
                // Each screen branch wraps the same NavController in a NavigationAction with its
                // own tag: 2, 6 and 8 across the three branches.
                DiaryEntryComposablesKt.SearchScreen(((MainActivity) obj6).getViewModel(), new NavigationAction((NavController) obj7, 2), composer, 8);
                return unit;
            case 1:
                NavigationScope navigationScope2 = (NavigationScope) obj;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(navigationScope2, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry2, "it");
                ScreenHosts.renderList(((MainActivity) obj6).getViewModel(), new NavigationAction((NavController) obj7, 6), composer2, 8);
                return unit;
            case 2:
                NavigationScope navigationScope3 = (NavigationScope) obj;
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(navigationScope3, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry3, "entry");
                BaseBundle arguments = navBackStackEntry3.getArguments();
                // True only when thenTrack is exactly "1". Null arguments compare null with "1",
                // and a missing key or text such as "true" also yields false.
                boolean trackAfterSignIn = Intrinsics.areEqual(arguments != null ? arguments.getString("thenTrack") : obj5, "1");
                // The ColorScheme built with tag 29 captures both the NavController and the
                // activity, and is passed to the dialog after the navigation action.
                DialogComposables.showDialog(((MainActivity) obj6).getViewModel(), trackAfterSignIn, new NavigationAction((NavController) obj7, 8), new ColorScheme(29, (NavController) obj7, (MainActivity) obj6), composer3, 8);
                return unit;
            default:
                NavigationScope navigationScope4 = (NavigationScope) obj;
                NavBackStackEntry navBackStackEntry4 = (NavBackStackEntry) obj2;
                Composer composer4 = (Composer) obj3;
                ((Number) obj4).intValue();
                // Finds the most recent matching entry in the back stack.
                List list = (List) ((BooleanState) obj7).getValue();
                // The iterator starts past the last element, so hasPrevious walks from newest to
                // oldest. With entries [a, b] and b given, b is found on the first step.
                ListIterator it = list.listIterator(list.size());
                while (it.hasPrevious()) {
                    Object previous = it.previous();
                    if (Intrinsics.areEqual(navBackStackEntry4, (NavBackStackEntry) previous)) {
                        obj5 = previous;
                        break;
                    }
                }
                NavBackStackEntry navBackStackEntry5 = (NavBackStackEntry) obj5;
                // When no equal entry is in the list, nothing is composed for this destination.
                if (navBackStackEntry5 != null) {
                    DialogComposables.showSheet(navBackStackEntry5, (ScreenHost) obj6, ComposableLambdaFactory.composableLambda(composer4, -1425390790, new ButtonOptions(5, navBackStackEntry5, navigationScope4)), composer4, 456);
                }
                return unit;
        }
    }
}
