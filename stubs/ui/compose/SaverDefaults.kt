/* Stand-in for Compose's autoSaver under the name `compose.SaverDefaults.DEFAULT`. */
package compose

import screens.SaverSpec

object SaverDefaults { @JvmField val DEFAULT = SaverSpec(null, null) }
