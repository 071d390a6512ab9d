/* Stand-in for Navigation's empty navigator extras under the name `collections.EmptyArgs`. */
package collections

object EmptyArgs
