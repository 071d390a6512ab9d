/* Stand-ins for the applier, locals map and composition local types under the `core` vocabulary's names. */
package core

open class NodeApplier : runtime.NodeApplier()

open class LocalMap : runtime.LocalsMap()

/** A composition local (every vocabulary's local extends it). */
open class StringKey(factory: Function0<*>?) : runtime.ProvidedLocal(factory)
