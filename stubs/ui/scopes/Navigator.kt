/* Stand-in: a remembered coroutine scope under the name `scopes.Navigator` (a tasks.TaskScope). */
package scopes

interface Navigator : tasks.TaskScope
