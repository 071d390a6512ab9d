/* Stand-in for the empty Modifier (the companion) (`b`). */
package P;

public final class ModifierCompanion extends Modifier {
    public static final ModifierCompanion b = new ModifierCompanion();

    private ModifierCompanion() { super(java.util.Collections.emptyList()); }
}
