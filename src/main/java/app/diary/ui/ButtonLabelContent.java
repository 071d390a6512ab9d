/*
 * Supplies button label content: a Lambda whose int variant picks which AppStrings field is
 * rendered through Text.text. invoke receives the button's row scope, the composer and the change
 * flags, checks that the scope is non-null, and then either skips or emits the label.
 * ActionRowContent uses variants 0, 1 and 2. Variants 0 to 25 each have a case, and any other
 * value falls to the default, which shows labelV. Several variants share a label, so the variant
 * number does not map one-to-one to a string, and a new label needs only a new case reading
 * another field.
 */
package app.diary.ui;

import B.Text;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.i18n.AppStrings;

/**
 * Holds only the two final fields set in the constructor; invoke reads the chosen label field from
 * labels on every non-skipped call rather than caching it.
 */
public final class ButtonLabelContent extends Lambda implements Function3 {
    /**
     * Source of every label string; each case reads exactly one field from it.
     */
    public final AppStrings labels;
    /**
     * Selects the switch case; values 0 to 25 have their own case, and anything else, negative
     * numbers included, uses the default.
     */
    public final int variant;

    /**
     * super(3) declares the arity that invoke(Object, Object, Object) serves, so it must stay 3.
     * labels is not checked here. A null AppStrings fails only when a case reaches its Text.text
     * call, not at construction and not on the skip path.
     */
    public ButtonLabelContent(AppStrings resourceNames, int variant) {
        super(3);
        this.variant = variant;
        this.labels = resourceNames;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // composer and $this$TextButton are assigned in every case; $dirty is used only by
        // variants 13, 15 to 21 and 25, while the other cases declare their own int.
        D.Composer composer;
        p.RowScope $this$TextButton;
        int $dirty;
        // Each variant shows a different label as the button's text.
        switch (this.variant) {
            // Variant 0, used by ActionRowContent's first inner-row button, renders labelA; no
            // other case shows that field.
            case 0: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                // p2 holds the change flags and must be a Number, and p1 must be a D.Composer, or
                // the casts throw.
                int $dirty2 = ((Number) p2).intValue();
                // This runs before the skip test, so a null receiver throws even when the content
                // would otherwise be skipped.
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                // 81 is binary 1010001. Example: flags 16 or 18 mask to 16 and skip when
                // composer.G() is true; flags 17 mask to 17 and always emit.
                if ((($dirty2 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the label and the composer vary between cases; every other argument,
                    // including the trailing constants, is the same for all variants.
                    Text.text(this.labels.labelA, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 1, used for the onCancel button in ActionRowContent, renders labelB, the
            // same string as variants 4, 10, 12 and 24.
            case 1: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty3 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                if ((($dirty3 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelB, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 2 labels the submit button whose enabled state also depends on non-blank
            // text; variant 9 shows the same labelC.
            case 2: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty5 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                // A skip needs both conditions: if composer.G() returns false, masked flags of 16
                // still lead to the label being emitted.
                if ((($dirty5 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelC, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 3 is the only case that shows labelD.
            case 3: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty7 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                // labelD is read only when the label is emitted; on the skip path labels is never
                // touched.
                if ((($dirty7 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelD, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 4 repeats variant 1 exactly, including the "$this$TextButton" name in the
            // null check.
            case 4: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty9 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                // With flags 0 this case always emits, since 0 masks to 0 rather than 16.
                if ((($dirty9 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelB, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 5 shows labelE; its null-check message names "$this$Button", which changes
            // only the error text, not the p.RowScope cast.
            case 5: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty11 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$Button");
                if ((($dirty11 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelE, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 6 shows labelF and names "$this$OutlinedButton" in its null check; the cast
            // and skip logic are unchanged.
            case 6: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty13 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$OutlinedButton");
                if ((($dirty13 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelF, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variants 7 and 8 show labelG and labelH, both checked under the "$this$Button" name.
            case 7: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty15 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$Button");
                if ((($dirty15 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelG, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty17 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$Button");
                if ((($dirty17 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelH, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 9 duplicates variant 2's labelC with the same receiver name, so either
            // number yields the same button label.
            case 9: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty19 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                if ((($dirty19 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelC, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 10 is the third case that renders labelB.
            case 10: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty21 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                // Flags 81 keep all of 81 after masking, not 16, so this case emits labelB
                // whatever composer.G() returns.
                if ((($dirty21 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelB, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 11 shows labelI, and variant 12 returns to labelB.
            case 11: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty22 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                if ((($dirty22 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelI, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty23 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                if ((($dirty23 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelB, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 13 assigns the shared $dirty local instead of a case-scoped one; each case
            // returns before leaving the switch, so no value carries over between cases.
            case 13: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                $dirty = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$Button");
                if ((($dirty & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelJ, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 14 shows labelU, checked under the "$this$OutlinedButton" name.
            case 14: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty25 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$OutlinedButton");
                if ((($dirty25 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelU, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variants 15 to 21 show labelK through labelQ in order; 15, 20 and 21 use the
            // "$this$Button" name, and 16 to 19 use "$this$OutlinedButton".
            case 15: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                $dirty = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$Button");
                // Example: flags 16 with composer.G() true skip here and leave labelK unread.
                if ((($dirty & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelK, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                $dirty = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$OutlinedButton");
                if ((($dirty & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelL, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                $dirty = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$OutlinedButton");
                if ((($dirty & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelM, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                $dirty = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$OutlinedButton");
                if ((($dirty & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelN, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                $dirty = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$OutlinedButton");
                if ((($dirty & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelO, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                $dirty = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$Button");
                if ((($dirty & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelP, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                $dirty = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$Button");
                if ((($dirty & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelQ, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 22 shows labelR under "$this$OutlinedButton"; variant 23 shows labelS under
            // "$this$TextButton".
            case 22: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty27 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$OutlinedButton");
                if ((($dirty27 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelR, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty29 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                if ((($dirty29 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelS, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 24 is the fifth case that renders labelB.
            case 24: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty30 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                // Flags 24 (binary 11000) mask to 16, so this case can skip just as flags 16 do.
                if ((($dirty30 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelB, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 25, the highest explicit case, shows labelT.
            case 25: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                $dirty = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$OutlinedButton");
                if ((($dirty & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelT, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Any variant outside 0 to 25 lands here; for example, variant 26 or -1 renders labelV
            // under the "$this$Button" name.
            default: {
                composer = (D.Composer) p1;
                $this$TextButton = (p.RowScope) p0;
                int $dirty31 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$Button");
                // The same skip rule holds here: flags 80 mask to 80 and always emit, because only
                // a masked value of exactly 16 can skip.
                if ((($dirty31 & 81) == 16 && composer.G())) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(this.labels.labelV, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
