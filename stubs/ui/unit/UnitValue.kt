/* Stand-in for kotlin.Unit under the name `unit.UnitValue`. */
package unit

object UnitValue
