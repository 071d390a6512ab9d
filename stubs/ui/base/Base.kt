/* Stand-ins for kotlin.Unit and kotlin.Pair under the `base` vocabulary's names. */
package base

object UnitValue

class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
