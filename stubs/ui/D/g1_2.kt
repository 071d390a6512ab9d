/* Stand-in for Compose's staticCompositionLocalOf (a local with a default factory) under the name `D.g1_2`. */
package D

class g1_2(factory: Function0<*>) : core.StringKey(factory)
