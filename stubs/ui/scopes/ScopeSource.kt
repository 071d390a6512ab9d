/* Stand-in: a remembered coroutine scope (kotlinx CoroutineScope) under the name `scopes.ScopeSource`. */
package scopes

interface ScopeSource : coroutines.CoroutineScope, Navigator
