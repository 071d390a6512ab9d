/* Stand-in: kotlinx.coroutines' CoroutineScope under the name `b3.e_2`. */
package b3

interface e_2 : kotlinx.coroutines.CoroutineScope
