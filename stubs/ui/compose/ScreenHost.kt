/* Stand-in for Compose's SaveableStateHolder type under the name `compose.ScreenHost` (named by ComposableRoutes' library branch). */
package compose

class ScreenHost
