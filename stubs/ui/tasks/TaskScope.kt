/* Stand-in: a coroutine scope (kotlinx CoroutineScope) under the names `tasks.TaskScope` and `scopes.Navigator`. */
package tasks

interface TaskScope : b3.e_2
