/* Stand-in for Compose's staticCompositionLocalOf (a local with a default factory). */
package D

class StaticCompositionLocal(factory: Function0<*>) : core.StringKey(factory)
