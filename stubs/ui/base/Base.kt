/* Stand-in for kotlin.Pair under the `base` vocabulary's name. */
package base

class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
