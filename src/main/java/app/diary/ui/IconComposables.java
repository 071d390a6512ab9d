/*
 * Renders one piece of composable content per instance, chosen by the iconKind fixed at
 * construction. That content is either a vector icon (left or right chevron, settings, edit, or
 * the icon returned by G1.f_2.W()) or a Text showing one field of the given AppStrings. The
 * chevron, settings and edit vectors are built on first use and kept in static fields of other
 * classes, so every instance and later recomposition reuses the same ImageVector. Each branch
 * first checks the changed flags and may skip its group without drawing.
 */
package app.diary.ui;

import B.Text;
import D.PathBuilder;
import app.cards.CardComposables;
import app.i18n.AppStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

// Composable content chosen by iconKind: an icon or a text taken from the strings.
public final class IconComposables extends Lambda implements Function2 {
    /**
     * Values 0 to 28 each select their own case. Any other value, negative ones included, reaches
     * the default branch and shows resetLabel.
     */
    public final int iconKind;
    /**
     * Source of every text and content description shown; each case reads one field from it when
     * drawing.
     */
    public final AppStrings strings;

    /**
     * The constructor takes strings first and iconKind second, the reverse of the field order.
     */
    public IconComposables(AppStrings strings, int iconKind) {
        super(2);
        this.iconKind = iconKind;
        this.strings = strings;
    }

