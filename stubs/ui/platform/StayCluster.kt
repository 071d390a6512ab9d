/* Stand-in for Compose's LocalContext (the activity, provided by setContent) under the name `platform.StayCluster`. */
package platform

import runtime.ProvidedLocal

object StayCluster { @JvmField val LocalContext = ProvidedLocal(null) }
