/* Stand-ins for Compose's Arrangement, PaddingValues, Column/Row/Box measure policies and RowScope.weight under the `layout` vocabulary's names. */
package layout

import measure.LayoutPolicy
import runtime.UiNode

open class LayoutArrangement

class SpacedArrangement(@JvmField val space: Int) : LayoutArrangement()

object Arrangements { @JvmField val start = LayoutArrangement() }

/** Padding values: start, top, end, bottom in dp. */
class Insets(start: Float, top: Float, end: Float, bottom: Float) : p.PaddingValues(start, top, end, bottom)

object ColumnLayout { @JvmStatic fun measurePolicy(arrangement: LayoutArrangement, composer: Any?) = LayoutPolicy(UiNode.COLUMN) }

object RowLayout {
    @JvmStatic fun measurePolicy(arrangement: LayoutArrangement, alignment: ui.VerticalAlignment, composer: Any?) = LayoutPolicy(UiNode.ROW)
}

object BoxLayout { @JvmStatic fun measurePolicy(alignment: ui.BoxAlignment, propagate: Boolean, composer: Any?) = LayoutPolicy(UiNode.BOX) }

interface RowScopeLayout {
    companion object {
        /** weight(1f, fill = true) */
        @JvmStatic fun weightFill() = ui.UiModifier(listOf { n: UiNode -> n.weight = 1f })
    }
}
