/* Stand-ins for Modifier.clip and the cached Icons.Filled.Search under the names `graphics.Graphics` and `icons.IconHolder`. */
package graphics

object Graphics {
    @JvmField var searchIcon: vector.VectorImage? = null
    /** Clipping is not drawn. */
    @JvmStatic fun clip(modifier: P.Modifier, shape: Any?) = ui.UiModifier(modifier.parts)
}
