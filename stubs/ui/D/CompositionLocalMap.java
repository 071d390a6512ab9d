/* Stand-in for the composition locals map a layout node gets (locals are read from the composer). */
package D;

public final class CompositionLocalMap extends core.LocalMap {
    public static final CompositionLocalMap INSTANCE = new CompositionLocalMap();
}
