/* Stand-in for the empty Modifier (the companion, `INSTANCE`). */
package P;

public final class ModifierCompanion extends Modifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() { super(java.util.Collections.emptyList()); }
}
