/* Stand-in for the cached Icons.Filled.Close under the name `icons.IconHolder`. */
package icons

object IconHolder { @JvmField var closeIcon: vector.VectorImage? = null }