    /**
     * composerObj must be a D.Composer and changedObj a Number, or the casts throw ClassCastException.
     * Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        D.Composer composer = (D.Composer) composerObj;
        // Read once here and tested by every case with the same mask.
        int intValue = ((Number) changedObj).intValue();
        Unit unit = Unit.INSTANCE;
        AppStrings appStrings = this.strings;
        // The switch has explicit cases 0 to 28 plus default, so adding a kind means taking a
        // number the default currently covers.
        switch (this.iconKind) {
            case 0:
                // 11 is binary 1011, so this test needs bit 1 set and bits 0 and 3 clear. For
                // example, 2 and 6 pass, while 0, 3 and 10 fail. composer.G() runs only when the
                // mask test passes, and if it returns true, skipToGroupEnd() is called and nothing is drawn.
                // Every case repeats this same guard, so a change to one should go to all of them.
                if ((intValue & 11) == 2 && composer.G()) {
                    // When skipped, no icon is built, so a first call that skips leaves the cache
                    // empty.
                    composer.skipToGroupEnd();
                } else {
                    // The icon is built once and cached.
                    Z.ImageVector chevronLeft = n3.OffsetHelpers.chevronLeftIcon;
                    // A null field means no earlier call has finished a build; after the first
                    // success every call goes straight to drawing.
                    if (chevronLeft == null) {
                        // All sizes are 24, so the path coordinates below sit within a 24 by 24
                        // box.
                        Z.ImageVectorBuilder builder = new Z.ImageVectorBuilder("Filled.ChevronLeft", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = Z.PathFillType.NonZero;
                        V.SolidColor fill = new V.SolidColor(V.Colors.Black);
                        // Capacity 32 only sizes the list; the left chevron adds seven nodes.
                        ArrayList nodes = new ArrayList<>(32);
                        // Traced: start at (15.41, 7.41), line to (14, 6), then relative steps
                        // reach (8, 12), (14, 18) and (15.41, 16.59), then a line to (10.83, 12)
                        // and close, giving a left-pointing chevron.
                        nodes.add(new Z.MoveTo(15.41F, 7.41F));
                        nodes.add(new Z.LineTo(14.0F, 6.0F));
                        nodes.add(new Z.RelativeLineTo(-6.0F, 6.0F));
                        nodes.add(new Z.RelativeLineTo(6.0F, 6.0F));
                        nodes.add(new Z.RelativeLineTo(1.41F, -1.41F));
                        // This absolute LineTo to (10.83, 12) forms the inner point of the chevron
                        // before ClosePath.
                        nodes.add(new Z.LineTo(10.83F, 12.0F));
                        nodes.add(Z.ClosePath.INSTANCE);
                        // Adds the finished node list as one path filled with solid black.
                        Z.ImageVectorBuilder.addPath(builder, nodes, fill);
                        // Storing the result in the static field lets later calls, from any
                        // instance, skip the build.
                        chevronLeft = n3.OffsetHelpers.chevronLeftIcon = builder.build();
                    }
                    B.Icon.icon(chevronLeft, appStrings.chevronLeftDescription, null, 0L, composer, 0, 12);
                }
                return unit;
            case 1:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    // Case 1 mirrors case 0 but caches in CardComposables.cachedChevronRight, not
                    // beside the left chevron, so the two caches are independent.
                    Z.ImageVector chevronRight = CardComposables.cachedChevronRight;
                    if (chevronRight == null) {
                        Z.ImageVectorBuilder builder = new Z.ImageVectorBuilder("Filled.ChevronRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = Z.PathFillType.NonZero;
                        V.SolidColor fill = new V.SolidColor(V.Colors.Black);
                        ArrayList nodes = new ArrayList<>(32);
                        // Traced: start at (10, 6), line to (8.59, 7.41), then to (13.17, 12), a
                        // relative step to (8.59, 16.59), a line to (10, 18), then a relative step
                        // to (16, 12) and close, giving a right-pointing chevron.
                        nodes.add(new Z.MoveTo(10.0F, 6.0F));
                        nodes.add(new Z.LineTo(8.59F, 7.41F));
                        nodes.add(new Z.LineTo(13.17F, 12.0F));
                        nodes.add(new Z.RelativeLineTo(-4.58F, 4.59F));
                        nodes.add(new Z.LineTo(10.0F, 18.0F));
                        nodes.add(new Z.RelativeLineTo(6.0F, -6.0F));
                        nodes.add(Z.ClosePath.INSTANCE);
                        Z.ImageVectorBuilder.addPath(builder, nodes, fill);
                        chevronRight = builder.build();
                        CardComposables.cachedChevronRight = chevronRight;
                    }
                    B.Icon.icon(chevronRight, appStrings.chevronRightDescription, null, 0L, composer, 0, 12);
                }
                return unit;
            case 2:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the title string is supplied; every other argument is null, 0 or false,
                    // and the final numbers are passed as given.
                    Text.text(appStrings.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 3:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 3 to 7 differ from case 2 only in which string field is shown:
                    // subtitle, body, caption, placeholder and editEntryTitle.
                    Text.text(appStrings.subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 4:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(appStrings.body, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 5:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(appStrings.caption, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 6:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    // placeholder is also what case 17 shows, so the two kinds render the same
                    // text.
                    Text.text(appStrings.placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 7:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(appStrings.editEntryTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 8:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    // The settings vector is cached in a.a_2.c_3 and built on first use, like the
                    // chevrons.
                    Z.ImageVector settings = a.a_2.c_3;
                    if (settings == null) {
                        // It uses the same 24 sizes as the chevrons, so the gear coordinates also
                        // fall within a 24 by 24 box.
                        Z.ImageVectorBuilder builder = new Z.ImageVectorBuilder("Filled.Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = Z.PathFillType.NonZero;
                        V.SolidColor fill = new V.SolidColor(V.Colors.Black);
                        // Unlike the chevrons, most of this outline goes through a PathBuilder
                        // created with 1 instead of being added to the list directly.
                        PathBuilder path = new PathBuilder(1);
                        // The outer gear outline begins with path.k at (19.14, 12.94), and those
                        // same coordinates appear again where that outline ends.
                        path.k(19.14F, 12.94F);
                        path.g(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                        path.g(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                        path.j(2.03F, -1.58F);
                        path.g(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                        path.j(-1.92F, -3.32F);
                        path.g(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                        path.j(-2.39F, 0.96F);
                        path.g(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                        path.i(14.4F, 2.81F);
                        path.g(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                        path.h(-3.84F);
                        path.g(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                        path.i(9.25F, 5.35F);
                        path.f(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
                        path.i(5.24F, 5.33F);
                        path.g(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                        path.i(2.74F, 8.87F);
                        path.f(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
                        path.j(2.03F, 1.58F);
                        path.f(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
                        // nodes is the list held in path.k, so the RelativeReflectiveCurveTo nodes
                        // added straight to it land in the same list that addPath receives below.
                        ArrayList nodes = path.k;
                        nodes.add(new Z.RelativeReflectiveCurveTo(0.02F, 0.64F, 0.07F, 0.94F));
                        path.j(-2.03F, 1.58F);
                        path.g(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                        path.j(1.92F, 3.32F);
                        path.g(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                        path.j(2.39F, -0.96F);
                        path.g(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                        path.j(0.36F, 2.54F);
                        path.g(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                        path.h(3.84F);
                        path.g(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                        path.j(0.36F, -2.54F);
                        path.g(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                        path.j(2.39F, 0.96F);
                        path.g(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                        path.j(1.92F, -3.32F);
                        path.g(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                        path.i(19.14F, 12.94F);
                        path.e();
                        // A second outline begins with path.k at (12, 15.6), which is 3.6 below
                        // the box centre at (12, 12).
                        path.k(12.0F, 15.6F);
                        path.g(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                        nodes.add(new Z.RelativeReflectiveCurveTo(1.62F, -3.6F, 3.6F, -3.6F));
                        nodes.add(new Z.RelativeReflectiveCurveTo(3.6F, 1.62F, 3.6F, 3.6F));
                        // Its last pair, (12, 15.6), matches the point where this outline began.
                        path.l(13.98F, 15.6F, 12.0F, 15.6F);
                        path.e();
                        Z.ImageVectorBuilder.addPath(builder, nodes, fill);
                        settings = builder.build();
                        // Later case 8 calls read this field and skip the whole build.
                        a.a_2.c_3 = settings;
                    }
                    B.Icon.icon(settings, appStrings.settingsDescription, null, 0L, composer, 0, 12);
                }
                return unit;
            case 9:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(appStrings.placesTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 10:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 19, 25 and 27 make this identical call with iconDescription, so those
                    // four kinds draw the same thing.
                    B.Icon.icon(G1.f_2.W(), appStrings.iconDescription, null, 0L, composer, 0, 12);
                }
                return unit;
            case 11:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    // actionLabel is shown by case 15 as well.
                    Text.text(appStrings.actionLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 12:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(appStrings.confirmLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 13:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    // This uses the same lazy cache pattern again, with the static field N2.Helpers.editIcon.
                    Z.ImageVector edit = N2.Helpers.editIcon;
                    // This is the same null check as the other cached icons, and the fill and
                    // builder setup that follows matches case 8.
                    if (edit == null) {
                        Z.ImageVectorBuilder builder = new Z.ImageVectorBuilder("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = Z.PathFillType.NonZero;
                        V.SolidColor fill = new V.SolidColor(V.Colors.Black);
                        PathBuilder path = new PathBuilder(1);
                        // The edit outline begins with path.k at (3, 17.25); a VerticalTo(21) is
                        // then added straight to the shared nodes list.
                        path.k(3.0F, 17.25F);
                        ArrayList nodes = path.k;
                        nodes.add(new Z.VerticalTo(21.0F));
                        path.h(3.75F);
                        path.i(17.81F, 9.94F);
                        path.j(-3.75F, -3.75F);
                        path.i(3.0F, 17.25F);
                        path.e();
                        // A second outline begins with path.k at (20.71, 7.04).
                        path.k(20.71F, 7.04F);
                        path.g(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        path.j(-2.34F, -2.34F);
                        path.g(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                        path.j(-1.83F, 1.83F);
                        path.j(3.75F, 3.75F);
                        path.j(1.83F, -1.83F);
                        path.e();
                        // The list passed is the one held in path.k, which includes the VerticalTo
                        // added directly.
                        Z.ImageVectorBuilder.addPath(builder, nodes, fill);
                        edit = builder.build();
                        // Assigned only after builder.build() returns, so a build that throws leaves
                        // the field null and the next call tries again.
                        N2.Helpers.editIcon = edit;
                    }
                    B.Icon.icon(edit, appStrings.editDescription, null, 0L, composer, 0, 12);
                }
                return unit;
            case 14:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 14 to 18 each show one string: editPlaceTitle, actionLabel,
                    // placeActivityLabel, placeholder and backgroundTitle.
                    Text.text(appStrings.editPlaceTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 15:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(appStrings.actionLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 16:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(appStrings.placeActivityLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 17:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(appStrings.placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 18:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(appStrings.backgroundTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 19:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    B.Icon.icon(G1.f_2.W(), appStrings.iconDescription, null, 0L, composer, 0, 12);
                }
                return unit;
            case 20:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 20 to 23 show the title and body texts for clearing the journal and
                    // for deleting all data, one string each.
                    Text.text(appStrings.clearJournalTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 21:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(appStrings.clearJournalText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 22:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(appStrings.deleteAllDataTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 23:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(appStrings.deleteAllDataText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 24:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    // Case 24 shows settingsTitle, case 26 signInTitle and case 28 emailLabel,
                    // while cases 25 and 27 show the shared icon.
                    Text.text(appStrings.settingsTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 25:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    B.Icon.icon(G1.f_2.W(), appStrings.iconDescription, null, 0L, composer, 0, 12);
                }
                return unit;
            case 26:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(appStrings.signInTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 27:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    B.Icon.icon(G1.f_2.W(), appStrings.iconDescription, null, 0L, composer, 0, 12);
                }
                return unit;
            case 28:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(appStrings.emailLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            // Reached for any iconKind other than 0 to 28, so an out-of-range kind still draws
            // text instead of failing.
            default:
                if ((intValue & 11) == 2 && composer.G()) {
                    composer.skipToGroupEnd();
                } else {
                    // resetLabel is shown only by this branch.
                    Text.text(appStrings.resetLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
        }
    }
}
