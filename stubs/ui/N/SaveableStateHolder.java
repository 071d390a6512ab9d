/* Stand-in for Compose's SaveableStateHolder. */
package N;

public final class SaveableStateHolder { }
