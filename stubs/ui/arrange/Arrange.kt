/* Stand-ins for Compose's arrangements, row/column measure policies and paddings under the `arrange` vocabulary's names. */
package arrange

import measure.MeasureRule
import runtime.UiNode

interface VerticalArrangement
interface HorizontalArrangement

class SpacedBy(@JvmField val space: Float) : VerticalArrangement, HorizontalArrangement

object Arrangements {
    @JvmField val top: VerticalArrangement = object : VerticalArrangement {}
    @JvmField val spaceBetween: HorizontalArrangement = object : HorizontalArrangement {}
}

object Columns {
    @JvmStatic fun measurePolicy(arrangement: VerticalArrangement, composer: runtime.ComposeScope) = MeasureRule(UiNode.COLUMN)
}

object Rows {
    @JvmStatic fun measurePolicy(arrangement: HorizontalArrangement, alignment: ui.VerticalAlignment, composer: runtime.ComposeScope) =
        MeasureRule(UiNode.ROW)
}

object RowScopes {
    /** weight(1f) inside a row. */
    @JvmStatic fun fillWeight(): ui.UiModifier = ui.UiModifier(listOf { n: UiNode -> n.weight = 1f })
}

/** PaddingValues (start, top, end, bottom in dp), e.g. a scaffold's. */
open class Padding(start: Float, top: Float, end: Float, bottom: Float) : p.PaddingValues(start, top, end, bottom)

class FixedPadding
