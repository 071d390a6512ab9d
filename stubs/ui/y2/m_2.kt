/* Stand-in: kotlin.collections.listOf under the name `y2.m_2.P`. */
package y2

object m_2 { @JvmStatic fun <T> P(elements: Array<out T>): List<T> = listOf(*elements) }
