/* Stand-in: Kotlin's Function0 under the name `functions.Function0`. */
package functions;

/** Also a clicks.ClickAction (functions.NoArgFunction): the settings screen takes navigation actions as those. */
public interface Function0 extends kotlin.jvm.functions.Function0<Object>, clicks.ClickAction {}
