/*
 * Stand-in for the library lambda under the name `material.ButtonOptions` that shows a back stack entry's
 * destination content (ComposableRoutes' library branch; never run: the stand-in NavHost shows entries itself).
 */
package material

class ButtonOptions(@JvmField val id: Int, @JvmField val entry: Any?, @JvmField val scope: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
