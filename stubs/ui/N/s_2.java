/* Stand-in for Compose's SaveableStateHolder under the name `N.s_2`. */
package N;

public final class s_2 { }
