/* Stand-ins for the applier and locals-map types a layout node is built with (runtime vocabulary). */
package runtime

open class NodeApplier

open class LocalsMap
