/* Stand-ins for Compose's Modifier, its root and alignments under the `ui` vocabulary's names (a UiModifier is a P.Modifier). */
package ui

open class UiModifier(parts: List<(runtime.UiNode) -> Unit>) : P.Modifier(parts)

class ModifierRoot private constructor() : UiModifier(emptyList()) {
    companion object { @JvmField val root = ModifierRoot() }
}

object EmptyModifier : UiModifier(emptyList())

class VerticalAlignment
class BoxAlignment

object Alignments {
    @JvmField val centerVertically = VerticalAlignment()
    @JvmField val topStart = BoxAlignment()
}
